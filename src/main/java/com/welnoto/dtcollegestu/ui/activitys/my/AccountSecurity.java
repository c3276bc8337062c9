/*
 * Shows the account and security screen: it fetches the user's personal info, shows a masked phone
 * number and the role name, and offers change-password and logout actions. initData, and every
 * network change, send the same query and show a loading dialog; the 1081 branches of the three
 * response callbacks read the outcome. Logout is confirmed in an iOS-style dialog. It then clears
 * the stored user data, stops push and location, opens Login and finishes the activities held by
 * ActivityStack.
 */
package com.welnoto.dtcollegestu.ui.activitys.my;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.location.LocationClient;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.MyData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.welcome.Login;
import com.welnoto.dtcollegestu.util.ActivityStack;
import com.welnoto.dtcollegestu.util.CacheUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.PreferenceHelper;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

/**
 * 账户与安全
 */
public class AccountSecurity extends BaseActivity implements View.OnClickListener
{

    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headName;

    private LinearLayout loginPasswordLayout;

    private Button logoutButton;


    ///////定位信息
    LocationClient locationClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiity_accountsecurity);

    }


    private TextView phoneText;
    private TextView identityText;
    private LoadingLayout loadingLayout;

    @Override
    protected void initViews()
    {

        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);

        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);

        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("账户与安全");


        //实例化定位服务
        locationClient = new LocationClient(getApplicationContext());


        phoneText = (TextView) findViewById(R.id.phone);
        identityText = (TextView) findViewById(R.id.shenfen);

        //退出登录的按钮
        logoutButton = (Button) findViewById(R.id.outLogin);
        logoutButton.setOnClickListener(this);

        //登录密码
        loginPasswordLayout = (LinearLayout) findViewById(R.id.loginPassword);
        loginPasswordLayout.setOnClickListener(this);

        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(AccountSecurity.this, "点击重试");
            }
        });
        // The layout starts in its success state so its content shows at once; the reload handler
        // only shows a toast and does not send the query again.
        loadingLayout.setStatus(LoadingLayout.Success);



    }

    @Override
    protected void initData()
    {
        // The 1081 branches below, whose logs name the personal-info fetch, handle this request's
        // outcome; the dialog covers the screen while it is pending.
        ServerApi.queryPersonalInfo(presenter);
        showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type)
    {
        // Each network-type change repeats the whole query and opens another loading dialog, so
        // the shown info is fetched again after reconnecting.
        ServerApi.queryPersonalInfo(presenter);
        showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void onNetDisconnected()
    {
        showNoNetToast();

    }

    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {

        switch (requestCode){

            case 1081:

                // The JSON body is mapped onto MyData, and only its phone and role name are used.
                MyData myData = JsonUtils.fromJson(response, MyData.class);

                String phone = myData.getPhone();//电话
                String roleName = myData.getRoleName();//用户的身份
                LogUtil.info("用户手机号==="+phone);
                LogUtil.info("用户身份==="+roleName);

                String roleName1 = myData.getRoleName();

                // An empty phone leaves the view's layout text in place and is only logged.
                if ("".equals(phone))
                {
                    LogUtil.info("用户手机号是空");
                }else
                {
                    // Keeps the first three characters and everything from index 7 onward, with
                    // four stars in place of indices 3 to 6: 12345678901 becomes 123****8901.
                    // substring(7, ...) needs at least seven characters.
                    String  phoneHead = phone.substring(0,3);
                    String  phoneTail = phone.substring(7,phone.length());
                    String maskedPhone = phoneHead + "****" + phoneTail;

                    phoneText.setText(maskedPhone);
                    LogUtil.info("隐藏后的手机号==="+maskedPhone);
                }


                // Likewise, an empty role name keeps the layout's default text.
                if (roleName.equals(""))
                {
                    LogUtil.info("用户身份是空");
                }else
                {
                    identityText.setText(roleName);
                    LogUtil.info("赋值的用户身份==="+roleName);
                }


                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        switch (requestCode){

            case 1081:

                LogUtil.info("获取个人资料---失败"+code);
                LogUtil.info("获取个人资料---失败"+msg);
                // The server's message is shown as it is, and the fields keep their previous text.
                ToastUtil.show(AccountSecurity.this,msg);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode){

            case 1081:

                LogUtil.info("获取个人资料--网络错误");
                // A network error for this request only logs and shows the no-network toast; the
                // loading layout stays in its success state.
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View v) {

        final String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        switch (v.getId()){

            case R.id.outLogin://退出登录的按钮

                // The first button (确定) runs onFirst and logs out. The second (取消) only logs, and
                // the third has an empty label and an empty handler.
                StyledDialog.buildIosAlert("", "您确定退出CampusLink学生端?", new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        LogUtil.info("33333");
                        StyledDialog.dismiss();
                        // Stored data are cleared in this order before Login opens: the user_info
                        // string, the SpUtil store, push work, location and the cache.
                        clearUserInfo();
                        SpUtil.clear(AccountSecurity.this);
                        PushManager.stopWork(AccountSecurity.this);
                        locationClient.stop();

                        CacheUtil.clearCache(AccountSecurity.this);

                        // Login is started before ActivityStack finishes its activities, so this
                        // activity is still alive when it launches the new screen.
                        Intent intent = new Intent(AccountSecurity.this,Login.class);
                        startActivity(intent);

                        ActivityStack.getInstance().finishAll();
                        LogUtil.info("退出登陆执行了");
                    }
                    @Override
                    public void onSecond()
                    {
                        LogUtil.info("22222");
                    }

                    @Override
                    public void onThird() {

                    }
                }).setBtnSize(30).setBtnText("确定","取消","")
                        .setBtnColor(R.color.main_color,R.color.dialog_list,R.color.colorPrimary)
                        .setCancelable(true,true)
                        .show();


                break;

            case R.id.loginPassword://登录密码

                // Password changes happen entirely in FixPassword; nothing here waits for a result
                // from it.
                Intent intent = new Intent(this,FixPassword.class);
                startActivity(intent);


                break;

            case R.id.head_left://头部左侧的返回键

               finish();
                break;
        }
    }



    // 清除用户信息
    private void clearUserInfo() {
        // Writes an empty string under user_info instead of removing the key, so a later read
        // finds an empty value, not a missing one.
        PreferenceHelper.getInstance(this).putString("user_info",
                "");
    }




}
