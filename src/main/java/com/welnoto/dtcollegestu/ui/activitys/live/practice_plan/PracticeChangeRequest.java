/*
 * Form for asking to change a practice-plan item, opened from PracticeChangeList with an "itemId"
 * extra. initViews sets a black header with a white title, a back arrow and a Save text on the
 * right, and gives the reason field a hint sized at 15 dip. Save sends state "1" with the trimmed
 * reason (request code 1390), unless the field is empty, in which case it shows a toast. Success
 * shows a toast and closes the form, so the list's onResume query picks up the new record. Failure
 * shows the server's message, and a network error shows the no-network toast.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_plan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class PracticeChangeRequest extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener {
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;

    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_right_text)
    TextView rightText;


    /**
     * The change reason typed by the student; its trimmed text is the value sent with the request.
     */
    @BindView(R.id.reason)
    EditText reason;

    /**
     * Taken from the "itemId" extra in initViews; it names the item the change request is sent
     * for.
     */
    private String itemId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_change_request);
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        // Requires the launching intent to carry extras with the "itemId" key.
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId===="+itemId);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("实习变更申请");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");
        leftRelative.setOnClickListener(this);
        // The right container handles Save taps, even though the visible part is rightText.
        rightRelative.setOnClickListener(this);

        // 新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString("请输入原因");

// 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15,true);

// 附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

// 设置hint
        reason.setHint(new SpannedString(ss));


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:

                // A blank field stops here with a toast, and no request is sent.
                if (AppValidationMgr.isEmpty(reason.getText().toString())){

                    ToastUtil.showToast(PracticeChangeRequest.this,"请填写原因");
                }else {

                    // State "1" is the one PracticeChangeList shows as a requested change with a
                    // withdraw icon.
                    ServerApi.changeInterProgramStateDes(itemId,String.valueOf(1),reason.getText().toString().trim(),presenter);
                    showLoadingDialog("请稍等...").show();
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onSuccess2(String json, int requestCode) throws JSONException {
        switch(requestCode){
            // Request code 1390 is the change request sent from the Save button.
            case 1390:

                ToastUtil.showToast(PracticeChangeRequest.this,"申请成功");
                // Closing returns to PracticeChangeList, whose onResume queries the records again.
                finish();
                break;

        }

    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
        switch(requestCode){
            case 1390:

                // The form stays open with its text, so the user can retry after reading the
                // server's message.
                ToastUtil.showToast(PracticeChangeRequest.this,message);
                break;
        }

    }

    @Override
    public void onError2(int requestCode) {
        switch(requestCode){
            case 1390:

                // A network error only shows a toast; the typed reason is kept.
                showNoNetToast();

                break;
        }


    }
}
