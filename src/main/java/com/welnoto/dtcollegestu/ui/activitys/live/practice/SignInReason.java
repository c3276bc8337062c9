/*
 * Shows the time and reason for one attendance record chosen by the "flag" extra: 1 normal
 * sign-in, 2 normal sign-out, 3 early leave, 4 late arrival. For 1 and 2 the values are read
 * through SpUtil under "time" and "reason". For 3 and 4, initData sends a query for the stored
 * "day", and the id-1354 reply fills the views. initViews must run before initData, because
 * initData branches on signFlag, which initViews sets.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.ParcticeEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class SignInReason extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.reason)
    TextView mReason;
    /**
     * Expected to be "1" to "4"; any other value leaves time and reason as laid out and sends no
     * query.
     */
    private String signFlag;
    private String signTime;
    private String signReason;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_sign_in_reason);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("签到理由");
        titleName.setTextColor(Color.WHITE);
        leftRelative.setOnClickListener(this);
        //标识判断 共四种情况 1-正常签到 2-正常签退  3-早退  4-迟到
        signFlag = this.getIntent().getExtras().getString("flag");//上一页面传递的标志
        LogUtil.info("接收到的标识===" + signFlag);
        if (signFlag.equals("1")) {
            // Read with "" passed as the fallback value and cast to String.
            signTime = (String) SpUtil.get(SignInReason.this, "time", "");
            signReason = (String) SpUtil.get(SignInReason.this, "reason", "");
            LogUtil.info("接收到的时间----" + signTime);
            LogUtil.info("接收到的理由----" + signReason);
            mTime.setText("签到 " + signTime);
            mReason.setText(signReason);
        } else if (signFlag.equals("2")) {
            signTime = (String) SpUtil.get(SignInReason.this, "time", "");
            signReason = (String) SpUtil.get(SignInReason.this, "reason", "");
            LogUtil.info("timeee====" + signTime);
            LogUtil.info("reasonn====" + signReason);
            mTime.setText("签退 " + signTime);
            mReason.setText(signReason);
        } else if (signFlag.equals("3")) {//早退
            // Early and late records start blank and are filled from the server reply in
            // onSuccess2.
            mTime.setText("");
            mReason.setText("");
        } else if (signFlag.equals("4")) {//迟到
            mTime.setText("");
            mReason.setText("");
        }
    }

    @Override
    protected void initData() {
        //标识判断 共四种情况 1-正常签到 2-正常签退  3-早退  4-迟到
        if (signFlag.equals("1")) {
            mTime.setText("签到 " + signTime + "");
            mReason.setText(signReason);
        } else if (signFlag.equals("2")) {
            mTime.setText("签退 " + signTime + "");
            mReason.setText(signReason);
        } else if (signFlag.equals("3")) {//早退
            // Flags 3 and 4 both use the same stored "day" key; they differ only in which reply
            // fields are shown.
            String day = (String) SpUtil.get(SignInReason.this, "day", "");
            LogUtil.info("取出的timeId==flag--3==" + day);
            //根据timeId查询早退
            ServerApi.queryOneDgAttendanceByDay(day, presenter);
            showLoadingDialog("请稍等...").show();
        } else if (signFlag.equals("4")) {//迟到
            String day = (String) SpUtil.get(SignInReason.this, "day", "");
            LogUtil.info("取出的timeId==flag--4==" + day);
            //根据timeId查询迟到
            ServerApi.queryOneDgAttendanceByDay(day, presenter);
            showLoadingDialog("请稍等...").show();
        }
    }

    @Override
    public void onSuccess2(String json, int id) throws JSONException {
        switch (id) {
            case 1354://查询结束签到接口
                // Both flags parse the same ResultBody. Flag 3 shows outTime with leaveReason as a
                // sign-out, and flag 4 shows signTime with lateReason as a sign-in.
                ParcticeEntity.ResultBody signInEntity = JsonUtils.fromJson(json, ParcticeEntity.ResultBody.class);
                //标识为3（早退）
                if (signFlag.equals("3")) {
                    //根据timeId查询早退
                    mTime.setText("签退 " + signInEntity.getOutTime());
                    mReason.setText(signInEntity.getLeaveReason());
                } else if (signFlag.equals("4")) {
                    //根据timeId查询迟到
                    mTime.setText("签到 " + signInEntity.getSignTime());
                    mReason.setText(signInEntity.getLateReason());
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int id) throws JSONException {
        switch (id) {
            case 1354://查询结束签到
                if (signFlag.equals("3")) {
                    //根据timeId查询早退
                    LogUtil.info("早退---" + code);
                    LogUtil.info("早退---" + message);
                    ToastUtil.show(SignInReason.this, message);
                } else if (signFlag.equals("4")) {
                    //根据timeId查询迟到
                    LogUtil.info("迟到---" + code);
                    LogUtil.info("迟到---" + message);
                    ToastUtil.show(SignInReason.this, message);
                }
                break;
        }
    }

    @Override
    public void onError2(int id) {
        switch (id) {
            case 1354://查询结束签到
                if (signFlag.equals("3")) {
                    //根据timeId查询早退
                    showNoNetToast();
                } else if (signFlag.equals("4")) {
                    //根据timeId查询迟到
                    showNoNetToast();
                }

                break;
        }
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                this.finish();
                break;
        }
    }
}
