/*
 * Loads and shows one month's attendance summary for the year-month string passed in the "time"
 * extra, and links each problem category to a detail screen. initViews stores that string,
 * registers this activity as the presenter's callback listener and wires the clicks; initData then
 * sends the query, so selectedTime must be set before the request goes out. The reply comes back
 * through onSuccess2, onFailure or onError2 under request id 1358. On success the header shows
 * year, month, day count and overtime, and each of five category rows is shown only when its count
 * is non-zero. Tapping a shown row starts NoSignIn with the same time and a flag from "1" to "5"
 * naming the category.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.PracticeAttendanceSummaryEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

/**
 * Description: 我的考勤统计
 */

public class AttendanceSummary extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    /**
     * Header views filled by the binding class; initViews turns the bar black with a white title
     * and hides the divider.
     */
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.header_line)
    View headerLine;
    /**
     * The five category rows, each with a matching separator (lineOne to lineFive, in the same
     * order) and a count text; onSuccess2 shows or hides a row and its separator together.
     */
    @BindView(R.id.zaotuiLinearLayout)
    LinearLayout zaoTuiLinearLayout;
    @BindView(R.id.chidao_linearLayout)
    LinearLayout chidaoLinearLayout;
    @BindView(R.id.noSignInLinearLayout)
    LinearLayout noSignIn;
    @BindView(R.id.no_signoff_linearLayout)
    LinearLayout noSignOffLinearLayout;
    @BindView(R.id.fanweiwai_linearLayout)
    LinearLayout fanweiwaiLinearLayout;
    @BindView(R.id.lineOne)
    View lineOne;
    @BindView(R.id.lineTwo)
    View lineTwo;
    @BindView(R.id.lineThree)
    View lineThree;
    @BindView(R.id.lineFour)
    View lineFour;
    @BindView(R.id.lineFive)
    View lineFive;


    @BindView(R.id.zaotui_textview)
    TextView zaotuiText;
    @BindView(R.id.chidao_textview)
    TextView chidaoText;
    @BindView(R.id.no_sign_up_textview)
    TextView noSignUpText;
    @BindView(R.id.no_sign_off_textview)
    TextView noSignOffText;
    @BindView(R.id.fanweiwai_textview)
    TextView fanweiwaiText;
    @BindView(R.id.flagBtn)
    Button flagBtn;
    @BindView(R.id.jiaban_textview)
    TextView jiabanText;
    /**
     * Summary labels: day gets the day count with 天, year gets the year with 年, and month gets the
     * month part as it stands.
     */
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.month)
    TextView month;

    /**
     * The year-month string from the "time" extra; it is sent with the query, split for the header
     * labels and passed unchanged to every detail screen.
     */
    private String selectedTime;


    /**
     * Only inflates the layout; view setup and the server request happen in initViews and
     * initData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_attendance_summary);
    }

    /**
     * Network changes are ignored here; a request that cannot reach the server is reported through
     * onError2 instead.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    protected void initViews() {
        // Without this the presenter has no listener, and the result of the query sent in initData
        // would not reach the callbacks below.
        presenter.setOnCallbackListener(this);
        // The starting intent must carry a "time" extra in year-month form, because onSuccess2
        // splits it on '-'.
        selectedTime = getIntent().getExtras().getString("time");
        LogUtil.info("接收到的time===" + selectedTime);

        headerBg.setBackgroundColor(Color.BLACK);
        headerLine.setVisibility(View.GONE);//隐藏线
        titleName.setText("我的考勤总结");
        titleName.setTextColor(Color.WHITE);

        // Only the back area and the five category rows use this listener; onClick tells them
        // apart by view id.
        leftRelative.setOnClickListener(this);
        zaoTuiLinearLayout.setOnClickListener(this);
        chidaoLinearLayout.setOnClickListener(this);
        noSignIn.setOnClickListener(this);
        noSignOffLinearLayout.setOnClickListener(this);
        fanweiwaiLinearLayout.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The answer is handled in onSuccess2, onFailure or onError2 under id 1358.
        ServerApi.queryDgAttendanceSum(selectedTime, presenter);
        showLoadingDialog("请稍等...").show();
    }

    /**
     * Fills the summary from the JSON reply; ids other than 1358 are ignored.
     */
    @Override
    public void onSuccess2(String result, int id) throws JSONException {
        switch (id) {
            case 1358://我的考勤统计
                // Relies on selectedTime holding at least one '-': a value of the form YYYY-MM
                // gives split[0] = YYYY and split[1] = MM, while a value with no '-' makes
                // split[1] throw.
                String[] split = selectedTime.split("-");//year-month
                LogUtil.info("截取后mTime===" + split);
                String yearText = split[0];
                String monthText = split[1];
                year.setText(yearText+"年");
                month.setText(monthText);
                LogUtil.info("年份是===" + yearText);
                LogUtil.info("月份是===" + monthText);
                // The entity's counts are compared as text against "0" and "" below, not
                // numerically.
                PracticeAttendanceSummaryEntity entity = JsonUtils.fromJson(result, PracticeAttendanceSummaryEntity.class);
                day.setText(entity.getCount() + "天");

                jiabanText.setText(entity.getOvertime() + "次");
                //早退
                if (!entity.getLeaved().equals("0") && !entity.getLeaved().equals("")) {

                    // The zaotui row is shown only when its count is neither "0" nor empty; for
                    // example "3" shows the row, its separator and the text "3次".
                    zaoTuiLinearLayout.setVisibility(View.VISIBLE);
                    lineOne.setVisibility(View.VISIBLE);
                    zaotuiText.setText(entity.getLeaved() + "次");

                } else {
                    // GONE, unlike INVISIBLE, takes the row and its separator out of the layout,
                    // so the remaining rows close up.
                    zaoTuiLinearLayout.setVisibility(View.GONE);
                    lineOne.setVisibility(View.GONE);

                }
                //迟到
                if (!entity.getLated().equals("0") && !entity.getLated().equals("")) {
                    // Same rule for the chidao row: it is shown with its count only when
                    // getLated() is neither "0" nor empty.
                    lineTwo.setVisibility(View.VISIBLE);
                    chidaoLinearLayout.setVisibility(View.VISIBLE);
                    chidaoText.setText(entity.getLated() + "次");
                } else {
                    chidaoLinearLayout.setVisibility(View.GONE);
                    lineTwo.setVisibility(View.GONE);
                }
                //未签到
                if (!entity.getNoSign().equals("0") && !entity.getNoSign().equals("")) {
                    // Same rule for the no-sign-in row, driven by getNoSign().
                    lineThree.setVisibility(View.VISIBLE);
                    noSignIn.setVisibility(View.VISIBLE);
                    noSignUpText.setText(entity.getNoSign() + "次");
                } else {
                    noSignIn.setVisibility(View.GONE);
                    lineThree.setVisibility(View.GONE);
                }
                //未签退
                if (!entity.getNoLeave().equals("0") && !entity.getNoLeave().equals("")) {
                    // Same rule for the no-sign-off row, driven by getNoLeave().
                    lineFour.setVisibility(View.VISIBLE);
                    noSignOffLinearLayout.setVisibility(View.VISIBLE);
                    noSignOffText.setText(entity.getNoLeave() + "次");
                } else {
                    noSignOffLinearLayout.setVisibility(View.GONE);
                    lineFour.setVisibility(View.GONE);
                }
                //范围外
                if (!entity.getIfOut().equals("0") && !entity.getIfOut().equals("")) {
                    // Same rule for the fanweiwai row, driven by getIfOut().
                    lineFive.setVisibility(View.VISIBLE);
                    fanweiwaiLinearLayout.setVisibility(View.VISIBLE);
                    fanweiwaiText.setText(entity.getIfOut() + "次");
                } else {
                    fanweiwaiLinearLayout.setVisibility(View.GONE);
                    lineFive.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Handles a failure the server reports for id 1358; other ids do nothing.
     */
    @Override
    public void onFailure(String message, String code, int id) throws JSONException {

        // message is shown to the user in a toast, while code is only logged.
        switch (id) {
            case 1358://我的考勤统计
                LogUtil.info("我的考勤统计===" + code);
                LogUtil.info("我的考勤统计===" + message);
                ToastUtil.show(this, message);
                break;
        }

    }

    @Override
    public void onError2(int id) {

        switch (id) {
            case 1358://我的考勤统计
                // Request 1358 got no server reply, so the user is shown the no-network toast.
                showNoNetToast();
                break;
        }


    }

    /**
     * Each category row opens NoSignIn with the same time plus a flag saying which list it came
     * from: "1" zaotui, "2" chidao, "3" no sign-in, "4" no sign-off, "5" fanweiwai. Changing a
     * flag here changes what NoSignIn receives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                // The back area closes this screen and returns to the caller.
                finish();
                break;
            case R.id.zaotuiLinearLayout:
                Intent zaotui = new Intent(this, NoSignIn.class);
                zaotui.putExtra("time", selectedTime);
                zaotui.putExtra("flag", "1");
                LogUtil.info("早退传递的时间===="+selectedTime);
                startActivity(zaotui);
                break;
            case R.id.chidao_linearLayout:
                Intent chidao = new Intent(this, NoSignIn.class);
                chidao.putExtra("time", selectedTime);
                chidao.putExtra("flag", "2");
                LogUtil.info("迟到传递的时间===="+selectedTime);
                startActivity(chidao);
                break;
            case R.id.noSignInLinearLayout:
                Intent noSign = new Intent(this, NoSignIn.class);
                noSign.putExtra("time", selectedTime);
                noSign.putExtra("flag", "3");
                LogUtil.info("未签到传递的时间===="+selectedTime);
                startActivity(noSign);
                break;
            case R.id.no_signoff_linearLayout:
                Intent noQiantui = new Intent(this, NoSignIn.class);
                noQiantui.putExtra("time", selectedTime);
                noQiantui.putExtra("flag", "4");
                LogUtil.info("未签退传递的时间===="+selectedTime);
                startActivity(noQiantui);
                break;
            case R.id.fanweiwai_linearLayout:
                Intent fanweiwai = new Intent(this, NoSignIn.class);
                fanweiwai.putExtra("time", selectedTime);
                fanweiwai.putExtra("flag", "5");
                LogUtil.info("范围外传递的时间===="+selectedTime);
                startActivity(fanweiwai);
                break;
        }
    }
}
