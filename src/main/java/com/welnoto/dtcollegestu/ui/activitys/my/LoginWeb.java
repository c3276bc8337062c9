/*
 * Confirmation screen for a scanned login request. initViews reads the scanned text and an id from
 * the intent extras. When the user confirms, both values go to ServerApi.updScanning, whose reply
 * comes back under stat 1335. Success opens LoginWebSucce and closes this screen, failure shows
 * the server's message, and a network error shows the no-network toast. The back area and the
 * cancel text only close the screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

/**
 * 扫码登录页面
 */
public class LoginWeb extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    /**
     * These fields are package-private because LoginWeb_ViewBinding assigns them directly by id.
     */
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.cancleText)
    TextView cancleText;
    @BindView(R.id.loginWebBtn)
    Button loginWebBtn;
    /**
     * Both values come from the launching intent and are sent unchanged when the user confirms.
     */
    private String scanResult, loginId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_web);
    }

    @Override
    protected void initViews() {
        // This activity is registered as the presenter's listener, so the reply callbacks below
        // receive the results of requests sent through it.
        presenter.setOnCallbackListener(this);
        // getExtras returns null when the intent has no extras, and the getString call would then
        // throw.
        Bundle bundle = getIntent().getExtras();
        scanResult = bundle.getString("result_string");
        loginId = bundle.getString("id");
        LogUtil.info("scanCode====" + scanResult);
        LogUtil.info("id====" + loginId);
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);
        loginWebBtn.setOnClickListener(this);
        cancleText.setOnClickListener(this);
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
        switch (stat) {
            case 1335:
                startActivity(new Intent(this, LoginWebSucce.class));
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int stat) throws JSONException {
        switch (stat) {
            case 1335:
                LogUtil.info("扫码登录web----" + code);
                LogUtil.info("扫码登录web----" + message);
                ToastUtil.show(this, message);
                break;
        }

    }

    @Override
    public void onError2(int stat) {
        switch (stat) {
            case 1335:
                showNoNetToast();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.loginWebBtn:
                // Nothing disables the button, so each tap sends another request and opens another
                // loading dialog.
                ServerApi.updScanning(scanResult, loginId, presenter);
                showLoadingDialog("请稍等...").show();
                break;
            case R.id.cancleText:
                finish();
                break;
        }
    }
}
