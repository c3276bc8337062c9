/*
 * Scans a code with an embedded zxing CaptureFragment and sends the decoded text to
 * ServerApi.queryOneScanning. On success it opens LoginWeb with the returned QR code and id.
 * initViews registers this activity as the presenter's listener, places the fragment with the
 * my_camera layout into fl_my_container and attaches scanCallback. A barcode, a failed decode, a
 * server failure or a missing network each show a message and finish, so scanning again means
 * reopening the screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.LoginWebEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.LoginWeb;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class CustomScan extends BaseActivity implements ApiCallback.ApiListener {

    private CaptureFragment captureFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scancode_custom);
    }

    @Override
    protected void initViews() {
        // Registration happens before any scan can fire a request, so the queryOneScanning
        // response reaches onSuccess2, onFailure or onError2 here.
        presenter.setOnCallbackListener(this);
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

        captureFragment.setAnalyzeCallback(scanCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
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
    public void onSuccess2(String json, int apiCode) throws JSONException {
        switch (apiCode) {
            case 1336: {
                // The whole response is parsed into LoginWebEntity. Its QR code travels under
                // "result_string" and its id under "id" in the extras for LoginWeb.
                LoginWebEntity entity = JsonUtils.fromJson(json, LoginWebEntity.class);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result_string", entity.getQRCode());
                bundle.putString("id", entity.getId());
                LogUtil.info("id====" + entity.getId() + "----" + entity.getQRCode());
                intent.setClass(CustomScan.this, LoginWeb.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing after starting LoginWeb removes the scanner from the back stack, so
                // pressing back there does not return to the camera.
                finish();
            }
            break;
        }
    }

    @Override
    public void onFailure(String errorMsg, String errorCode, int apiCode) throws JSONException {
        switch (apiCode) {
            case 1336:
                LogUtil.info("扫码验证---" + errorCode);
                LogUtil.info("扫码验证---" + errorMsg);
                ToastUtil.show(CustomScan.this, errorMsg + "请重新扫码");
                finish();
                break;
        }
    }

    @Override
    public void onError2(int apiCode) {
        switch (apiCode) {
            case 1336:
                showNoNetToast();
                finish();
                break;
        }
    }

    /**
     * A field initializer, so the callback exists as soon as the activity object is built and
     * before initViews passes it to the fragment.
     */
    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            // The result is read as "text!flag". A flag of "1" is treated as a barcode and
            // rejected. For example, "abc!1" splits to ["abc","1"] and closes the screen, while
            // "abc!2" sends "abc". Only the part before the first "!" is sent.
            String[] resultArr = result.split("!");
            if (resultArr[1].equals("1")) {
                LogUtil.info("扫描的是条形码");
                ToastUtil.show(CustomScan.this, "请扫描二维码");
                finish();
            } else {
                LogUtil.info("二维码的字符串是：" + resultArr[0]);
                ServerApi.queryOneScanning(resultArr[0], presenter);
                showLoadingDialog("请稍等...")
                        .show();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            LogUtil.info("扫码失败");
            ToastUtil.show(CustomScan.this, "解析二维码失败,请重新尝试");
            finish();
        }
    };
}
