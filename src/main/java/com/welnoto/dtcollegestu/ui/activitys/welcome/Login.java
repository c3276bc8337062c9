/*
 * Sign-in screen for two kinds of account, chosen with a student tab and a parent tab that set
 * isParentLogin and recolor the tabs. The login button trims both fields, rejects empty ones, and
 * sends the credentials through ServerApi with a role string chosen by the tab. The result comes
 * back as request 1001. On success the response is parsed into UserInfoEntity and stored on
 * MainApplication, and the main screen replaces this one. Two text links open FindPassword and
 * Regist.
 */
package com.welnoto.dtcollegestu.ui.activitys.welcome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.UserInfoEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.MainActivity;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    @BindView(R.id.et_account) EditText etAccount;
    @BindView(R.id.et_password) EditText etPassword;

    private String account;
    private String password;

    private TextView forgetPasswordText, signUpText;
    private ImageView backImage;

    /**
     * False means the student tab, which stays the choice until parentLinear is tapped.
     */
    private boolean isParentLogin = false;
    @BindView(R.id.btn_login) Button btnLogin;
    @BindView(R.id.studentLinear) LinearLayout studentLinear;
    @BindView(R.id.studentText) TextView studentText;
    @BindView(R.id.studentLine) View studentLine;
    @BindView(R.id.parentLinear) LinearLayout parentLinear;
    @BindView(R.id.parentText) TextView parentText;
    @BindView(R.id.parentLine) View parentLine;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override protected void initViews() {
        presenter.setOnCallbackListener(this);
        forgetPasswordText = (TextView) findViewById(R.id.forgetPasswordText);
        signUpText = (TextView) findViewById(R.id.signUpNowText);
        forgetPasswordText.setOnClickListener(this);
        signUpText.setOnClickListener(this);

        backImage = (ImageView) findViewById(R.id.backImage);
        backImage.setOnClickListener(this);

        studentLinear.setOnClickListener(this);
        parentLinear.setOnClickListener(this);
    }

    @Override protected void initData() {


        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {


                // Trimming means input made only of spaces counts as empty and is rejected before
                // any request is sent.
                account = etAccount.getText().toString().trim();
                password = etPassword.getText().toString().trim();

                if (account.isEmpty() || password.isEmpty()) {
                    ToastUtil.show(context, "请输入正确的账号或密码");
                    return;
                }

                // The two branches differ only in the role string passed to login: "2" for student
                // and "3" for parent.
                if (!isParentLogin) { // 学生登录

                    LogUtil.info("学生登录执行了");
                    ServerApi.login(account, password, String.valueOf(2), presenter);
                    showLoadingDialog("正在登录...").show();
                } else if (isParentLogin) { // 家长登录
                    LogUtil.info("家长登录执行了");
                    ServerApi.login(account, password, String.valueOf(3), presenter);
                    showLoadingDialog("正在登录...").show();
                }
            }
        });
    }

    @Override protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override protected void onNetDisconnected() {

    }

    // 1001: login request
    @Override public void onSuccess2(String result, int api) throws JSONException {


        // The response is parsed before the switch, so malformed JSON throws JSONException
        // whatever the request id.
        JSONObject jsonObject = new JSONObject(result);

        switch (api) {
            case 1001:

                // Only whether the rytoken value is present is logged, as masked text, never the
                // value itself.
                LogUtil.info("登录界面--获取到的容云的token--" + (jsonObject.optString("rytoken").isEmpty() ? "" : "***"));
                // The same result string is parsed twice with Gson, once to store it and once to
                // log it.
                MainApplication.instance
                        .setUserInfo(getGson().fromJson(result, UserInfoEntity.class));
                LogUtil.info("MainApplication-=---存储的个人信息====" + String.valueOf(getGson().fromJson(
                        result, UserInfoEntity.class)));
                // finish removes the login screen, so going back from MainActivity does not return
                // here.
                openActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override public void onFailure(String message, String code, int api) throws JSONException {

        // A failure leaves the fields and the chosen tab as they were and shows the server's
        // message.
        switch (api) {
            case 1001:

                LogUtil.info("第一次调登陆接口----失败" + code);
                LogUtil.info("第一次调登陆接口----失败" + message);
                showToast(message);
                break;
        }
    }

    @Override public void onError2(int api) {
        switch (api) {
            case 1001:
                LogUtil.info("第一次调登陆接口----网络失败");
                showNoNetToast();
                break;
        }
    }

    /**
     * Tab clicks only swap the highlight color between the two tabs and flip isParentLogin;
     * nothing is sent until the login button is pressed.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImage:
                finish();
                break;
            case R.id.studentLinear:   // 学生登录
                isParentLogin = false;
                studentText.setTextColor(0xFF0DAC80);
                studentLine.setBackgroundColor(0xFF0DAC80);
                parentText.setTextColor(Color.WHITE);
                parentLine.setBackgroundColor(Color.WHITE);
                break;
            case R.id.parentLinear:  // 家长登录
                isParentLogin = true;
                studentText.setTextColor(Color.WHITE);
                studentLine.setBackgroundColor(Color.WHITE);
                parentText.setTextColor(0xFF0DAC80);
                parentLine.setBackgroundColor(0xFF0DAC80);
                break;
            case R.id.forgetPasswordText:
                startActivity(new Intent(Login.this, FindPassword.class));
                break;
            case R.id.signUpNowText:
                startActivity(new Intent(Login.this, Regist.class));
                break;

        }
    }
}
