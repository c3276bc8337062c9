/*
 * Lets the user type a reason and submit it, together with the stored longitude and latitude, to
 * one of two attendance requests chosen by the "flag" intent extra. Setup reads the "id" and
 * "flag" extras and the saved coordinates, then styles the header and turns its right side into a
 * save button. Tapping save checks that the text is not empty, then calls ServerApi with the
 * shared presenter. Results return through onSuccess2, onFailure and onError2, which switch on the
 * apiId values 1353 and 1355 and ignore any others.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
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
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class WriteReason extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.head_right_text)
    TextView rightText;
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.editText)
    EditText editText;
    private String itemId;
    // 标识
    private String flag;
    // 经纬度
    private String longitude;
    private String latitude;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_write_reason);
    }

    @Override
    protected void initViews() {
        // Registering this activity on the presenter routes the results of the requests sent from
        // onClick back into the callbacks below, so it has to happen before any save is tapped.
        presenter.setOnCallbackListener(this);
        itemId = getIntent().getExtras().getString("id");
        LogUtil.info("接收到的id===" + itemId);
        flag = getIntent().getExtras().getString("flag");
        LogUtil.info("接收到的flag====" + flag);
        // SpUtil returns an Object that is cast to String here; with nothing stored, the default
        // "" is used, and empty coordinates are then sent with the reason.
        longitude = (String) SpUtil.get(this, "longitude", "");
        LogUtil.info("WriteReason中取出来的经度===" + longitude);
        latitude = (String) SpUtil.get(this, "latitude", "");
        LogUtil.info("WriteReason中取出来的纬度===" + latitude);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("理由");
        titleName.setTextColor(Color.WHITE);
        leftRelative.setOnClickListener(this);
        rightRelative.setOnClickListener(this);
        rightText.setVisibility(View.VISIBLE);
        // ARGB literal: the leading FF makes the save text fully opaque.
        rightText.setTextColor(0xFF38578B);
        rightText.setText("保存");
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

    @Override
    public void onSuccess2(String weiHttpTip, int apiId) throws JSONException {
        // On success for either request, the activity closes after the toast; other apiIds do
        // nothing.
        switch (apiId) {
            case 1353:
                ToastUtil.show(WriteReason.this, "保存成功");
                LogUtil.info("早退理由--保存成功");
                finish();
                break;
            case 1355:
                ToastUtil.show(WriteReason.this, "保存成功");
                LogUtil.info("迟到理由--保存成功");
                finish();
                break;


        }


    }

    @Override
    public void onFailure(String errMsg, String errCode, int apiId) throws JSONException {
        // On failure the screen stays open with the typed text kept, so the user can edit and save
        // again; the toast shows the server's message.
        switch (apiId) {
            case 1353:
                LogUtil.info("早退---" + errCode);
                LogUtil.info("早退---" + errMsg);
                ToastUtil.show(WriteReason.this, errMsg);
                break;
            case 1355:
                LogUtil.info("迟到---" + errCode);
                LogUtil.info("迟到---" + errMsg);
                ToastUtil.show(WriteReason.this, errMsg);
                break;
        }
    }

    @Override
    public void onError2(int apiId) {
        // Both requests fall back to the same no-network toast, and the screen stays open.
        switch (apiId) {
            case 1353:
                showNoNetToast();
                break;
            case 1355:
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                // Only an empty field is rejected here; the text that is sent is trimmed first.
                if (AppValidationMgr.isEmpty(editText.getText().toString())) {
                    ToastUtil.show(WriteReason.this, "请输入原因");
                } else {
                    // 访问保存接口
                    if (flag.equals("1")) {
                        ServerApi.updDgAttendanceSign("0", longitude, latitude, editText.getText().toString().trim(), presenter);
                        // The dialog is shown only after the request has been issued on the
                        // presenter.
                        showLoadingDialog("请稍等...").show();
                    }else if (flag.equals("2")) {
                        ServerApi.updDgAttendanceLeave("1", longitude, latitude, editText.getText().toString().trim(), presenter);
                        showLoadingDialog("请稍等...").show();
                    }
                }
                break;
        }
    }
}
