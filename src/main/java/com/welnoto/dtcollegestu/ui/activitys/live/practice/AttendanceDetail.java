/*
 * Shows one day's attendance record. It reads the time id that AttendanceStatistics saved under
 * "timeId" in shared preferences and requests that record through ServerApi, with presenter as the
 * callback target. When the 1421 response arrives, it fills in the week, the date, the start and
 * end times and the sign-in and sign-out status labels. The parsed record stays in resultBody.
 * Tapping a status label uses that record to write "time" and "reason" into shared preferences,
 * then opens SignInReason with flag "1" for sign-in or "2" for sign-out.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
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

/*
 *
 *考勤详情界面
 *
 *
 * */
public class AttendanceDetail extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    //返回布局
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    //标题
    @BindView(R.id.head_name)
    TextView titleName;
    //头部背景
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    //头部底层
    @BindView(R.id.header_line)
    View headerLine;
    //上班打卡时间text
    @BindView(R.id.go_to_work_time)
    TextView goToWorkTime;
    //下班打卡时间text
    @BindView(R.id.off_work_time)
    TextView offWorkTime;
    //星期
    @BindView(R.id.xing_qi)
    TextView xingQi;
    //日期
    @BindView(R.id.ri_qi)
    TextView riQi;
    //签到
    @BindView(R.id.signup_textview)
    TextView signUpText;
    //签退
    @BindView(R.id.signoff_textview)
    TextView signOffText;

    //前面界面传递过来的timeid
    private String timeId;
    /**
     * Record parsed from the latest 1421 success. It stays null until that response arrives, so
     * both click branches check it and do nothing before then.
     */
    ParcticeEntity.ResultBody resultBody;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain every id that AttendanceDetail_ViewBinding looks up as required.
        setContentView(R.layout.practice_attendance_detail);
    }


    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {
        // Registers this activity as the presenter's listener, so onSuccess2, onFailure and
        // onError2 below receive the results of requests that pass presenter.
        presenter.setOnCallbackListener(this);
        //取出SharePreferences里面的timeid
        timeId = (String) SpUtil.get(this, "timeId", "");
        // If no id was saved, the default empty string is what gets sent to the server.
        LogUtil.info("取出的timeId====" + timeId);


        //标题背景设为黑色
        headerBg.setBackgroundColor(Color.BLACK);
        //隐藏黑线
        headerLine.setVisibility(View.GONE);
        //标题设为考勤详情
        titleName.setText("考勤详情");
        //设置标题字体颜色
        titleName.setTextColor(Color.WHITE);

        //返回按钮的点击事件
        leftRelative.setOnClickListener(this);
        // Setting a click listener also makes a label clickable, so until the response arrives
        // only the resultBody null check stops a tap; onSuccess2 then sets clickability per
        // status.
        signUpText.setOnClickListener(this);
        signOffText.setOnClickListener(this);

    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {
        //具体考勤详情
        ServerApi.queryDgAttendanceByTimeId(timeId, presenter);
        // The dialog is shown after the request call has been issued.
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * 点击事件
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.head_left:
                finish();
                break;
            //签到考勤
            case R.id.signup_textview:
                // A tap before the record is loaded falls out of the switch without writing
                // preferences or starting anything.
                if (resultBody == null) {
                    break;
                }
                // Either branch leaves "time" holding the sign time, or an empty string when the
                // server sent none; the sign-off branch writes the same "time" and "reason" keys,
                // so each tap overwrites what the other wrote.
                if ("".equals(resultBody.getSignTime())) {
                    SpUtil.put(this, "time", "");
                } else {
                    SpUtil.put(this, "time", resultBody.getSignTime());
                }
                if ("".equals(resultBody.getLateReason())) {
                    SpUtil.put(this, "reason", "");
                } else {
                    SpUtil.put(this, "reason", resultBody.getLateReason());
                }
                Intent intent = new Intent(this, SignInReason.class);
                // Flag "1" tells SignInReason this is the sign-in case; the sign-off branch passes
                // "2" with the same two preference keys.
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
            //签退考勤
            case R.id.signoff_textview:
                if (resultBody == null) {
                    break;
                }
                // Mirrors the sign-in branch, but takes the out time and the leave reason instead
                // of the sign time and the late reason.
                if ("".equals(resultBody.getOutTime())) {
                    SpUtil.put(this, "time", "");
                } else {
                    SpUtil.put(this, "time", resultBody.getOutTime());
                }
                if ("".equals(resultBody.getLeaveReason())) {
                    SpUtil.put(this, "reason", "");
                } else {
                    SpUtil.put(this, "reason", resultBody.getLeaveReason());
                }
                Intent signOffIntent = new Intent(this, SignInReason.class);
                signOffIntent.putExtra("flag", "2");
                startActivity(signOffIntent);
                break;
            default:
                break;
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onSuccess2(String json, int apiId) throws JSONException {
        switch (apiId) {
            //考勤详情
            case 1421:
                // Each success replaces the previous record, so later clicks use the newest data.
                resultBody = JsonUtils.fromJson(json, ParcticeEntity.ResultBody.class);
                xingQi.setText(resultBody.getWeek());
                riQi.setText(resultBody.getDay());
                goToWorkTime.setText(resultBody.getStartTime());
                offWorkTime.setText(resultBody.getEndTime());

                // Sign-in status mapping. "1" (late) and "3" (out of range) append the sign time,
                // use the literal color int and stay clickable. "0" (not signed) and "2" (signed)
                // use the small-font color and are not clickable, so their taps never reach
                // onClick. Any other value leaves the label as it was. For example, ifLate "1"
                // with sign time "09:05" shows "迟到 09:05".
                if (resultBody.getIfLate().equals("1")) {
                    signUpText.setText("迟到 " + resultBody.getSignTime());
                    signUpText.setVisibility(View.VISIBLE);
                    signUpText.setTextColor(-13084789);
                    signUpText.setClickable(true);
                } else if (resultBody.getIfLate().equals("0")) {
                    signUpText.setText("未签到");
                    signUpText.setVisibility(View.VISIBLE);
                    signUpText.setTextColor(getResources().getColor(R.color.font_text_small));
                    signUpText.setClickable(false);
                } else if (resultBody.getIfLate().equals("2")) {
                    signUpText.setText("已签到 " + resultBody.getSignTime());
                    signUpText.setVisibility(View.VISIBLE);
                    signUpText.setTextColor(getResources().getColor(R.color.font_text_small));
                    signUpText.setClickable(false);
                } else if (resultBody.getIfLate().equals("3")) {
                    // Unlike the other labels, "范围外" has no space before the time.
                    signUpText.setText("范围外" + resultBody.getSignTime());
                    signUpText.setVisibility(View.VISIBLE);
                    signUpText.setTextColor(-13084789);
                    signUpText.setClickable(true);
                }

                // Same mapping for sign-out, using ifLeave and the out time: "1" (early leave) and
                // "3" are highlighted and clickable, while "0" and "2" are not clickable.
                if (resultBody.getIfLeave().equals("1")) {
                    signOffText.setText("早退 " + resultBody.getOutTime());
                    signOffText.setVisibility(View.VISIBLE);
                    signOffText.setTextColor(-13084789);
                    signOffText.setClickable(true);
                } else if (resultBody.getIfLeave().equals("0")) {
                    signOffText.setText("未签退");
                    signOffText.setVisibility(View.VISIBLE);
                    signOffText.setTextColor(getResources().getColor(R.color.font_text_small));
                    signOffText.setClickable(false);
                } else if (resultBody.getIfLeave().equals("2")) {
                    signOffText.setText("已签退 " + resultBody.getOutTime());
                    signOffText.setVisibility(View.VISIBLE);
                    signOffText.setTextColor(getResources().getColor(R.color.font_text_small));
                    signOffText.setClickable(false);
                } else if (resultBody.getIfLeave().equals("3")) {
                    signOffText.setText("范围外" + resultBody.getOutTime());
                    signOffText.setVisibility(View.VISIBLE);
                    signOffText.setTextColor(-13084789);
                    signOffText.setClickable(true);
                }

                break;
            default:
                break;

        }
    }


    @Override
    public void onFailure(String tip, String code, int apiId) throws JSONException {
        switch (apiId) {
            //考勤详情
            case 1421:
                // Logs the server code and tip, then shows the tip as a toast; the labels keep
                // whatever they showed before.
                LogUtil.info("进入考勤界面---" + code);
                LogUtil.info("进入考勤界面---" + tip);
                ToastUtil.show(this, tip);
                break;
            default:
                break;
        }
    }


    @Override
    public void onError2(int apiId) {
        switch (apiId) {
            //考勤详情
            case 1421:
                // Only a 1421 error shows the no-network toast; other ids are ignored.
                showNoNetToast();
                break;
            default:
                break;
        }
    }

}
