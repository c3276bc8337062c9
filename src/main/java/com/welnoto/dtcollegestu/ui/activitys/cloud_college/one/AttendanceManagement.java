/*
 * Lists attendance statistics for students and opens a detail or profile screen from a row.
 * initViews sets up the header, a pull-to-refresh layout around a RecyclerView, an adapter over
 * attendanceList, click handlers and the empty/error layout. initData, onNetChanged and onRefresh
 * each request the statistics through the shared presenter. onSuccess2 parses the "datas" array of
 * the response and switches the loading layout to Empty or Success, and when there are rows it
 * hands them to the adapter. The refreshing flag, set by onRefresh and cleared by a non-empty
 * response, decides whether the list accepts touches.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.AttendanceManagementData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceManagement extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {
    private RelativeLayout headLeftLayout;//左标签
    private ImageView headLeftImage;
    private TextView headNameText;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private AttendanceAdapter attendanceAdapter;
    /**
     * Set to true by a pull-to-refresh and back to false only when a response with rows arrives;
     * while it is true the list consumes every touch.
     */
    private boolean refreshing = false;
    /**
     * Starts empty and is replaced by a new list object on each successful response rather than
     * refilled.
     */
    private List<AttendanceManagementData> attendanceList = new ArrayList<>();
    private LoadingLayout loadingLayout;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_management);
    }

    //初始化控件的方法
    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        //左边标签
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        //标题文字
        headNameText = (TextView) findViewById(R.id.head_name);
        headNameText.setText("考勤统计");
        //下拉刷新控件
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //滚动刷新控件的回调事件
        swipeLayout.setOnRefreshListener(this);
        //列表控件
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        //构建列表的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //构建默认的动画效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加布局中分割线的样式
        recyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));
        // Returning true from onTouch consumes the event, so scrolling and taps are blocked while
        // refreshing is true; returning false lets the list handle touches normally.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //刷新时拦截列表的触摸事件
                return refreshing;
            }
        });

        // The adapter created next starts over the still-empty attendanceList, and rows appear
        // only after onSuccess2 passes in parsed data.
        LogUtil.info("刚开始加载的时候mList的长度======" + attendanceList.size());
        //创建适配器
        attendanceAdapter = new AttendanceAdapter(R.layout.item_attendance_management, attendanceList);
        //加载更多监听器
        attendanceAdapter.setOnLoadMoreListener(this, recyclerView);
        //列表加载动画
        attendanceAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        //列表点击处理,点击单个列表的方法
        attendanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // A tap on a row outside the avatar opens the detail screen with the student's number
            // and name, which AttendanceMangementDetail reads back as "userNum" and "studentName".
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取到实体类对象，然后进行相关值的传递
                AttendanceManagementData attendanceManagementData = (AttendanceManagementData) adapter.getItem(position);
                //跳转到考勤详情
                Intent intent = new Intent(AttendanceManagement.this, AttendanceMangementDetail.class);
                intent.putExtra("userNum", attendanceManagementData.getUsernum());
                intent.putExtra("studentName", attendanceManagementData.getUserName());
                LogUtil.info("usernum====" + attendanceManagementData.getUsernum());
                LogUtil.info("userName====" + attendanceManagementData.getUserName());
                //跳转到了配置的activity
                startActivity(intent);
            }
        });
        //头像列表点击处理
        attendanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Fires for views registered with addOnClickListener in bindItem, which is the avatar,
            // and opens the student's homepage with the user id under "createId".
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获取到实体类对象，然后进行相关值的传递
                AttendanceManagementData attendanceManagementData = (AttendanceManagementData) adapter.getItem(position);
                //跳转到学生主页
                Intent intent = new Intent(AttendanceManagement.this, HomepageStudent.class);
                intent.putExtra("createId", attendanceManagementData.getUserId());
                startActivity(intent);
            }
        });

        // 缺省页面加载自定义的布局样式
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        // Tapping retry only shows a toast and sends no request.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(AttendanceManagement.this, "点击重试");
            }
        });
    }

    //初始化数据的方法
    @Override
    protected void initData() {
        // Resets the page counter to the first page before asking for the statistics; onNetChanged
        // and onRefresh repeat the same pair of steps.
        pageNumber = 1;
        //学生考勤统计
        ServerApi.queryStudentMinute(presenter);
        showLoadingDialog("请稍等...").show();
    }


    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Reconnecting asks for the first page again and shows the loading dialog again.
        pageNumber = 1;
        //学生端
        ServerApi.queryStudentMinute(presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // Shows the no-network view of the loading layout and leaves the current list data in
        // place.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }


    //自定义的适配器
    class AttendanceAdapter extends BaseQuickAdapter<AttendanceManagementData, BaseViewHolder> {

        //构造方法
        public AttendanceAdapter(@LayoutRes int layoutResId, @Nullable List<AttendanceManagementData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttendanceManagementData item) {
            bindItem(helper, item);
        }

        /**
         * Fills one row with the name, the class and student number with their labels, and the
         * minutes value followed by an hours label.
         */
        protected void bindItem(BaseViewHolder helper, AttendanceManagementData data) {
            helper.setText(R.id.name, data.getUserName());
            helper.setText(R.id.studentClass, "班级：" + data.getClassName());
            helper.setText(R.id.studentWorkNo, "学号：" + data.getUsernum());
            helper.setText(R.id.time, data.getMinutes() + " (小时)");
            //设置加载默认图片
            if (!"".equals(data.getHeadPortrait()) && data.getHeadPortrait() != null) {
                // Reached only for a non-null, non-empty portrait URL. Because "".equals(null) is
                // false, a null value passes the first test and fails the second, so it falls to
                // the default avatar below; any other string is loaded by Glide without animation.
                Glide.with(mContext).load(data.getHeadPortrait())
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.circleImageView));//图片加载
            } else {
                helper.setImageResource(R.id.circleImageView, R.drawable.default_avatar);//设置默认头像
            }
            // Registering the avatar makes its taps reach onItemChildClick instead of onItemClick.
            helper.addOnClickListener(R.id.circleImageView).addOnLongClickListener(R.id.circleImageView);//设置头像点击事件
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }

    // 下拉刷新数据
    @Override
    public void onRefresh() {
        LogUtil.info("学生端---下拉刷新执行了--mList的长度====" + attendanceList.size());
        // Clears the old rows and redraws at once, so the list stays empty until the response
        // arrives. refreshing is set before the request so touches are blocked in the meantime.
        pageNumber = 1;
        attendanceList.clear();//刷新清空存在list当中的数据
        attendanceAdapter.notifyDataSetChanged();
        refreshing = true;//标记在刷新
        //学生端
        ServerApi.queryStudentMinute(presenter);
        // The spinner is hidden right after the request is sent, not when the response comes back.
        swipeLayout.setRefreshing(false);
    }


    //自动加载更多
    @Override
    public void onLoadMoreRequested() {

        // Only logs the current size and requests no further page, so the list holds the rows of
        // one response.
        LogUtil.info("学生端---加载更多执行了---mList的长度====" + attendanceList.size());
    }

    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            //学生端考勤统计
            case 1290:
                JSONObject datas = new JSONObject(result);
                // optString returns "" when "datas" is missing, and Gson yields null for that, so
                // a missing field and an empty array both end in the Empty branch below.
                attendanceList = getGson().fromJson(datas.optString("datas"), new com.google.gson.reflect.TypeToken<List<AttendanceManagementData>>() {
                }.getType());
                // With no rows only the Empty view is shown, and the adapter and the refreshing
                // flag are left unchanged.
                if (attendanceList == null || attendanceList.size() <= 0) {
                    LogUtil.info("学生端的考勤统计集合小于0");
                    loadingLayout.setStatus(LoadingLayout.Empty);
                } else {
                    LogUtil.info("学生端考勤统计---onSuccess后mList的长度=====" + attendanceList.size());
                    loadingLayout.setStatus(LoadingLayout.Success);
                    attendanceAdapter.setNewData(attendanceList);
                    // Turns off load-more when the rows do not fill the visible page.
                    attendanceAdapter.disableLoadMoreIfNotFullPage(recyclerView);
                    refreshing = false;
                    // Attaching the adapter here, after its data is set, puts the rows on screen;
                    // no other line in this class calls setAdapter.
                    recyclerView.setAdapter(attendanceAdapter);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1290:
                // A server-reported failure switches to the Error view without clearing the list.
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1290:
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
        }
    }
}
