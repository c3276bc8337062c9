/*
 * Shows today's practice attendance status and runs the sign-in and sign-off flows against the
 * server, with every server reply arriving in the shared callback methods tagged by request code.
 * Opening or returning to the screen sends the status query (request 1354), and its reply fills
 * the date, the scheduled times and the two status rows, and is kept in practiceResult. A sign-in
 * click first sends a location check with the stored coordinates (request 1422), and a click on
 * the view with id work_sign_off sends the sign-off check (request 1423). An out-of-range or
 * late/early result opens a confirm dialog leading to WriteReason. An on-time, in-range result
 * sends the actual sign request, whose reply (1353 or 1355) updates the row. Tapping a late, early
 * or out-of-range status text saves its time and reason to SpUtil and opens SignInReason.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.JudgmentJingWeiEntity;
import com.welnoto.dtcollegestu.entity.ParcticeEntity;
import com.welnoto.dtcollegestu.entity.ParcticeSignUpEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

/**
 * Acts as its own click listener and as the presenter's callback target, so both clicks and
 * network replies land in this one instance.
 */
public class Attendance extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.titlehead_background)
    RelativeLayout headBg;
    @BindView(R.id.top_color_line)
    View headerLine;
    @BindView(R.id.head_text)
    TextView titleName;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.mode_right_text)
    TextView rightText;
    @BindView(R.id.signup_textview)
    TextView signUpText;
    @BindView(R.id.signoff_textview)
    TextView signOffText;
    @BindView(R.id.work_sign_on)
    ImageView signUpImage;
    @BindView(R.id.work_sign_off)
    ImageView signOffImage;
    @BindView(R.id.signup_forwork)
    Button signUpForWord;
    @BindView(R.id.signoff_forwork)
    Button signOffWork;
    @BindView(R.id.jinlai_date)
    TextView riQi;
    @BindView(R.id.jinlai_day)
    TextView xingQi;
    @BindView(R.id.come_time)
    TextView goToWorkTime;
    @BindView(R.id.because_time)
    TextView offWorkTime;
    /**
     * Holds the last status reply. It is set only by the 1354 reply; the dialogs' WriteReason
     * intents and the status-text clicks read its id, times and reasons, so they rely on that
     * reply having arrived.
     */
    ParcticeEntity.ResultBody practiceResult;
    /**
     * Coordinates kept as strings exactly as stored in SpUtil, and sent unchanged with every
     * location check and sign request; an empty string is sent if nothing was stored.
     */
    private String longitude;
    private String latitude;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, so the status rows refresh after returning from WriteReason
        // or SignInReason.
        ServerApi.queryDgAttendance(presenter);//进入实践考勤界面
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_attendance);
    }

    @Override
    protected void initViews() {
        // Must run before any request is sent, or replies would not reach onSuccess2, onFailure
        // and onError2 here.
        presenter.setOnCallbackListener(this);
        headBg.setBackgroundColor(Color.BLACK);
        headerLine.setVisibility(View.GONE);
        titleName.setText("考勤");
        titleName.setTextColor(Color.WHITE);
        leftRelative.setOnClickListener(this);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("考勤统计");
        rightText.setTextColor(0xffffce0b);
        rightRelative.setOnClickListener(this);
        // Read once when the views are set up, so coordinates saved to SpUtil later are not used
        // until the activity is recreated.
        longitude = (String) SpUtil.get(this, "longitude", "");
        LogUtil.info("Attendance中取出来的经度===" + longitude);
        latitude = (String) SpUtil.get(this, "latitude", "");
        LogUtil.info("Attendance中取出来的纬度===" + latitude);
        // The sign buttons start the server checks, and the status texts open the reason screen
        // only while they are clickable, which the 1354 reply sets per status.
        signUpForWord.setOnClickListener(this);
        signOffWork.setOnClickListener(this);
        signUpText.setOnClickListener(this);
        signOffText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Sends the same status query as onResume, with a loading dialog.
        ServerApi.queryDgAttendance(presenter);//进入实践考勤界面
        showLoadingDialog("请稍等...").show();
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public void onSuccess2(String data, int requestCode) throws JSONException {
        // Dispatches on the request code given when the request was sent; codes not listed here
        // are ignored.
        switch (requestCode) {
            case 1354://进入实践考勤界面
                // The parsed body replaces practiceResult, and the fields below are copied
                // straight into the header views.
                practiceResult = JsonUtils.fromJson(data, ParcticeEntity.ResultBody.class);
                xingQi.setText(practiceResult.getWeek());
                riQi.setText(practiceResult.getDay());
                // These two texts are later parsed as HH:mm by the sign-in and sign-off checks, so
                // they must keep that format.
                goToWorkTime.setText(practiceResult.getStartTime());
                offWorkTime.setText(practiceResult.getEndTime());
                //状态 0.未签到，1.迟到，2.签到成功，3范围外签到
                if (practiceResult.getIfLate().equals("1")) {
                    // A sign-in status other than 0 to 3 matches no branch and leaves the row as
                    // it was before this reply.
                    signUpText.setText("迟到 " + practiceResult.getSignTime());
                    signUpText.setVisibility(View.VISIBLE);
                    signUpText.setTextColor(0xff38578b);
                    signUpText.setClickable(true);//迟到范围内签到,可以进入签到原因页面
                    signUpImage.setImageResource(R.drawable.practice_attendance_sign_in_already);
                    signUpForWord.setVisibility(View.GONE);
                } else if (practiceResult.getIfLate().equals("0")) {//未签到
                    LogUtil.info("未签到");
                    signUpText.setVisibility(View.GONE);
                    signUpImage.setImageResource(R.drawable.practice_attendance_sign_in);
                    signUpForWord.setVisibility(View.VISIBLE);
                } else if (practiceResult.getIfLate().equals("2")) {//签到成功
                    signUpText.setText("已签到 " + practiceResult.getSignTime());
                    signUpText.setVisibility(View.VISIBLE);
                    signUpText.setTextColor(getResources().getColor(R.color.font_text_small));
                    signUpText.setClickable(false);//签到成功,不可以进入签到原因页面
                    signUpImage.setImageResource(R.drawable.practice_attendance_sign_in_already);
                    signUpForWord.setVisibility(View.GONE);
                } else if (practiceResult.getIfLate().equals("3")) {//签到范围外
                    signUpText.setText("范围外" + practiceResult.getSignTime());
                    signUpText.setVisibility(View.VISIBLE);
                    signUpText.setTextColor(0xff38578b);
                    signUpText.setClickable(true);//签到范围外,可以进入签到原因页面
                    signUpImage.setImageResource(R.drawable.practice_attendance_sign_in_already);
                    signUpForWord.setVisibility(View.GONE);
                }
                //状态 0.未签退，1.早退，2.签退成功，3范围外签退
                if (practiceResult.getIfLeave().equals("1")) {//早退范围内签退
                    signOffText.setText("早退 " + practiceResult.getOutTime());
                    signOffText.setVisibility(View.VISIBLE);
                    signOffText.setTextColor(0xff38578b);
                    signOffText.setClickable(true);//早退范围内签退,可以进入签退原因页面
                    signOffImage.setImageResource(R.drawable.practice_attendance_sign_off_already);
                    signOffWork.setVisibility(View.GONE);
                } else if (practiceResult.getIfLeave().equals("0")) {//未签退
                    LogUtil.info("未签退");
                    signOffText.setVisibility(View.GONE);
                    signOffImage.setImageResource(R.drawable.practice_attendance_sign_off);
                    signOffWork.setVisibility(View.VISIBLE);
                } else if (practiceResult.getIfLeave().equals("2")) {//签退成功
                    signOffText.setText("已签退 " + practiceResult.getOutTime());
                    signOffText.setVisibility(View.VISIBLE);
                    signOffText.setTextColor(getResources().getColor(R.color.font_text_small));
                    signOffText.setClickable(false);
                    signOffImage.setImageResource(R.drawable.practice_attendance_sign_off_already);
                    signOffWork.setVisibility(View.GONE);
                } else if (practiceResult.getIfLeave().equals("3")) {//签退范围外
                    signOffText.setText("范围外" + practiceResult.getOutTime());
                    signOffText.setVisibility(View.VISIBLE);
                    signOffText.setTextColor(0xff38578b);
                    signOffText.setClickable(true);//签退范围外,可以进入签退原因页面
                    signOffImage.setImageResource(R.drawable.practice_attendance_sign_off_already);
                    signOffWork.setVisibility(View.GONE);
                }
                break;
            case 1353:// 签到
                // Reply to an in-range, on-time sign-in: the row switches to the signed-in look
                // with the server's time.
                ParcticeSignUpEntity.ResultBody signUpEntity = JsonUtils.fromJson(data, ParcticeSignUpEntity.ResultBody.class);
                ToastUtil.show(Attendance.this, "签到成功");
                LogUtil.info("data=====" + data);
                // Text colour and clickability are not touched here, so they stay as the last
                // status load left them until the next 1354 reply.
                signUpText.setVisibility(View.VISIBLE);
                signUpText.setText("已签到 " + signUpEntity.getTime());
                signUpImage.setImageResource(R.drawable.practice_attendance_sign_in_already);
                signUpForWord.setVisibility(View.GONE);
                break;
            case 1355://签退
                // Reply to an in-range, on-time sign-off, handled the same way as the sign-in
                // reply.
                ParcticeSignUpEntity.ResultBody signOffEntity = JsonUtils.fromJson(data, ParcticeSignUpEntity.ResultBody.class);
                ToastUtil.show(Attendance.this, "签退成功");
                LogUtil.info("data=====" + data);
                signOffText.setVisibility(View.VISIBLE);
                signOffText.setText("已签退 " + signOffEntity.getTime());
                signOffImage.setImageResource(R.drawable.practice_attendance_sign_off_already);
                signOffWork.setVisibility(View.GONE);
                break;
            case 1422://判断经纬度
                // ifOut 1 means outside the range and 0 inside; any other value does nothing, and
                // no sign request is sent.
                final JudgmentJingWeiEntity entity = JsonUtils.fromJson(data, JudgmentJingWeiEntity.class);
                if (entity.getIfOut().equals("1")) {//在范围外签到
                    // Confirming opens WriteReason with flag 1 and the record id, and does not
                    // sign in from here; cancelling only logs.
                    StyledDialog.buildIosAlert("", "您在范围外签到，请填写原因。", new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            Intent signin = new Intent(Attendance.this, WriteReason.class);
                            signin.putExtra("flag", "1");
                            signin.putExtra("id", practiceResult.getId());
                            LogUtil.info("范围外签到--id==" + practiceResult.getId() + ",,,,flag===1");
                            startActivity(signin);
                        }

                        @Override
                        public void onSecond() {
                            LogUtil.info("22222");
                        }

                        @Override
                        public void onThird() {

                        }
                    }).setBtnSize(30)
                            .setBtnText("确定", "取消", "")
                            .setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary)
                            .setCancelable(true, true).show();
                } else if (entity.getIfOut().equals("0")) {//范围内签到
                    // Both values are parsed with the same HH:mm format, so they land on the same
                    // epoch day and compare as times of day only. Example: start 08:30 and now
                    // 08:45 gives start before now, so the late dialog shows.
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
                    String nowTime = df.format(new Date());
                    LogUtil.info("当前时间===签到===" + nowTime);
                    Date startDate = null;
                    Date nowDate = null;
                    try {
                        startDate = df.parse(goToWorkTime.getText().toString());
                        nowDate = df.parse(nowTime);
                        // Strict comparison: signing in during the start minute itself, e.g. 08:30
                        // against 08:30, counts as on time and goes straight to the sign request.
                        if (startDate.getTime() < nowDate.getTime()) {
                            StyledDialog.buildIosAlert("", "您已迟到，请填写迟到原因。", new MyDialogListener() {
                                @Override
                                public void onFirst() {
                                    Intent signin = new Intent(Attendance.this, WriteReason.class);
                                    signin.putExtra("flag", "1");
                                    signin.putExtra("id", practiceResult.getId());
                                    LogUtil.info("迟到--id==" + practiceResult.getId() + ",,,,flag===1");
                                    startActivity(signin);
                                }

                                @Override
                                public void onSecond() {
                                    LogUtil.info("22222");
                                }

                                @Override
                                public void onThird() {

                                }
                            }).setBtnSize(30)
                                    .setBtnText("确定", "取消", "")
                                    .setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary)
                                    .setCancelable(true, true).show();
                        } else {
                            // Only the on-time, in-range case signs in directly, with an empty
                            // fourth argument; the reply comes back as request 1353.
                            ServerApi.updDgAttendanceSign("0", longitude, latitude, "", presenter);//范围内签到
                            showLoadingDialog("请稍等...").show();
                        }
                    } catch (ParseException e1) {
                        // If the start-time text is not HH:mm, the failure is only printed: no
                        // dialog appears and no sign request is sent.
                        e1.printStackTrace();
                    }
                }
                break;
            case 1423://签退
                // Mirrors the sign-in check with the end time, except that the in-range case is
                // tested first.
                final JudgmentJingWeiEntity signOffRange = JsonUtils.fromJson(data, JudgmentJingWeiEntity.class);
                if (signOffRange.getIfOut().equals("0")) {//范围内签退,即判断是否在考勤时间前或后
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
                    String nowTime = df.format(new Date());
                    LogUtil.info("当前时间==签退==" + nowTime);
                    Date endDate = null;
                    Date nowDate = null;
                    try {
                        endDate = df.parse(offWorkTime.getText().toString());
                        nowDate = df.parse(nowTime);
                        // Example: end 17:30 and now 17:00 gives end after now, so the early-leave
                        // dialog asks for confirmation. At 17:30 or later the sign-off is sent
                        // directly.
                        if (endDate.getTime() > nowDate.getTime()) {
                            StyledDialog.buildIosAlert("", "现在是早退时间，您确定签退吗?", new MyDialogListener() {
                                @Override
                                public void onFirst() {
                                    Intent signoff = new Intent(Attendance.this, WriteReason.class);
                                    signoff.putExtra("flag", "2");
                                    signoff.putExtra("id", practiceResult.getId());
                                    LogUtil.info("早退--id==" + practiceResult.getId() + ",,,,flag===2");
                                    startActivity(signoff);
                                }

                                @Override
                                public void onSecond() {
                                    LogUtil.info("22222");
                                }

                                @Override
                                public void onThird() {

                                }
                            }).setBtnSize(30)
                                    .setBtnText("确定", "取消", "")
                                    .setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary)
                                    .setCancelable(true, true).show();
                        } else {
                            // The reply to this request comes back as request 1355.
                            ServerApi.updDgAttendanceLeave("1", longitude, latitude, "", presenter);//范围内签退
                            showLoadingDialog("请稍等...").show();
                        }
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                } else if (signOffRange.getIfOut().equals("1")) {//范围外签退
                    // Confirming opens WriteReason with flag 2, the sign-off flag, and the record
                    // id, the same as the early-leave path.
                    StyledDialog.buildIosAlert("", "您在范围外签退，请填写原因。", new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            Intent signoff = new Intent(Attendance.this, WriteReason.class);
                            signoff.putExtra("flag", "2");
                            signoff.putExtra("id", practiceResult.getId());
                            LogUtil.info("范围外签退--id==" + practiceResult.getId() + ",,,,flag===0");
                            startActivity(signoff);
                        }

                        @Override
                        public void onSecond() {
                            LogUtil.info("22222");
                        }

                        @Override
                        public void onThird() {

                        }
                    }).setBtnSize(30)
                            .setBtnText("确定", "取消", "")
                            .setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary)
                            .setCancelable(true, true).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String error, String responseCode, int requestCode) throws JSONException {
        // Every known request shows the server's error text as a toast after logging the code and
        // message. The screen state is not changed.
        switch (requestCode) {
            case 1354://进入实践考勤界面
                LogUtil.info("进入考勤界面---" + responseCode);
                LogUtil.info("进入考勤界面---" + error);
                ToastUtil.show(Attendance.this, error);
                break;
            case 1353:// 签到
                LogUtil.info("签到---" + responseCode);
                LogUtil.info("签到---" + error);
                ToastUtil.show(Attendance.this, error);
                break;
            case 1355://签退
                LogUtil.info("签退---" + responseCode);
                LogUtil.info("签退---" + error);
                ToastUtil.show(Attendance.this, error);
                break;
            case 1422://判断经纬度
                LogUtil.info("判断经度，纬度---" + responseCode);
                LogUtil.info("判断经度，纬度---" + error);
                ToastUtil.show(Attendance.this, error);
                break;
            case 1423://签退
                LogUtil.info("签退---判断经度，纬度---" + responseCode);
                LogUtil.info("签退---判断经度，纬度---" + error);
                ToastUtil.show(Attendance.this, error);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        // Each known request code shows the same no-network toast.
        switch (requestCode) {
            case 1354://进入实践考勤界面
                showNoNetToast();
                break;
            case 1353:// 签到
                showNoNetToast();
                break;
            case 1355://签退
                showNoNetToast();
                break;
            case 1422://判断经纬度
                showNoNetToast();
                break;
            case 1423://签退
                showNoNetToast();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids with no case are ignored.
        switch (v.getId()) {
            case R.id.head_left://返回
                finish();
                break;
            case R.id.head_right://考勤统计
                startActivity(new Intent(Attendance.this, KaoQin.class));
                break;
            case R.id.work_sign_off://考勤--签退（范围内&范围外）
                // Starts the sign-off chain: the location check reply arrives as request 1423 and
                // decides between a dialog and the sign request.
                ServerApi.queryDgAttendanceLeaveSign("1", longitude, latitude, presenter);//判断经纬度
                showLoadingDialog("请稍等...").show();
                break;
            case R.id.signup_textview:
                // Only the late (1) and out-of-range (3) sign-in statuses open the reason screen.
                // The time and reason are stored as they are, so an empty string stays empty.
                if (practiceResult.getIfLate().equals("1")) {//迟到
                    if ("".equals(practiceResult.getSignTime())) {
                        SpUtil.put(Attendance.this, "time", "");
                    } else {
                        SpUtil.put(Attendance.this, "time", practiceResult.getSignTime());
                    }
                    if ("".equals(practiceResult.getLateReason())) {
                        SpUtil.put(Attendance.this, "reason", "");
                    } else {
                        SpUtil.put(Attendance.this, "reason", practiceResult.getLateReason());
                    }
                    LogUtil.info("保存的时间----" + practiceResult.getSignTime() + ",,,,," + practiceResult.getLateReason());
                    // Flag 1 marks the sign-in case; the details are passed through the SpUtil
                    // keys time and reason, not through the intent.
                    Intent reasonIntent = new Intent(Attendance.this, SignInReason.class);
                    reasonIntent.putExtra("flag", "1");
                    startActivity(reasonIntent);
                } else if (practiceResult.getIfLate().equals("3")) {//范围外签到
                    if ("".equals(practiceResult.getSignTime())) {
                        SpUtil.put(Attendance.this, "time", "");
                    } else {
                        SpUtil.put(Attendance.this, "time", practiceResult.getSignTime());
                    }
                    if ("".equals(practiceResult.getLateReason())) {
                        SpUtil.put(Attendance.this, "reason", "");
                    } else {
                        SpUtil.put(Attendance.this, "reason", practiceResult.getLateReason());
                    }
                    LogUtil.info("保存的时间----" + practiceResult.getSignTime() + ",,,,," + practiceResult.getLateReason());
                    Intent reasonIntent = new Intent(Attendance.this, SignInReason.class);
                    reasonIntent.putExtra("flag", "1");
                    startActivity(reasonIntent);
                } else {//其他情况
                    LogUtil.info("迟到点击其他情况");
                }
                break;
            case R.id.signoff_textview:
                // Same as the sign-in text, but for early (1) or out-of-range (3) sign-off,
                // storing outTime and the leave reason and passing flag 2.
                if (practiceResult.getIfLeave().equals("1")) {//早退
                    if ("".equals(practiceResult.getOutTime())) {
                        SpUtil.put(Attendance.this, "time", "");
                    } else {
                        SpUtil.put(Attendance.this, "time", practiceResult.getOutTime());
                    }
                    if ("".equals(practiceResult.getLeaveReason())) {
                        SpUtil.put(Attendance.this, "reason", "");
                    } else {
                        SpUtil.put(Attendance.this, "reason", practiceResult.getLeaveReason());
                    }
                    Intent reasonIntent = new Intent(Attendance.this, SignInReason.class);
                    reasonIntent.putExtra("flag", "2");
                    startActivity(reasonIntent);
                } else if (practiceResult.getIfLeave().equals("3")) {//范围外签退
                    if ("".equals(practiceResult.getOutTime())) {
                        SpUtil.put(Attendance.this, "time", "");
                    } else {
                        SpUtil.put(Attendance.this, "time", practiceResult.getOutTime());
                    }
                    if ("".equals(practiceResult.getLeaveReason())) {
                        SpUtil.put(Attendance.this, "reason", "");
                    } else {
                        SpUtil.put(Attendance.this, "reason", practiceResult.getLeaveReason());
                    }
                    Intent reasonIntent = new Intent(Attendance.this, SignInReason.class);
                    reasonIntent.putExtra("flag", "2");
                    startActivity(reasonIntent);
                } else {//其他情况
                    LogUtil.info("早退其他情况");
                }
                break;
            case R.id.signup_forwork://签到
                // Starts the sign-in chain: the location check reply arrives as request 1422 and
                // decides between a dialog and the sign request.
                ServerApi.queryDgAttendanceSignIn("0", longitude, latitude, presenter);//判断经纬度
                showLoadingDialog("请稍等...").show();
                break;
            default:
                break;
        }
    }
}
