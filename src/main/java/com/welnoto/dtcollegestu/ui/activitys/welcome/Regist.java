/*
 * Runs the sign-up screen: it collects a phone number, an image captcha answer, an SMS code, a
 * password, an invite code and a student or parent role, then checks them locally before calling
 * ServerApi with the shared presenter. Server replies come back through the ApiListener methods,
 * which branch on a request id: 1078 for the SMS code, 1079 for a student sign-up and 1178 for a
 * parent sign-up with a student number. The captcha digits are generated here and drawn by
 * CheckView, and the sign-up check compares the typed text against the digits the view currently
 * holds. Choosing the parent role reveals the student-number row, which only that path requires.
 */
package com.welnoto.dtcollegestu.ui.activitys.welcome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.PhoneUtil;
import com.welnoto.dtcollegestu.weight.TimeButton;
import com.welnoto.dtcollegestu.weight.verificationcode.CheckView;
import com.welnoto.dtcollegestu.weight.verificationcode.CodeGenerator;

import org.json.JSONException;

public class Regist extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener{

    private ImageView backImage;

    /**
     * Countdown button that requests the SMS code; its state is restored from the saved bundle
     * when the activity is recreated.
     */
    private TimeButton sendCodeButton;
    private EditText phoneEdit;
    private EditText imageCodeEdit;
    private EditText messageCodeEdit;
    private EditText passwordEdit;
    private Button registButton;
    private EditText inviteCodeEdit;
    private RadioButton studentRadio;
    private RadioButton parentsRadio;
    /**
     * The student-number input, its row and its divider are shown only while the parent role is
     * selected.
     */
    private EditText xuehaoEdit;
    private LinearLayout xuehaoLayout;
    private View xuehaoLine;
    //图形验证码的生成：
    private CheckView checkView;
    // 验证码
    private int[] checkNum = null;
    private int checkCounter = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);

        sendCodeButton = (TimeButton) findViewById(R.id.myTimeButton);
        // The saved bundle is passed on so the button can resume its state after recreation; on a
        // fresh start the bundle is null.
        sendCodeButton.restoreState(savedInstanceState);

        // The duration is 1000 * 60 = 60000, one minute in milliseconds, before the idle text
        // comes back.
        sendCodeButton.setTimingText("秒后重新获取")
                .setIdleText("发送验证码")
                .setDuration(1000 * 60);
        sendCodeButton.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        // Registers this activity with the presenter, so every ServerApi reply for this screen
        // arrives in onSuccess2, onFailure or onError2.
        presenter.setOnCallbackListener(this);

        backImage = (ImageView) findViewById(R.id.backImage);
        backImage.setOnClickListener(this);

        registButton = (Button) findViewById(R.id.btn_regist);
        registButton.setOnClickListener(this);

        checkView = (CheckView)findViewById(R.id.check);
        checkView.setOnClickListener(this);
        // Must run after checkView is assigned just above, because refreshCheckCode draws into it.
        refreshCheckCode();

        phoneEdit = (EditText) findViewById(R.id.regist_phone);
        imageCodeEdit = (EditText) findViewById(R.id.regit_yanzheng_tuxing);
        messageCodeEdit = (EditText) findViewById(R.id.regit_yanzheng_message);
        passwordEdit = (EditText) findViewById(R.id.regist_password);
        inviteCodeEdit = (EditText) findViewById(R.id.regist_inviteCode);
        studentRadio = (RadioButton) findViewById(R.id.studentRadioBtn);
        studentRadio.setOnClickListener(this);
        parentsRadio = (RadioButton) findViewById(R.id.parentsRadioBtn);
        parentsRadio.setOnClickListener(this);
        xuehaoLayout = (LinearLayout) findViewById(R.id.xuehaoLinearLayout);
        xuehaoLine = findViewById(R.id.xuehaoLine);
        xuehaoEdit = (EditText) findViewById(R.id.regist_xuehao);
    }

    /**
     * Generates new captcha digits, stores them and redraws the view. Because sign-up reads the
     * digits back from the view, any answer typed before a refresh no longer matches.
     */
    public void refreshCheckCode() {
        checkNum = CodeGenerator.generate();
        checkView.setCheckNum(checkNum);
        checkView.refresh();
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }


    /**
     * Both sign-up ids show the same message and close the screen with finish(). Ids not listed
     * here are ignored.
     */
    @Override
    public void onSuccess2(String result, int id) throws JSONException {
        switch (id) {
            // 发送手机验证码
            case 1078:
                MessageUtil.showMessage(this, "手机验证码获得成功，请注意查收");
                break;
            // 注册
            case 1079:
                MessageUtil.showMessage(this, "注册成功");
                finish();
                break;
            // 带学号注册
            case 1178:
                MessageUtil.showMessage(this, "注册成功");
                finish();
                break;
        }
    }


    @Override
    public void onFailure(String msg, String errorCode, int id) throws JSONException {
        switch (id){
            case 1078:
                LogUtil.info("RegistActivity--获得手机验证码失败"+errorCode);
                LogUtil.info("RegistActivity--获得手机验证码失败"+msg);
                MessageUtil.showMessage(this,msg);
                break;
            case 1079:
                LogUtil.info("RegistActivity--注册失败"+errorCode);
                LogUtil.info("RegistActivity--注册失败"+msg);
                MessageUtil.showMessage(this,msg);
                break;
            case 1178:
                LogUtil.info("RegistActivity---有学号-注册失败"+errorCode);
                LogUtil.info("RegistActivity--有学号-注册失败"+msg);
                MessageUtil.showMessage(this,msg);
                break;
        }
    }
    @Override
    public void onError2(int id) {
        switch (id){
            case 1078:
                LogUtil.info("RegistActivity--获得手机验证码网络错误");
                LogUtil.info("RegistActivity--获得手机验证码网络错误");
                showNoNetToast();
                break;
            case 1079:
                LogUtil.info("RegistActivity--注册--没有网络");
                LogUtil.info("RegistActivity--注册--没有网络");
                showNoNetToast();
                break;
            case 1178:
                LogUtil.info("RegistActivity--注册--有学号--没有网络");
                LogUtil.info("RegistActivity--注册-有学号-没有网络");
                showNoNetToast();
                break;
        }

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backImage:
                finish();
                break;
            case R.id.myTimeButton:
                // An empty number and a badly formed number give the same message, and in both
                // cases no SMS request is sent.
                if (phoneEdit.getText().toString().equals("") || !PhoneUtil.isPhoneNumber(phoneEdit.getText().toString())){
                    MessageUtil.showMessage(this,"请检查您的手机号码");
                }else {
                    ServerApi.sendSmsCode(phoneEdit.getText().toString(),presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
            case R.id.check:
                refreshCheckCode();
                break;
            case R.id.studentRadioBtn:
                xuehaoLayout.setVisibility(View.GONE);
                xuehaoLine.setVisibility(View.GONE);
                break;
            case R.id.parentsRadioBtn:
                xuehaoLayout.setVisibility(View.VISIBLE);
                xuehaoLine.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_regist:
                // Builds the expected captcha answer by joining the digits, so {3,0,7,1} becomes
                // "3071". The typed text must match exactly, so extra spaces fail.
                int[] imageCodeDigits = checkView.getCheckNum();
                StringBuffer code = new StringBuffer();
                for (int i = 0; i < imageCodeDigits.length; i++) {
                    code = code.append(imageCodeDigits[i]);
                }
                String phoneStr = phoneEdit.getText().toString();
                String checkCodeStr = imageCodeEdit.getText().toString();
                String trueMsgCode = messageCodeEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                String inviteCode = inviteCodeEdit.getText().toString();
                LogUtil.info("手机号是："+phoneStr);
                LogUtil.info("图形验证码是："+checkCodeStr);
                LogUtil.info("手机验证码："+trueMsgCode);
                // The password is masked in the log, while the other fields are logged in full.
                LogUtil.info("密码是：******");
                LogUtil.info("邀请码是："+inviteCode);
                // All five fields are required, the invite code included. The student number is
                // checked later and only for parents.
                if (phoneStr.equals("")||checkCodeStr.equals("")|| trueMsgCode.equals("")||password.equals("")|| inviteCode.equals("")){
                    MessageUtil.showMessage(this,"请完善您的信息");
                }else if(!PhoneUtil.isPhoneNumber(phoneStr)){
                    MessageUtil.showMessage(this,"请检查您的手机号码");
                }else if(!checkCodeStr.equals(code.toString())){
                    MessageUtil.showMessage(this,"请检查您的图形验证码");
                }else if (!studentRadio.isChecked() && !parentsRadio.isChecked()){
                    MessageUtil.showMessage(this,"请选择您的家长或学生身份！");
                }else if (studentRadio.isChecked()){
                    //职级为学生
                    ServerApi.register(phoneStr,trueMsgCode,password,inviteCode,String.valueOf(2),presenter);
                    showLoadingDialog("请稍等...").show();
                }else if (parentsRadio.isChecked()){
                    //职级为家长
                    if (xuehaoEdit.getText().toString().equals("")){
                        MessageUtil.showMessage(this,"请输入学号");
                    }else {
                        // The parent path sends role value "3" together with the typed student
                        // number and gets reply id 1178.
                        ServerApi.registerWithWorkNum(phoneStr,trueMsgCode,password,inviteCode,String.valueOf(3),xuehaoEdit.getText().toString(),presenter);
                        showLoadingDialog("请稍等...").show();
                    }
                }
                break;
        }
    }
}
