/*
 * Shows the signed-in student's academic warnings as a paged list, eight per request. The first
 * page comes from queryWStudyWarningPage, and pageNumber is reset to 1 each time it is fetched:
 * from onResume, initData, a network change or a pull-to-refresh. Later pages come from
 * queryWStudyWarningPageAlt when the adapter asks for more. Replies arrive in onSuccess2,
 * onFailure or onError2 and are told apart by requestCode: 1092 is handled as a first page and
 * 1093 as a later page. Tapping a row opens StudentWarningDetail, and each row's child views open
 * the message, complaint or student home page screens, keyed by the warning's or the student's id.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.three;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.StudentWarningData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学业预警的学生端页面
 */
public class StudentWarningActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {
    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headName;
    private LoadingLayout loadingLayout;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Only onRefresh sets this to true, so the first-page loads from onResume, initData and
     * onNetChanged leave the list scrollable while they are pending.
     */
    private boolean refreshing = false;
    /**
     * Starts as the list handed to the adapter. A 1092 reply replaces it with the parsed list and
     * hands that list to the adapter. It can become null when the reply's "datas" is missing or
     * empty, and that is why onRefresh checks for null before clearing it.
     */
    private List<StudentWarningData> warningList = new ArrayList<>();
    private RecyclerView recyclerView;
    String studentWorkNo;
    private StudentWarningAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_include_student);
    }
    @Override
    protected void onResume() {
        super.onResume();
        //重置期初值
        pageNumber = 1;
        // Because the load runs in onResume, the first page is fetched again whenever the screen
        // returns to the front, for example after coming back from the detail or complaint
        // screens.
        ServerApi.queryWStudyWarningPage(pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void initViews() {
        studentWorkNo = (String) SpUtil.get(this, "StudentWorkNo", "");
        LogUtil.info("我的学分获得的学生编号===" + studentWorkNo);
        presenter.setOnCallbackListener(this);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("学业预警");
        //初始化下拉刷新
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));//添加分割线
        // Returning true consumes the touch, so the list cannot scroll while refreshing is set. It
        // goes back to false when the first-page request finishes, with or without data.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //如果在刷新数据，禁止RecyclerView的滚动事件
                return refreshing;
            }
        });
        LogUtil.info("刚开始加载的时候mList的长度======" + warningList.size());
        // The adapter wraps warningList from the start, but it is attached to recyclerView only in
        // onSuccess2, after a non-empty first page arrives, so no rows show before that.
        adapter = new StudentWarningAdapter(R.layout.item_schoolwarnig_student, warningList);
        // Binding load-more to recyclerView is what makes the adapter call onLoadMoreRequested
        // when the user reaches the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM); // 单独设置加载动画的效果
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取到点击item的数据实体
                StudentWarningData data = (StudentWarningData) adapter.getItem(position);
                // StudentWarningDetail reads the id back under the same "StudentWarningId" name,
                // so the two names must change together.
                Intent intent = new Intent(StudentWarningActivity.this, StudentWarningDetail.class);
                //把预警的id传递过去，每个预警唯一的标示符是id
                intent.putExtra("StudentWarningId", data.getId());
                LogUtil.info("学生端警告保存的id======" + data.getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获取到点击item的数据实体
                StudentWarningData data = (StudentWarningData) adapter.getItem(position);
                // stuBack holds the complaint text already sent, or is empty or null.
                // WarningComplaints uses it to choose between two modes: showing the sent text
                // with its buttons hidden, or letting a new complaint be typed and sent.
                String stuBack = data.getStuBack();
                switch (view.getId()){
                    case R.id.studentFeedBackLinear://学生反馈按钮
                        final Intent studentMessage = new Intent(StudentWarningActivity.this, WarningMessage.class);
                        // The same warning id goes out as "warId" here and as "itemId" to the
                        // complaint screen, so the key name depends on the target screen.
                        studentMessage.putExtra("warId", data.getId());
                        startActivity(studentMessage);
                        break;
                    case R.id.parentFeedBackLinear://预警申诉
                        final Intent parentMessage = new Intent(StudentWarningActivity.this, WarningComplaints.class);
                        parentMessage.putExtra("stuBack", stuBack);
                        parentMessage.putExtra("itemId", data.getId());
                        startActivity(parentMessage);
                        break;
                    case R.id.studentHeadImage:
                        Intent iHome = new Intent(StudentWarningActivity.this, HomepageStudent.class);
                        // The home page is keyed by the student's id under "createId", not by the
                        // warning id.
                        iHome.putExtra("createId", data.getStuId());
                        startActivity(iHome);
                        break;
                }
            }
        });
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Retry only shows a toast and sends no query, so after an error the list reloads
                // only on onResume, a network change or a pull-to-refresh.
                ToastUtil.show(StudentWarningActivity.this, "点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        //重置期初值
        pageNumber = 1;
        // Sends the same first-page request as onResume and onNetChanged, with the page size
        // passed as the string "8".
        ServerApi.queryWStudyWarningPage(pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        //重置期初值
        pageNumber = 1;
        ServerApi.queryWStudyWarningPage(pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }
    @Override
    public void onSuccess2(String resultJson, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1092://首次进入页面获取第一页数据
                JSONObject jsonObject = new JSONObject(resultJson);
                // optString yields an empty string when "datas" is absent, and Gson then returns
                // null. The check below therefore treats a null result and an empty list alike.
                warningList = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<StudentWarningData>>(){}.getType());
                if (warningList != null && warningList.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(warningList);
                    // With eight items per page, a first page too short to fill the screen turns
                    // load-more off, so onLoadMoreRequested does not fire for a short list.
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                    refreshing = false;
                    recyclerView.setAdapter(adapter);
                } else {
                    LogUtil.info("老师端考勤统计集合小于0");
                    refreshing = false;
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;
            case 1093://加载更多，第二页开始的数据
                JSONObject moreObject = new JSONObject(resultJson);
                List<StudentWarningData> list = getGson().fromJson(moreObject.optString("datas"), new TypeToken<List<StudentWarningData>>(){}.getType());
                // A later page that is empty or missing ends paging through loadMoreEnd. For
                // example, 16 warnings fill pages 1 and 2 with eight each, then page 3 comes back
                // empty and stops further requests.
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    LogUtil.info("加载更多集合长度----" + list.size());
                    // addData appends after the rows already shown. loadMoreComplete then lets the
                    // adapter ask for the next page on the next scroll to the end.
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1092://学生端学业预警---错误
                LogUtil.info("学生端学业预警---错误" + msg);
                LogUtil.info("学生端学业预警---错误" + errorCode);
                loadingLayout.setStatus(LoadingLayout.Error);
                refreshing = false;
                break;
            case 1093://学生端学业预警---错误--更多
                LogUtil.info("学生端学业预警---错误--更多" + msg);
                LogUtil.info("学生端学业预警---错误---更多" + errorCode);
                // onLoadMoreRequested has already raised pageNumber, so stepping it back makes the
                // next attempt ask for the same page. For example, page 3 fails, pageNumber drops
                // from 3 to 2, and the retry raises it to 3 again.
                pageNumber--;
                adapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1092:
                LogUtil.info("学生端学业预警---没有网络");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                refreshing = false;
                break;
            case 1093://更多--没有网络
                LogUtil.info("学生端学业预警---更多--没有网络");
                showNoNetToast();
                // Same rollback as in onFailure, so a lost connection does not skip a page.
                pageNumber--;
                adapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        //重置期初值
        pageNumber = 1;
        // warningList is the list last handed to the adapter, so clearing it and notifying empties
        // the rows at once, before the new first page arrives.
        if (warningList != null) {
            warningList.clear();
            adapter.notifyDataSetChanged();
        }
        refreshing = true;
        ServerApi.queryWStudyWarningPage(pageNumber + "", "8", presenter);
        // The spinner is hidden straight away instead of when the reply comes. The refreshing
        // flag, not the spinner, marks the pending request.
        swipeLayout.setRefreshing(false);
    }
    @Override
    public void onLoadMoreRequested() {
        // pageNumber is raised before the request so that the request carries the next page
        // number; onFailure and onError2 lower it again if the page is not received.
        pageNumber++;
        // Later pages use the Alt query instead of the first-page one. Their 1093 replies are
        // appended to the list rather than replacing it.
        ServerApi.queryWStudyWarningPageAlt(pageNumber + "", "8", presenter);
    }
    /**
     * Row adapter: convert hands each row to fillItem, which fills the texts, picks the complaint
     * icon and registers the child views that onItemChildClick responds to.
     */
    class StudentWarningAdapter extends BaseQuickAdapter<StudentWarningData, BaseViewHolder> {
        @Override
        protected void convert(BaseViewHolder helper, StudentWarningData item) {
            fillItem(helper, item);
        }
        public StudentWarningAdapter(@LayoutRes int layoutResId, @Nullable List<StudentWarningData> data) {
            super(layoutResId, data);
        }
        protected void fillItem(BaseViewHolder holder, final StudentWarningData data) {
            holder.setText(R.id.studentName, data.getStuName());
            holder.setText(R.id.studentClass, "班级：" + data.getStuClass());
            holder.setText(R.id.studentWorkNo, "学号：" + data.getStuWork());
            holder.setText(R.id.warningType, data.getWarType());
            holder.setText(R.id.warningLevel, data.getWarLevel());
            holder.setImageResource(R.id.studentHeadImage,R.drawable.default_avatar);
            //判断申述的内容是否为""
            if ("".equals(data.getStuBack()) || data.getStuBack() == null) {
                holder.setImageResource(R.id.parentFeekBack, R.drawable.warning_student_complaints_no);
                holder.setText(R.id.parentFeekBackText, "预警申诉");
            } else {
                holder.setImageResource(R.id.parentFeekBack, R.drawable.warning_student_complaints_yes);
                holder.setText(R.id.parentFeekBackText, "预警申诉");
            }
            // Registering these three child ids is what routes their clicks to the
            // OnItemChildClickListener set in initViews; a child id not registered here never
            // reaches it.
            holder.addOnClickListener(R.id.studentFeedBackLinear);
            holder.addOnLongClickListener(R.id.studentFeedBackLinear);
            holder.addOnClickListener(R.id.parentFeedBackLinear);
            holder.addOnLongClickListener(R.id.parentFeedBackLinear);
            holder.addOnClickListener(R.id.studentHeadImage);
            holder.addOnLongClickListener(R.id.studentHeadImage);
        }
    }


}
