/*
 * Shows a splash screen and, one second after initViews, picks the next screen and closes itself.
 * On the first launch a stored flag is empty, so the code writes "true" to it and opens Guide. On
 * later launches it opens Login when the stored user_info string is empty, and MainActivity
 * otherwise. onDestroy drops the pending delayed jump, so leaving early never starts a screen from
 * an activity that is already gone.
 */
package com.welnoto.dtcollegestu.ui.activitys.welcome;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.MainActivity;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.PreferenceHelper;

import org.json.JSONException;

public class StartUp extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener {

    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up);
    }

    @Override
    protected void onDestroy() {
        // Removes the delayed runnable, so jumpToNextPage cannot run after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpToNextPage();
            }
        },1000);

    }

    private void jumpToNextPage() {
        Intent intent;
        SharedPreferences preferences = getSharedPreferences("MainActivityIsFirstInstall", MODE_PRIVATE);
        // A missing or empty flag counts as a first launch. commit() writes the flag before Guide
        // starts, so the next launch takes the else branch.
        if (TextUtils.isEmpty(preferences.getString("MainActivityIsFirstInstall", ""))){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("MainActivityIsFirstInstall", "true");
            editor.commit();
            intent = new Intent(this,Guide.class);
        }else {
            //取用户信息，来判断跳转到“登录页面”还是“主页面”
            String userInfo = PreferenceHelper.getInstance(this).getString("user_info", "");
            LogUtil.info("用户信息----"+userInfo);
            if (userInfo.equals("")||userInfo==null){
                intent = new Intent(this,Login.class);
            }else{
                intent = new Intent(this, MainActivity.class);
            }
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String result, int id) throws JSONException {

    }


    @Override
    public void onFailure(String msg, String errorCode, int id) throws JSONException {

    }

    @Override
    public void onError2(int id) {

    }
}
