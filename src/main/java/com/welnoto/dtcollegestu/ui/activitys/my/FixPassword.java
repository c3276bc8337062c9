/*
 * Screen for setting a new password, which needs the user's phone number before it can submit.
 * initData sends a personal-info query whose reply comes back with stat 1081 and stores the phone
 * in a field. The confirm button checks both inputs and then sends that phone with the new
 * password; that reply comes back with stat 1200. onSuccess2, onFailure and onError2 each switch
 * on the stat to tell the two replies apart. Until the 1081 reply arrives, phone is still null,
 * and null is what the update request would carry.
 */
package com.welnoto.dtcollegestu.ui.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.MyData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.welcome.Login;
import com.welnoto.dtcollegestu.util.ActivityStack;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class FixPassword extends BaseActivity implements View.OnClickListener {
    private RelativeLayout headLeft;
    private ImageView headLeftImage;
    private TextView headName;
    private EditText newPasswordEdit, confirmPasswordEdit;
    private Button configureButton;
    /**
     * Set only by the 1081 success branch of onSuccess2 and read only by the submit branch of
     * onClick.
     */
    String phone;
    /**
     * Its status is switched to Success, Error or No_Network by the reply callbacks below.
     */
    private LoadingLayout loadingLayout;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixpassword);
    }

    @Override
    protected void initViews() {
        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("修改密码");

        newPasswordEdit = (EditText) findViewById(R.id.newPassword);
        // The span covers the whole hint, from 0 to its length. Because it is applied to the hint
        // and not the field, only the placeholder is drawn at 15; the true flag makes that unit
        // dip, and typed text keeps the EditText's own size.
        SpannableString newPasswordHint = new SpannableString("请输入新密码");//定义hint的值
        AbsoluteSizeSpan newPasswordHintSize = new AbsoluteSizeSpan(15, true);
        newPasswordHint.setSpan(newPasswordHintSize, 0, newPasswordHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        newPasswordEdit.setHint(new SpannedString(newPasswordHint));

        confirmPasswordEdit = (EditText) findViewById(R.id.confirmPassword);
        SpannableString confirmPasswordHint = new SpannableString("请再次确认新密码");//定义hint的值
        AbsoluteSizeSpan confirmPasswordHintSize = new AbsoluteSizeSpan(15, true);
        confirmPasswordHint.setSpan(confirmPasswordHintSize, 0, confirmPasswordHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmPasswordEdit.setHint(new SpannedString(confirmPasswordHint));

        configureButton = (Button) findViewById(R.id.configure);
        configureButton.setOnClickListener(this);

        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        // Reloading only shows a toast and does not send the personal-info query again, so after
        // an Error or No_Network status the phone is never fetched on this screen.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(FixPassword.this, "点击重试");
            }
        });

    }

    @Override
    protected void initData() {
        // The reply to this query arrives in the callbacks below under stat 1081, where it is
        // parsed as MyData.
        ServerApi.queryPersonalInfo(presenter);
        showLoadingDialog("请稍等...").show();
    }

    /**
     * Network change and disconnect hooks are deliberately empty, so connectivity changes alter
     * nothing on this screen.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String result, int stat) throws JSONException {
        switch (stat) {
            case 1200:
                // Login is started before the activity stack is cleared, so the app moves to the
                // sign-in screen rather than back to any earlier page.
                MessageUtil.show(this, "密码修改成功");
                startActivity(new Intent(this, Login.class));
                ActivityStack.getInstance().finishAll();
                break;
            case 1081:
                MyData myData = JsonUtils.fromJson(result, MyData.class);
                phone = myData.getPhone();
                LogUtil.info("用户手机号===" + phone);
                String  userType = myData.getRoleName();
                // This check only changes the log text. A null phone fails "".equals and takes the
                // else branch, which logs the text null.
                if ("".equals(phone)) {
                    LogUtil.info("用户手机号是空");
                } else {
                    LogUtil.info("用户手机号是---" + phone);
                }
                loadingLayout.setStatus(LoadingLayout.Success);
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int stat) throws JSONException {
        switch (stat) {
            case 1200:
                LogUtil.info("修改密码--错误" + code);
                LogUtil.info("修改密码--错误" + message);
                loadingLayout.setStatus(LoadingLayout.Error);
                ToastUtil.show(this, message);
                break;
            case 1081:
                LogUtil.info("获取个人资料---失败" + code);
                LogUtil.info("获取个人资料---失败" + message);
                ToastUtil.show(this, message);
                loadingLayout.setStatus(LoadingLayout.Error);
                break;

        }

    }

    @Override
    public void onError2(int stat) {
        switch (stat) {
            case 1200:
                LogUtil.info("修改密码---网络错误");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1081:
                LogUtil.info("获取个人资料--网络错误");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.configure:
                // The checks run in order: empty new password, empty confirmation, then mismatch.
                // Only exact equality passes, so "abc" against "abd" shows the mismatch message. A
                // value made only of spaces is not treated as empty.
                if (newPasswordEdit.getText().toString().equals("")) {
                    MessageUtil.show(FixPassword.this, "请输入新密码");
                } else if (confirmPasswordEdit.getText().toString().equals("")) {
                    MessageUtil.show(FixPassword.this, "请再次确认新密码");
                } else if (!newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                    MessageUtil.show(FixPassword.this, "您两次输入的密码不一致");
                } else {
                    // Each tap that passes validation sends one request; its reply returns under
                    // stat 1200.
                    ServerApi.updPassword(phone, newPasswordEdit.getText().toString(), presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
        }
    }
}
