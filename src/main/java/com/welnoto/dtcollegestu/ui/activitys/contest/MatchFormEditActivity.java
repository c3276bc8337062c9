/*
 * Edits a single form value and returns it to the calling activity as a result. initViews reads
 * "sign_title" and "sign_default_value" from the intent and uses the title for the title bar and
 * the input hint. initData prefills the field with the default value. Tapping the next view trims
 * the text and checks it with a validator chosen by keywords in the title. Only accepted input
 * goes back through setResult(RESULT_OK), carrying "content" and the caller's "id", after which
 * the screen finishes.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.RequestParamEncoder;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class MatchFormEditActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Controls both the UI text and which validator runs. A missing extra leaves it empty, so the
     * click falls through to the plain non-empty check.
     */
    private String title = "";
    private String defaultValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
    }

    @Override
    protected void initViews() {
        title = getIntent().getExtras().getString("sign_title", "");
        defaultValue = getIntent().getExtras().getString("sign_default_value", "");

        getTitleBar().setTitle(title, true, null);
        etContent.setHint("请输入" + title + "...");

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                // Keywords are tested in the order phone, bank card, ID card, gender, and the
                // first match wins. For example, a title that contains both the phone and ID card
                // keywords is checked only as a phone number.
                if (title.contains("手机号")) {
                    if (!isPhoneValid(content)) {
                        ToastUtil.show(context, "请输入正确的手机号");
                    } else {
                        returnResult(content);//只有信息符合规则才可以
                    }
                } else if (title.contains("银行卡")) {
                    if (!isBankCardValid(content)) {
                        ToastUtil.show(context, "请输入正确的银行卡号");
                    } else {
                        returnResult(content);//只有信息符合规则才可以
                    }
                } else if (title.contains("身份证")) {
                    if (!isIdCardValid(content)) {
                        ToastUtil.show(context, "请输入正确的身份证号");
                    } else {
                        returnResult(content);//只有信息符合规则才可以
                    }
                } else if (title.contains("性别")) {
                    if (!isGenderValid(content)) {
                        ToastUtil.show(context, "请输入正确的性别");
                    } else {
                        returnResult(content);//只有信息符合规则才可以
                    }
                } else {
                    // Fallback for every other title. Any non-empty text is returned. Empty input
                    // does nothing and shows no toast.
                    if (!content.isEmpty()) {
                        returnResult(content);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        etContent.setText(defaultValue);
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * The phone, ID card and bank card checks all delegate to RequestParamEncoder.
     */
    private boolean isPhoneValid(String phone) {
        return RequestParamEncoder.isPhoneValid(phone);
    }

    private boolean isIdCardValid(String idCard) {
        return RequestParamEncoder.isIdCardValid(idCard);
    }

    private boolean isBankCardValid(String bankCard) {
        return RequestParamEncoder.isBankCardValid(bankCard);
    }

    /**
     * Requires an exact match with one of the two characters. The content has already been
     * trimmed, so surrounding spaces do not cause a rejection.
     */
    private boolean isGenderValid(String gender) {
        return gender.equals("男") || gender.equals("女");
    }


    private void returnResult(String content) {
        //封装所需数据
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        // Echoes the caller's "id" extra unchanged next to the content, so the result carries the
        // same key the screen was opened with.
        bundle.putString("id", getIntent().getExtras().getString("id"));

        //把数据放到intent中
        Intent intent = new Intent();
        intent.putExtras(bundle);
        //把数据将返回到源Activity中
        setResult(RESULT_OK, intent);
        //销毁当前页面
        finish();
    }

    /**
     * The network callbacks are empty; nothing in this class sends a request.
     */
    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {

    }

    @Override
    public void onError2(int requestCode) {

    }
}
