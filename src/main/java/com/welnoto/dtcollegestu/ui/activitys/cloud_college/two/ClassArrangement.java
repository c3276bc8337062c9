/*
 * Shows a student's weekly timetable as a grid, moves it a week back or forward, opens a remarks
 * or detail screen for a tapped cell, and signs in to a class by scanning a QR code. The date
 * string in dateText is the shared anchor: initViews sets it to today, the week arrows shift it,
 * and every timetable query, header refresh and cell-tap extra reads it back. Queries go through
 * ServerApi with the base presenter, whose replies reach onSuccess2, onFailure and onError2
 * because initViews registers this activity as its listener. Replies tagged 1247 are parsed as the
 * timetable and turned into a fresh CourseAdapter, and replies tagged 1127 are treated as a
 * sign-in result. The scan path runs scanQrCode, then the EasyPermissions callbacks if the camera
 * permission is missing, then onActivityResult with code 111.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.two;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.CourseModel;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DateUtil;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.WeekUtil;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * Activity that is its own click listener, API listener and permission-callback target. Header and
 * arrow taps route to onClick, network replies route to the three API callbacks, and camera
 * permission results route to onPermissionsGranted and onPermissionsDenied.
 */
public class ClassArrangement extends BaseActivity implements View.OnClickListener,
        ApiCallback.ApiListener, EasyPermissions.PermissionCallbacks {
    /**
     * The left header area closes the screen through onClick. The right one starts the scan flow.
     */
    private RelativeLayout headLeftLayout;
    private RelativeLayout headRightLayout;
    private TextView headTitle;
    private ImageView headRightImage;
    /**
     * Previous and next week arrows. Each passes -7 or 7 to DateUtil.addDays, stores the result as
     * the new anchor, refreshes the headers and reloads.
     */
    private ImageView weekFrontButton;
    private ImageView weekNextButton;
    /**
     * Anchor date in yyyy-MM-dd form. This view is the only record of which week is shown, so
     * queries, header labels and the date extra sent on a cell tap all read its text instead of a
     * field.
     */
    private TextView dateText;
    /**
     * Header labels for the seven columns, filled with the MM-dd part of weekDates indices 0 to 6.
     * dateNText heads the column painted from Datas index N-1 and tapped with week extra N.
     */
    private TextView date1Text;
    private TextView date2Text;
    private TextView date3Text;
    private TextView date4Text;
    private TextView date5Text;
    private TextView date6Text;
    private TextView date7Text;
    /**
     * Grid of course rows. Its adapter is replaced, not updated, on each non-empty timetable
     * reply.
     */
    private MyListView courseListView;
    /**
     * Last parsed timetable. It is null when parsing yields nothing, and it is handed to a new
     * adapter only when it holds at least one row.
     */
    private List<CourseModel> courses;
    private CourseAdapter adapter;
    /**
     * Dates of the anchor's week as returned by WeekUtil.getWeekDays, as Long values. The header
     * code reads indices 0 to 6, so the list needs at least seven entries in column order.
     */
    private List<Long> weekDates;
    /**
     * Id of the last tapped cell that has a class hour name. It is set just before
     * ClassArrangementDetail starts, and a tap on an empty cell leaves it unchanged.
     */
    private String selectedCourseId;
    /**
     * Overlay around the list whose status reflects the last timetable outcome: Success, Empty,
     * Error or No_Network.
     */
    private LoadingLayout loadingLayout;


    /**
     * Requests the anchor week again every time the activity returns to the front, so the grid is
     * rebuilt from a fresh reply after coming back from Remarks, ClassArrangementDetail or the
     * scanner. It reads dateText, so initViews must already have set it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ServerApi.queryStuWeek(dateText.getText().toString(), super.presenter);
        showLoadingDialog("请稍等...").show();
        LogUtil.info("学生端执行了----");
    }

    /**
     * Only sets the layout here. Finding views and the first query live in initViews and initData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classarragement_two);
    }

    /**
     * Binds the header, week arrows, list and overlay, then derives the anchor date and the seven
     * header labels. dateText must be set here before onResume, initData or onNetChanged read it,
     * or those queries have no date to send.
     */
    @Override
    protected void initViews() {
        // Registers this activity on the shared presenter so replies to ServerApi calls made with
        // super.presenter come back to onSuccess2, onFailure and onError2.
        super.presenter.setOnCallbackListener(this);

        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);

        headRightLayout = (RelativeLayout) findViewById(R.id.head_right);
        headRightLayout.setOnClickListener(this);

        headTitle = (TextView) findViewById(R.id.head_name);
        headTitle.setText("在线签到");

        // The scan icon is switched in and made visible, because the header layout is shared and
        // its right image is otherwise not shown here.
        headRightImage = (ImageView) findViewById(R.id.head_right_image);
        headRightImage.setImageResource(R.drawable.scan_code_two);
        headRightImage.setVisibility(View.VISIBLE);

        weekFrontButton = (ImageView) findViewById(R.id.week_front);
        weekFrontButton.setOnClickListener(this);
        weekNextButton = (ImageView) findViewById(R.id.week_next);
        weekNextButton.setOnClickListener(this);

        dateText = (TextView) findViewById(R.id.textView);
        courseListView = (MyListView) findViewById(R.id.listView);

        // Today is formatted with the same yyyy-MM-dd pattern that WeekUtil.getWeekDays is told to
        // parse, so the anchor can be read back without a format mismatch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        String currentDate = sdf.format(today);
        LogUtil.info("当前时间====" + currentDate);
        dateText.setText(currentDate);

        date1Text = (TextView) findViewById(R.id.date1);
        date2Text = (TextView) findViewById(R.id.date2);
        date3Text = (TextView) findViewById(R.id.date3);
        date4Text = (TextView) findViewById(R.id.date4);
        date5Text = (TextView) findViewById(R.id.date5);
        date6Text = (TextView) findViewById(R.id.date6);
        date7Text = (TextView) findViewById(R.id.date7);
        weekDates = new ArrayList<>();
        // Expands the anchor into the dates of its week. Every header slice below indexes this
        // list from 0 to 6.
        weekDates = WeekUtil.getWeekDays(currentDate, "yyyy-MM-dd");
        List<String> weekStrings = new ArrayList<>();
        for (int i = 0; i < weekDates.size(); i++) {
            // Each date becomes yyyy-MM-dd followed by the weekday name. Only the fixed-width date
            // part is used later, so the weekday's language and length do not affect the slices.
            weekStrings.add(WeekUtil.formatDate(weekDates.get(i), "yyyy-MM-dd EEEE"));
            LogUtil.info("获得的时间---" + WeekUtil.formatDate(weekDates.get(i), "yyyy-MM-dd EEEE"));
        }
        // substring(5, 10) keeps characters 5 to 9. In text of the form yyyy-MM-dd, the year and
        // its dash fill indices 0 to 4, so what remains is MM-dd. Each of the seven labels below
        // uses the same slice.
        String day1 = weekStrings.get(0).substring(5, 10);
        LogUtil.info("aa1====" + day1);
        date1Text.setText(day1);

        String day2 = weekStrings.get(1).substring(5, 10);
        LogUtil.info("bb1====" + day2);
        date2Text.setText(day2);

        String day3 = weekStrings.get(2).substring(5, 10);
        LogUtil.info("cc1====" + day3);
        date3Text.setText(day3);

        String day4 = weekStrings.get(3).substring(5, 10);
        LogUtil.info("dd1====" + day4);
        date4Text.setText(day4);

        String day5 = weekStrings.get(4).substring(5, 10);
        LogUtil.info("ee1====" + day5);
        date5Text.setText(day5);

        String day6 = weekStrings.get(5).substring(5, 10);
        LogUtil.info("ff1====" + day6);
        date6Text.setText(day6);

        String day7 = weekStrings.get(6).substring(5, 10);
        LogUtil.info("gg1====" + day7);
        date7Text.setText(day7);

        // Tapping reload on the overlay only shows a toast. The timetable is fetched again by
        // onResume, onNetChanged or the week arrows.
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //加载失败,点击重新加载
                ToastUtil.show(ClassArrangement.this,"点击重试");
            }
        });
    }

    /**
     * First timetable request for the anchor set in initViews. The query is dispatched, then the
     * loading dialog is shown.
     */
    @Override
    protected void initData() {
        //学生端
        ServerApi.queryStuWeek(dateText.getText().toString(), super.presenter);
        showLoadingDialog("请稍等...").show();
        LogUtil.info("学生端执行了----");
    }

    /**
     * On a connectivity change, reloads the anchor week. The reply then sets the overlay again,
     * replacing the No_Network status that onNetDisconnected may have left.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType type) {

        //学生端
        ServerApi.queryStuWeek(dateText.getText().toString(), super.presenter);
        showLoadingDialog("请稍等...").show();
        LogUtil.info("学生端执行了----");
    }

    /**
     * Only switches the overlay. No toast is shown and no request is made.
     */
    @Override
    protected void onNetDisconnected() {
        // 3: no-network state
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    /**
     * Dispatches on request id, and ids other than 1247 and 1127 are ignored. A JSONException from
     * malformed reply text in the 1247 branch propagates to the caller before any status is set.
     */
    @Override
    public void onSuccess2(String result, int requestId) throws JSONException {
        switch (requestId) {
            case 1247:
                // The course list sits under the "datas" key. optString returns an empty string
                // when the key is missing instead of throwing.
                JSONObject jsonObj = new JSONObject(result);
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // CourseModel objects rather than untyped maps.
                Type jsonType = new TypeToken<List<CourseModel>>() {
                }.getType();
                courses = getGson().fromJson(jsonObj.optString("datas"), jsonType);
                JsonLogUtil.printJson("学生端在线签到列表返回的json数据是：" + result);
                LogUtil.info("学生端在线签到列表的集合长度是：" + (courses == null ? 0 : courses.size()));
                // A null list and an empty list both lead to the Empty status. Any list with at
                // least one row builds a new adapter and shows Success.
                if (courses != null && courses.size() > 0) {
                    // A new adapter is built for every reply, so the listeners set in getView
                    // capture the newest Datas objects.
                    adapter = new CourseAdapter(ClassArrangement.this, courses);
                    courseListView.setAdapter(adapter);
                    // 0: success, 1: empty
                    loadingLayout.setStatus(LoadingLayout.Success);
                } else {
                    LogUtil.info("学生端在线签到集合长度小于0");
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;
            // Sign-in reply. It confirms with a message and requests the anchor week again, so the
            // signed cell can be repainted from the server's state.
            case 1127:
                MessageUtil.show(ClassArrangement.this, "签到成功");
                LogUtil.info("扫码成功");
                ServerApi.queryStuWeek(dateText.getText().toString(), super.presenter);
                showLoadingDialog("请稍等...").show();
                break;
        }
    }

    /**
     * Server-reported failure. The timetable path logs the code and message and sets the Error
     * overlay, while the sign-in path shows the server's message as a toast.
     */
    @Override
    public void onFailure(String msg, String errorCode, int requestId) throws JSONException {
        switch (requestId) {
            // The grid keeps whatever adapter it had, and only the overlay changes.
            case 1247:
                LogUtil.info("在线签到---失败" + errorCode);
                LogUtil.info("在线签到---失败" + msg);
                // 2: error state
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1127:
                LogUtil.info("扫码失败：" + errorCode);
                LogUtil.info("扫码失败：" + msg);
                ToastUtil.show(ClassArrangement.this, msg);
                break;
        }
    }

    /**
     * Reached without a server answer. Both paths show the no-network toast, and only the
     * timetable path also switches the overlay to No_Network.
     */
    @Override
    public void onError2(int requestId) {
        switch (requestId) {
            case 1247:
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1127:
                LogUtil.info("扫码---没有网络");
                showNoNetToast();
                break;
        }
    }

    /**
     * Adapter over course rows, where each row is one time slot across seven days. It keeps the
     * list it is given and reads it in getCount and getView, so the list must stay non-null and
     * unchanged while the adapter is set.
     */
    private class CourseAdapter extends BaseAdapter {
        private Context context;
        private List<CourseModel> courses;

        public CourseAdapter(Context context, List<CourseModel> courses) {
            this.context = context;
            this.courses = courses;
        }

        @Override
        public int getCount() {
            // courses is non-null and non-empty here, because onSuccess2 only builds an adapter
            // for a list with at least one row.
            return courses.size();
        }

        @Override
        public Object getItem(int position) {
            return courses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows carry no stable id.
            return position;
        }

        /**
         * Binds one time slot: it parses the time label, then paints and wires the seven day cells
         * from Datas indices 0 to 6. Every branch sets text visibility, background and image
         * visibility together, because a recycled view keeps whatever a previous row left on it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Views are inflated once per recycled row, and their children are cached in a
            // ViewHolder stored as the tag. Reused rows skip all 22 lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_classarrangement_addview, null);
                holder.timeText = (TextView) convertView.findViewById(R.id.time);
                holder.week1Text = (TextView) convertView.findViewById(R.id.week1);
                holder.week2Text = (TextView) convertView.findViewById(R.id.week2);
                holder.week3Text = (TextView) convertView.findViewById(R.id.week3);
                holder.week4Text = (TextView) convertView.findViewById(R.id.week4);
                holder.week5Text = (TextView) convertView.findViewById(R.id.week5);
                holder.week6Text = (TextView) convertView.findViewById(R.id.week6);
                holder.week7Text = (TextView) convertView.findViewById(R.id.week7);
                holder.week1Image = (ImageView) convertView.findViewById(R.id.week1Image);
                holder.week2Image = (ImageView) convertView.findViewById(R.id.week2Image);
                holder.week3Image = (ImageView) convertView.findViewById(R.id.week3Image);
                holder.week4Image = (ImageView) convertView.findViewById(R.id.week4Image);
                holder.week5Image = (ImageView) convertView.findViewById(R.id.week5Image);
                holder.week6Image = (ImageView) convertView.findViewById(R.id.week6Image);
                holder.week7Image = (ImageView) convertView.findViewById(R.id.week7Image);
                holder.week1Layout = (LinearLayout) convertView.findViewById(R.id.week1LinearLayout);
                holder.week2Layout = (LinearLayout) convertView.findViewById(R.id.week2LinearLayout);
                holder.week3Layout = (LinearLayout) convertView.findViewById(R.id.week3LinearLayout);
                holder.week4Layout = (LinearLayout) convertView.findViewById(R.id.week4LinearLayout);
                holder.week5Layout = (LinearLayout) convertView.findViewById(R.id.week5LinearLayout);
                holder.week6Layout = (LinearLayout) convertView.findViewById(R.id.week6LinearLayout);
                holder.week7Layout = (LinearLayout) convertView.findViewById(R.id.week7LinearLayout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CourseModel courseModel = courses.get(position);
            List<CourseModel.Datas> data = courseModel.getDatas();
            String timeRange = courseModel.getTime();
            // The time field must contain "-" with a ":" in each half, or an index is out of range
            // and getView throws. For example, "08:00:00-09:00:00" splits into "08:00:00" and
            // "09:00:00".
            String[] split = timeRange.split("-");
            String begin = split[0];  //8：00
            String end = split[1];   //09：00
            // Each half is split on ":" and its first two parts are joined again, dropping any
            // seconds. "08:00:00" becomes "08:00", and "08:00" stays unchanged. The label then
            // reads "08:00", "|", "09:00" on three lines, and the listeners send the time extra
            // "08:00-09:00".
            String beginTime = (begin.split(":")[0] + ":" + begin.split(":")[1]);
            String endTime = (end.split(":")[0] + ":" + end.split(":")[1]);
            holder.timeText.setText(beginTime + "\n|\n" + endTime);


            // Copies the day entries into a final list that the anonymous listeners can capture.
            // data must be non-null and hold at least seven entries, with index 0 for the first
            // column through index 6 for the seventh.
            final List<CourseModel.Datas> datas = new ArrayList<CourseModel.Datas>();
            for (int i = 0; i < data.size(); i++) {
                datas.add(data.get(i));
            }
            // Cell state comes from three fields. An empty claHourName means no class: the text is
            // hidden and the background is #E5E5E5. Otherwise, ifSign "0" shows the name on
            // #F5F5F5 and "1" shows it on #1CE31C. In every case the image is shown only when
            // remak is non-empty. Any other ifSign value matches no branch, so the cell keeps the
            // look of whatever row this view showed before.
            final CourseModel.Datas week1 = datas.get(0);
            // "".equals accepts a null name, but a null name falls through to getIfSign().equals,
            // and getRemak().equals needs a non-null remak. Both fields must therefore be non-null
            // whenever they are reached.
            if ("".equals(week1.getClaHourName())) {
                if (week1.getRemak().equals("")) {
                    holder.week1Text.setVisibility(View.INVISIBLE);
                    holder.week1Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week1Image.setVisibility(View.GONE);
                } else {
                    holder.week1Text.setVisibility(View.INVISIBLE);
                    holder.week1Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week1Image.setVisibility(View.VISIBLE);
                }
            } else if (week1.getIfSign().equals("0")) {
                if (week1.getRemak().equals("")) {
                    holder.week1Text.setVisibility(View.VISIBLE);
                    holder.week1Text.setText(week1.getClaHourName());
                    holder.week1Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week1Image.setVisibility(View.GONE);
                } else {
                    holder.week1Text.setVisibility(View.VISIBLE);
                    holder.week1Text.setText(week1.getClaHourName());
                    holder.week1Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week1Image.setVisibility(View.VISIBLE);
                }
            } else if (week1.getIfSign().equals("1")) {
                if (week1.getRemak().equals("")) {
                    holder.week1Text.setVisibility(View.VISIBLE);
                    holder.week1Text.setText(week1.getClaHourName());
                    holder.week1Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                    holder.week1Image.setVisibility(View.GONE);
                } else {
                    holder.week1Text.setVisibility(View.VISIBLE);
                    holder.week1Image.setVisibility(View.VISIBLE);
                    holder.week1Text.setText(week1.getClaHourName());
                    holder.week1Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                }
            }
            // The listener is set on every bind, replacing the one from the row this view showed
            // before, so a tap acts on the current first entry. An empty name opens Remarks, and a
            // named entry opens ClassArrangementDetail, both with week "1".
            holder.week1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equals(week1.getClaHourName())) {
                        LogUtil.info("周一的课程是空的");
                        // Extras: itemIddddd is the entry id, date is the anchor read from
                        // dateText at tap time rather than the cell's own day, week is the column
                        // number, and time is the slot as hh:mm-hh:mm.
                        Intent intent = new Intent(ClassArrangement.this, Remarks.class);
                        intent.putExtra("itemIddddd", week1.getId());   //课程的ID
                        LogUtil.info("itemIddddd====" + week1.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "1");   //周几
                        intent.putExtra("time", beginTime + "-" + endTime);  //具体的时间
                        startActivity(intent);
                    } else {
                        // Recorded only on the detail path, just before the detail screen starts.
                        selectedCourseId = week1.getId();
                        LogUtil.info("学生端--课时列表点击周日的item的id是：" + selectedCourseId);
                        Intent intent = new Intent(ClassArrangement.this, ClassArrangementDetail.class);
                        intent.putExtra("itemIddddd", week1.getId());
                        LogUtil.info("在线签到---id----------" + week1.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "1");
                        intent.putExtra("time", beginTime + "-" + endTime);  //具体的时间
                        startActivity(intent);
                    }
                }
            });

            // Second column with the same paint rules as the first. Its header is date2Text and
            // its entry is Datas index 1.
            final CourseModel.Datas week2 = datas.get(1);
            if ("".equals(week2.getClaHourName())) {
                if (week2.getRemak().equals("")) {
                    holder.week2Text.setVisibility(View.INVISIBLE);
                    holder.week2Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week2Image.setVisibility(View.GONE);
                } else {
                    holder.week2Text.setVisibility(View.INVISIBLE);
                    holder.week2Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week2Image.setVisibility(View.VISIBLE);
                }
            } else if (week2.getIfSign().equals("0")) {
                if (week2.getRemak().equals("")) {
                    holder.week2Text.setVisibility(View.VISIBLE);
                    holder.week2Text.setText(week2.getClaHourName());
                    holder.week2Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week2Image.setVisibility(View.GONE);
                } else {
                    holder.week2Text.setVisibility(View.VISIBLE);
                    holder.week2Text.setText(week2.getClaHourName());
                    holder.week2Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week2Image.setVisibility(View.VISIBLE);
                }
            } else if (week2.getIfSign().equals("1")) {
                if (week2.getRemak().equals("")) {
                    holder.week2Text.setVisibility(View.VISIBLE);
                    holder.week2Text.setText(week2.getClaHourName());
                    holder.week2Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                    holder.week2Image.setVisibility(View.GONE);
                } else {
                    holder.week2Text.setVisibility(View.VISIBLE);
                    holder.week2Image.setVisibility(View.VISIBLE);
                    holder.week2Text.setText(week2.getClaHourName());
                    holder.week2Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                }
            }
            // Same routing as the first column, sending week "2". The time extra reuses the slot
            // parsed for this row.
            holder.week2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equals(week2.getClaHourName())) {
                        LogUtil.info("周二的课程是空的");
                        Intent intent = new Intent(ClassArrangement.this, Remarks.class);
                        intent.putExtra("itemIddddd", week2.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "2");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    } else {
                        selectedCourseId = week2.getId();
                        LogUtil.info("学生端--课时列表点击周日的item的id是：" + selectedCourseId);
                        Intent intent = new Intent(ClassArrangement.this, ClassArrangementDetail.class);
                        intent.putExtra("itemIddddd", week2.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "2");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    }
                }
            });

            // Third column, painted from Datas index 1 plus one, that is index 2, under date3Text
            // with the same state rules.
            final CourseModel.Datas week3 = datas.get(2);
            if ("".equals(week3.getClaHourName())) {
                if (week3.getRemak().equals("")) {
                    holder.week3Text.setVisibility(View.INVISIBLE);
                    holder.week3Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week3Image.setVisibility(View.GONE);
                } else {
                    holder.week3Text.setVisibility(View.INVISIBLE);
                    holder.week3Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week3Image.setVisibility(View.VISIBLE);
                }
            } else if (week3.getIfSign().equals("0")) {
                if (week3.getRemak().equals("")) {
                    holder.week3Text.setVisibility(View.VISIBLE);
                    holder.week3Text.setText(week3.getClaHourName());
                    holder.week3Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week3Image.setVisibility(View.GONE);
                } else {
                    holder.week3Text.setVisibility(View.VISIBLE);
                    holder.week3Text.setText(week3.getClaHourName());
                    holder.week3Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week3Image.setVisibility(View.VISIBLE);
                }
            } else if (week3.getIfSign().equals("1")) {
                if (week3.getRemak().equals("")) {
                    holder.week3Text.setVisibility(View.VISIBLE);
                    holder.week3Text.setText(week3.getClaHourName());
                    holder.week3Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                    holder.week3Image.setVisibility(View.GONE);
                } else {
                    holder.week3Text.setVisibility(View.VISIBLE);
                    holder.week3Image.setVisibility(View.VISIBLE);
                    holder.week3Text.setText(week3.getClaHourName());
                    holder.week3Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                }
            }

            // Taps send week "3", and the date extra is still the anchor, not this column's date.
            holder.week3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equals(week3.getClaHourName())) {
                        LogUtil.info("周三的课程是空的");
                        Intent intent = new Intent(ClassArrangement.this, Remarks.class);
                        intent.putExtra("itemIddddd", week3.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "3");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    } else {
                        selectedCourseId = week3.getId();
                        LogUtil.info("学生端--课时列表点击周日的item的id是：" + selectedCourseId);
                        Intent intent = new Intent(ClassArrangement.this, ClassArrangementDetail.class);
                        intent.putExtra("itemIddddd", week3.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "3");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    }
                }
            });

            // Fourth column from Datas index 3 under date4Text. An ifSign outside "0" and "1"
            // again leaves the recycled look untouched.
            final CourseModel.Datas week4 = datas.get(3);
            if ("".equals(week4.getClaHourName())) {
                if (week4.getRemak().equals("")) {
                    holder.week4Text.setVisibility(View.INVISIBLE);
                    holder.week4Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week4Image.setVisibility(View.GONE);
                } else {
                    holder.week4Text.setVisibility(View.INVISIBLE);
                    holder.week4Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week4Image.setVisibility(View.VISIBLE);
                }
            } else if (week4.getIfSign().equals("0")) {
                if (week4.getRemak().equals("")) {
                    holder.week4Text.setVisibility(View.VISIBLE);
                    holder.week4Text.setText(week4.getClaHourName());
                    holder.week4Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week4Image.setVisibility(View.GONE);
                } else {
                    holder.week4Text.setVisibility(View.VISIBLE);
                    holder.week4Text.setText(week4.getClaHourName());
                    holder.week4Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week4Image.setVisibility(View.VISIBLE);
                }
            } else if (week4.getIfSign().equals("1")) {
                if (week4.getRemak().equals("")) {
                    holder.week4Text.setVisibility(View.VISIBLE);
                    holder.week4Text.setText(week4.getClaHourName());
                    holder.week4Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                    holder.week4Image.setVisibility(View.GONE);
                } else {
                    holder.week4Text.setVisibility(View.VISIBLE);
                    holder.week4Image.setVisibility(View.VISIBLE);
                    holder.week4Text.setText(week4.getClaHourName());
                    holder.week4Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                }


            }
            // Taps send week "4". Empty cells go to Remarks and named ones to
            // ClassArrangementDetail.
            holder.week4Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equals(week4.getClaHourName())) {
                        LogUtil.info("周四的课程是空的");
                        Intent intent = new Intent(ClassArrangement.this, Remarks.class);
                        intent.putExtra("itemIddddd", week4.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "4");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    } else {
                        selectedCourseId = week4.getId();
                        LogUtil.info("学生端--课时列表点击周日的item的id是：" + selectedCourseId);
                        Intent intent = new Intent(ClassArrangement.this, ClassArrangementDetail.class);
                        intent.putExtra("itemIddddd", week4.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "4");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    }
                }
            });

            // Fifth column from Datas index 4 under date5Text, with the same three-field state
            // rules.
            final CourseModel.Datas week5 = datas.get(4);
            if ("".equals(week5.getClaHourName())) {
                if (week5.getRemak().equals("")) {
                    holder.week5Text.setVisibility(View.INVISIBLE);
                    holder.week5Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week5Image.setVisibility(View.GONE);
                } else {
                    holder.week5Text.setVisibility(View.INVISIBLE);
                    holder.week5Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week5Image.setVisibility(View.VISIBLE);
                }
            } else if (week5.getIfSign().equals("0")) {
                if (week5.getRemak().equals("")) {
                    holder.week5Text.setVisibility(View.VISIBLE);

                    holder.week5Text.setText(week5.getClaHourName());
                    holder.week5Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week5Image.setVisibility(View.GONE);
                } else {
                    holder.week5Text.setVisibility(View.VISIBLE);
                    holder.week5Text.setText(week5.getClaHourName());
                    holder.week5Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week5Image.setVisibility(View.VISIBLE);
                }
            } else if (week5.getIfSign().equals("1")) {
                if (week5.getRemak().equals("")) {
                    holder.week5Text.setVisibility(View.VISIBLE);
                    holder.week5Text.setText(week5.getClaHourName());
                    holder.week5Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                    holder.week5Image.setVisibility(View.GONE);
                } else {
                    holder.week5Text.setVisibility(View.VISIBLE);
                    holder.week5Image.setVisibility(View.VISIBLE);
                    holder.week5Text.setText(week5.getClaHourName());
                    holder.week5Layout.setBackgroundColor(Color.parseColor("#1CE31C"));

                }
            }
            // Taps send week "5" with the same id, date and time extras.
            holder.week5Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equals(week5.getClaHourName())) {
                        LogUtil.info("周五的课程是空的");
                        Intent intent = new Intent(ClassArrangement.this, Remarks.class);
                        intent.putExtra("itemIddddd", week5.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "5");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    } else {
                        selectedCourseId = week5.getId();
                        LogUtil.info("学生端--课时列表点击周日的item的id是：" + selectedCourseId);
                        Intent intent = new Intent(ClassArrangement.this, ClassArrangementDetail.class);
                        intent.putExtra("itemIddddd", week5.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "5");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    }
                }
            });

            // Sixth column from Datas index 5 under date6Text.
            final CourseModel.Datas week6 = datas.get(5);
            if ("".equals(week6.getClaHourName())) {
                if (week6.getRemak().equals("")) {
                    holder.week6Text.setVisibility(View.INVISIBLE);
                    holder.week6Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week6Image.setVisibility(View.GONE);
                } else {
                    holder.week6Text.setVisibility(View.INVISIBLE);
                    holder.week6Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week6Image.setVisibility(View.VISIBLE);
                }
            } else if (week6.getIfSign().equals("0")) {
                if (week6.getRemak().equals("")) {
                    holder.week6Text.setVisibility(View.VISIBLE);
                    holder.week6Text.setText(week6.getClaHourName());
                    holder.week6Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week6Image.setVisibility(View.GONE);
                } else {
                    holder.week6Text.setVisibility(View.VISIBLE);
                    holder.week6Text.setText(week6.getClaHourName());
                    holder.week6Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    holder.week6Image.setVisibility(View.VISIBLE);
                }
            } else if (week6.getIfSign().equals("1")) {
                if (week6.getRemak().equals("")) {
                    holder.week6Text.setVisibility(View.VISIBLE);
                    holder.week6Text.setText(week6.getClaHourName());
                    holder.week6Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                    holder.week6Image.setVisibility(View.GONE);
                } else {
                    holder.week6Text.setVisibility(View.VISIBLE);
                    holder.week6Image.setVisibility(View.VISIBLE);
                    holder.week6Text.setText(week6.getClaHourName());
                    holder.week6Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                }
            }
            // Taps send week "6". selectedCourseId changes only for a named cell.
            holder.week6Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equals(week6.getClaHourName())) {
                        LogUtil.info("周六的课程是空的");
                        Intent intent = new Intent(ClassArrangement.this, Remarks.class);
                        intent.putExtra("itemIddddd", week6.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "6");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    } else {
                        selectedCourseId = week6.getId();
                        LogUtil.info("学生端--课时列表点击周日的item的id是：" + selectedCourseId);
                        Intent intent = new Intent(ClassArrangement.this, ClassArrangementDetail.class);
                        intent.putExtra("itemIddddd", week6.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "6");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    }
                }
            });

            // Seventh column from Datas index 6, the last index this code reads, so a row with
            // exactly seven entries is the minimum.
            final CourseModel.Datas week7 = datas.get(6);
            if ("".equals(week7.getClaHourName())) {
                if (week7.getRemak().equals("")) {
                    holder.week7Text.setVisibility(View.INVISIBLE);
                    holder.week7Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week7Image.setVisibility(View.GONE);
                } else {
                    holder.week7Text.setVisibility(View.INVISIBLE);
                    holder.week7Layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                    holder.week7Image.setVisibility(View.VISIBLE);
                }
            } else if (week7.getIfSign().equals("0")) {
                if (week7.getRemak().equals("")) {
                    holder.week7Text.setVisibility(View.VISIBLE);
                    holder.week7Text.setText(week7.getClaHourName());
                    holder.week7Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));

                    holder.week7Image.setVisibility(View.GONE);
                } else {
                    holder.week7Text.setVisibility(View.VISIBLE);
                    holder.week7Text.setText(week7.getClaHourName());
                    holder.week7Layout.setBackgroundColor(Color.parseColor("#F5F5F5"));

                    holder.week7Image.setVisibility(View.VISIBLE);
                }
            } else if (week7.getIfSign().equals("1")) {
                if (week7.getRemak().equals("")) {
                    holder.week7Text.setVisibility(View.VISIBLE);
                    holder.week7Text.setText(week7.getClaHourName());
                    holder.week7Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                    holder.week7Image.setVisibility(View.GONE);
                } else {
                    holder.week7Text.setVisibility(View.VISIBLE);
                    holder.week7Image.setVisibility(View.VISIBLE);
                    holder.week7Text.setText(week7.getClaHourName());
                    holder.week7Layout.setBackgroundColor(Color.parseColor("#1CE31C"));
                }
            }
            // Taps send week "7", the highest column number sent to Remarks or
            // ClassArrangementDetail.
            holder.week7Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equals(week7.getClaHourName())) {
                        LogUtil.info("周日的课程是空的");
                        Intent intent = new Intent(ClassArrangement.this, Remarks.class);
                        intent.putExtra("itemIddddd", week7.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "7");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    } else {
                        selectedCourseId = week7.getId();
                        LogUtil.info("学生端---课时列表点击周日的item的id是：" + selectedCourseId);
                        Intent intent = new Intent(ClassArrangement.this, ClassArrangementDetail.class);
                        intent.putExtra("itemIddddd", week7.getId());
                        intent.putExtra("date", dateText.getText().toString());
                        intent.putExtra("week", "7");
                        intent.putExtra("time", beginTime + "-" + endTime);
                        startActivity(intent);
                    }
                }
            });

            // Returns the possibly recycled view, now fully repainted and rewired for this
            // position.
            return convertView;
        }

        /**
         * Caches one time label plus seven text, image and layout views per row. Suffixes 1 to 7
         * match Datas indices 0 to 6 and the week extras "1" to "7".
         */
        class ViewHolder {
            private TextView timeText;
            private TextView week1Text;
            private TextView week2Text;
            private TextView week3Text;
            private TextView week4Text;
            private TextView week5Text;
            private TextView week6Text;
            private TextView week7Text;
            private ImageView week1Image;
            private ImageView week2Image;
            private ImageView week3Image;
            private ImageView week4Image;
            private ImageView week5Image;
            private ImageView week6Image;
            private ImageView week7Image;
            private LinearLayout week1Layout;
            private LinearLayout week2Layout;
            private LinearLayout week3Layout;
            private LinearLayout week4Layout;
            private LinearLayout week5Layout;
            private LinearLayout week6Layout;
            private LinearLayout week7Layout;
        }
    }

    /**
     * One handler for the header and arrow views, and ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.week_front:
                // DateUtil.addDays receives the current anchor and -7, and its result is written
                // back to dateText before the headers are recomputed. The query at the end and
                // later cell taps both read dateText, so this order matters.
                String beforeDate = DateUtil.addDays(dateText.getText().toString(), -7);
                dateText.setText(beforeDate);
                weekDates = new ArrayList<>();
                // The new anchor is parsed with the same yyyy-MM-dd pattern that produced it.
                weekDates = WeekUtil.getWeekDays(beforeDate, "yyyy-MM-dd");
                List<String> weekStrings = new ArrayList<>();
                for (int i = 0; i < weekDates.size(); i++) {
                    weekStrings.add(WeekUtil.formatDate(weekDates.get(i), "yyyy-MM-dd EEEE"));
                    LogUtil.info("获得的时间---" + WeekUtil.formatDate(weekDates.get(i), "yyyy-MM-dd EEEE"));
                }
                // Same MM-dd slice as in initViews, applied to each date of the new week.
                String frontDay1 = weekStrings.get(0).substring(5, 10);
                LogUtil.info("aa1====" + frontDay1);
                date1Text.setText(frontDay1);
                String frontDay2 = weekStrings.get(1).substring(5, 10);
                LogUtil.info("bb1====" + frontDay2);
                date2Text.setText(frontDay2);
                String frontDay3 = weekStrings.get(2).substring(5, 10);
                LogUtil.info("cc1====" + frontDay3);
                date3Text.setText(frontDay3);
                String frontDay4 = weekStrings.get(3).substring(5, 10);
                LogUtil.info("dd1====" + frontDay4);
                date4Text.setText(frontDay4);

                String frontDay5 = weekStrings.get(4).substring(5, 10);
                LogUtil.info("ee1====" + frontDay5);
                date5Text.setText(frontDay5);

                String frontDay6 = weekStrings.get(5).substring(5, 10);
                LogUtil.info("ff1====" + frontDay6);
                date6Text.setText(frontDay6);

                String frontDay7 = weekStrings.get(6).substring(5, 10);
                LogUtil.info("gg1====" + frontDay7);
                date7Text.setText(frontDay7);
                // Until the reply arrives, the grid still shows the previous week's rows while the
                // headers already show the new dates.
                LogUtil.info("点击了上一周后的时间====" + dateText.getText().toString());
                //学生端
                ServerApi.queryStuWeek(dateText.getText().toString(), super.presenter);
                showLoadingDialog("请稍等...").show();
                LogUtil.info("学生端执行了----");

                break;
            case R.id.week_next:
                // Mirror of the previous-week branch with +7. The anchor is stored first, then the
                // headers are rebuilt and the query is sent, in the same order.
                String nextDate = DateUtil.addDays(dateText.getText().toString(), 7);
                dateText.setText(nextDate);
                LogUtil.info("点击了下一周后的时间====" + dateText.getText().toString());
                weekDates = new ArrayList<>();
                weekDates = WeekUtil.getWeekDays(nextDate, "yyyy-MM-dd");
                List<String> nextWeekStrings = new ArrayList<>();
                for (int i = 0; i < weekDates.size(); i++) {
                    nextWeekStrings.add(WeekUtil.formatDate(weekDates.get(i), "yyyy-MM-dd EEEE"));
                    LogUtil.info("获得的时间---" + WeekUtil.formatDate(weekDates.get(i), "yyyy-MM-dd EEEE"));
                }
                // Characters 5 to 9 of each formatted date give the MM-dd header text, exactly as
                // for the previous week.
                String nextDay1 = nextWeekStrings.get(0).substring(5, 10);
                LogUtil.info("aaa1====" + nextDay1);

                date1Text.setText(nextDay1);
                String nextDay2 = nextWeekStrings.get(1).substring(5, 10);
                LogUtil.info("bbb1====" + nextDay2);
                date2Text.setText(nextDay2);
                String nextDay3 = nextWeekStrings.get(2).substring(5, 10);
                LogUtil.info("ccc1====" + nextDay3);
                date3Text.setText(nextDay3);
                String nextDay4 = nextWeekStrings.get(3).substring(5, 10);
                LogUtil.info("ddd1====" + nextDay4);
                date4Text.setText(nextDay4);

                String nextDay5 = nextWeekStrings.get(4).substring(5, 10);
                LogUtil.info("eee1====" + nextDay5);
                date5Text.setText(nextDay5);
                String nextDay6 = nextWeekStrings.get(5).substring(5, 10);
                LogUtil.info("ff1====" + nextDay6);
                date6Text.setText(nextDay6);
                String nextDay7 = nextWeekStrings.get(6).substring(5, 10);
                LogUtil.info("gg1====" + nextDay7);
                date7Text.setText(nextDay7);
                //学生端
                ServerApi.queryStuWeek(dateText.getText().toString(), super.presenter);
                // The loading dialog opens after the query is dispatched, as on every other
                // timetable request path.
                showLoadingDialog("请稍等...").show();
                LogUtil.info("学生端执行了----");
                break;
            // The scan icon in the header starts the camera flow.
            case R.id.head_right:
                scanQrCode();
                break;
        }
    }


    /**
     * Entry to the scan flow, reached only through head_right taps.
     */
    public void scanQrCode() {
        // The camera permission is checked before opening CaptureActivity. 111 is the code matched
        // in onActivityResult, and 123 is the permission request code matched in onPermissionsGranted, onPermissionsDenied and
        // onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            // Have permission, do the thing!
            startActivityForResult(new Intent(ClassArrangement.this, CaptureActivity.class), 111);
            // The camera permission is already held, so the scanner opens directly and its result
            // returns through onActivityResult.
            Log.i("hehe", "已经有了相机的权限--执行了");
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。",
                    123, new String[]{Manifest.permission.CAMERA});
            Log.i("hehe", "没有权限的时候请求权限--执行了");
        }
    }


    /**
     * Reached through EasyPermissions after request 123 succeeds. It opens the scanner with the
     * same 111 code as scanQrCode, so both paths share one result handler.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 123:
                LogUtil.info("授予的方法执行了:" + requestCode + ":" + perms.size());
                startActivityForResult(new Intent(ClassArrangement.this, CaptureActivity.class), 111);

                break;
        }
    }

    /**
     * For request 123, when EasyPermissions.somePermissionPermanentlyDenied(this, perms) returns true, this builds a dialog with
     * the title 权限要求, the buttons 设置 and 取消, and request code 125.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 123:
                LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + perms.size());
                // If the permission was denied without being permanently blocked, nothing is
                // shown, and the next scan tap asks again through scanQrCode.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消", null)
                            .setRequestCode(125)
                            .build()
                            .show();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The superclass's result handling runs first, then EasyPermissions turns the arrays into
        // the granted or denied callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 123 is forwarded to EasyPermissions, so onPermissionsGranted and onPermissionsDenied run for no other request.
        switch (requestCode) {
            case 123:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("相机---请求码是：" + requestCode + ",权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());
                break;
        }
    }

    /**
     * Handles the scanner's return. Only requestCode 111 under RESULT_OK is acted on, so a return
     * from the 125 settings dialog passes through without effect.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    if (data != null) {
                        // A result without extras is dropped silently.
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // result_type: 1 = decoded, 2 = decode failed
                        if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                            // result_string is read as the decoded QR text and may be null, which
                            // the split below handles.
                            String result = bundle.getString("result_string");
                            // The scanned text is split on "!". split[0] is sent as the sign-in
                            // code, and a split[1] equal to "1" is refused with a toast. A missing
                            // text or a text without "!" is refused with the same toast.
                            // Example: "X!0" sends "X".
                            String[] split = result == null ? new String[0] : result.split("!");
                            LogUtil.info("总的是--------" + split);
                            if (split.length < 2 || split[1].equals("1")) {
                                ToastUtil.show(ClassArrangement.this, "请选择二维码进行扫描");
                            } else {
                                // userId comes from the common request parameters that
                                // RequestHelper builds for the application context, not from the
                                // scanned text.
                                String userId = RequestHelper.buildParams(MainApplication.getAppContext()).get("userId");
                                LogUtil.info("扫码的字符串是：" + split[0]);
                                LogUtil.info("取出的userId：" + userId);
                                LogUtil.info("解析二维码");
                                // Sends split[0] and userId through the presenter. The outcome
                                // arrives in the API callbacks registered in initViews.
                                ServerApi.queryOneClaHourByStuSign(split[0], userId, super.presenter);
                            }
                        } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {
                            ToastUtil.show(this, "解析二维码失败:" + "");
                        }
                    }
                    break;
            }
        } else if (resultCode == 1) {
            LogUtil.info("没有回传数据");
        }
    }


}
