/*
 * Screen shown after a confirmed scan login; it closes itself about one second after initViews
 * runs. Its reply callbacks are empty, so any result delivered to it is ignored.
 */
package com.welnoto.dtcollegestu.ui.activitys.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;

import org.json.JSONException;

/**
 * 扫码登录成功页面
 */
public class LoginWebSucce extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginweb_succe);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);

        // The Handler created here posts to the current thread's looper. finish runs after 1000 ms
        // even if the user has already left the screen.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String result, int stat) throws JSONException {

    }

    @Override
    public void onFailure(String message, String code, int stat) throws JSONException {

    }

    @Override
    public void onError2(int stat) {

    }
}
