/*
 * Screen for resetting a forgotten password by phone number: the user asks the server for an SMS
 * code, then submits the phone, the code and a new password typed twice. Both requests go through
 * ServerApi with the inherited presenter, and their outcomes come back through onSuccess2,
 * onFailure and onError2, told apart by the request id. Input is checked locally before either
 * request is sent. The activity closes after a reset request succeeds, and also after the server
 * rejects it.
 */
package com.welnoto.dtcollegestu.ui.activitys.welcome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.PhoneUtil;
import com.welnoto.dtcollegestu.weight.TimeButton;

import org.json.JSONException;

public class FindPassword extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    private EditText phoneEdit, codeEdit, newPasswordEdit, confirmPasswordEdit;
    private TimeButton sendCodeButton;
    private Button nextButton;
    private ImageView backImage;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);

        sendCodeButton = (TimeButton) findViewById(R.id.myTimeButton);
        sendCodeButton.restoreState(savedInstanceState);
        sendCodeButton.setTextAfter("秒后重新获取").setTextBefore("发送验证码").setLength(10000L);
        sendCodeButton.setOnClickListener(this);
    }

    @Override protected void initViews() {
        // Registers this activity as the listener on the presenter that is passed to each
        // ServerApi call below, so the three callbacks receive the results.
        presenter.setOnCallbackListener(this);
        backImage = (ImageView) findViewById(R.id.backImage);
        backImage.setOnClickListener(this);

        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        phoneEdit = (EditText) findViewById(R.id.forgetPasswordOne_phone);
        codeEdit = (EditText) findViewById(R.id.forgetPasswordOne_code);
        newPasswordEdit = (EditText) findViewById(R.id.newPassword);
        confirmPasswordEdit = (EditText) findViewById(R.id.newPasswordAgain);
    }

    @Override protected void initData() {

    }

    @Override protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override protected void onNetDisconnected() {

    }

    // 1078: verification code request, 1080: password reset request
    @Override public void onSuccess2(String result, int api) throws JSONException {
        // Only a successful reset closes the screen; after a code is sent the user stays here to
        // enter it.
        switch (api) {
            case 1078:
                MessageUtil.show(FindPassword.this, "手机验证码获得成功，请注意查收");
                break;

            case 1080:
                MessageUtil.show(FindPassword.this, "密码找回成功");
                finish();
                break;
        }
    }

    @Override public void onFailure(String message, String code, int api) throws JSONException {
        // A failed reset also closes the screen, so another attempt means reopening it, while a
        // failed code request keeps the user here.
        switch (api) {
            case 1078:
                LogUtil.info("RegistActivity--获得手机验证码失败" + code);
                LogUtil.info("RegistActivity--获得手机验证码失败" + message);
                // The server's message is shown to the user as it is.
                MessageUtil.show(FindPassword.this, message);
                break;

            case 1080:
                LogUtil.info("密码修改失败" + code);
                LogUtil.info("密码修改失败" + message);
                MessageUtil.show(FindPassword.this, message);
                finish();
                break;
        }
    }

    @Override public void onError2(int api) {
        // Network failures for either request only log and show the no-network toast; the fields
        // keep their contents.
        switch (api) {
            case 1078:
                LogUtil.info("RegistActivity--获得手机验证码网络错误");
                LogUtil.info("RegistActivity--获得手机验证码网络错误");
                showNoNetToast();
                break;

            case 1080:
                LogUtil.info("密码修改---没有网络");
                showNoNetToast();
                break;
        }
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                finish();
                break;
            case R.id.myTimeButton:
                // The empty check runs first, so PhoneUtil is only asked about non-empty text. The
                // loading dialog is shown after the request call returns.
                if (!"".equals(phoneEdit.getText().toString()) && PhoneUtil.isPhoneNumber(phoneEdit.getText().toString())) {
                    ServerApi.sendSmsCode(phoneEdit.getText().toString(), presenter);
                    showLoadingDialog("请稍等...").show();
                } else {
                    MessageUtil.show(FindPassword.this, "请检查你的手机号");
                }
                break;
            case R.id.btn_next:
                // Checks run in a fixed order and stop at the first problem: phone, code, new
                // password, confirmation, then equality. For example, an empty code with a valid
                // phone shows only the code prompt. Passwords are compared untrimmed, so a
                // trailing space makes them differ.
                if (!"".equals(phoneEdit.getText().toString()) && PhoneUtil.isPhoneNumber(phoneEdit.getText().toString())) {
                    if ("".equals(codeEdit.getText().toString())) {
                        MessageUtil.show(this, "请输入验证码");
                    } else if ("".equals(newPasswordEdit.getText().toString())) {
                        MessageUtil.show(this, "新密码不能为空");
                    } else if ("".equals(confirmPasswordEdit.getText().toString())) {
                        MessageUtil.show(this, "确认密码不能为空");
                    } else if (!newPasswordEdit.getText().toString()
                            .equals(confirmPasswordEdit.getText().toString())) {
                        MessageUtil.show(this, "您两次输入的密码不一致");
                    } else {
                        // Only the new password is sent; the confirmation is used just for the
                        // local equality check.
                        ServerApi.resetPassword(phoneEdit.getText()
                                .toString(), codeEdit.getText()
                                .toString(), newPasswordEdit.getText().toString(), presenter);
                        showLoadingDialog("请稍等...").show();
                    }
                } else {
                    MessageUtil.show(FindPassword.this, "请检查你的手机号");
                }
                break;
        }
    }
}
