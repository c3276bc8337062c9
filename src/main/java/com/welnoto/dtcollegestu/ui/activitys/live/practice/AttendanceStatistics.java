/*
 * Lists attendance days grouped by month. initData and onRefresh request page 1 with size 10000.
 * Each 1356 response's "datas" array is parsed into MySection groups, which buildSections flattens
 * into sections as a header row followed by that month's day rows, and the SectionAdapter displays
 * them. Tapping a header opens AttendanceSummary with the header title as "time". Tapping a day
 * saves its id as "timeId" in shared preferences and opens AttendanceDetail, which reads it. 1357
 * responses append rows to the adapter or end load-more.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.adapter.SectionAdapter;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.DateList;
import com.welnoto.dtcollegestu.entity.MySection;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//考勤统计界面（月份）
public class AttendanceStatistics extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ApiCallback.ApiListener {

    //标题背景
    @BindView(R.id.header_bg)
    RelativeLayout headBG;
    //标题文字
    @BindView(R.id.head_name)
    TextView titleName;
    //返回
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    //列表视图
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    //下拉刷新
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    //加载数据异常时的处理
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /* 是否正在刷新，刷新时拦截列表的触摸 */
    private boolean refreshing = false;
    /**
     * Built in initViews over sections, using separate layouts for day rows and header rows.
     */
    private SectionAdapter adapter;
    /**
     * Row list shared by buildSections, onRefresh and the item click handler; clicks read it by
     * adapter position, so it must stay in the order shown.
     */
    private List<MySection> sections = new ArrayList<MySection>();

    //最后一个标题
    private String lastTitle;


    //所有标题的集合带下标
    ArrayList<String> titles = new ArrayList<String>();



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_attendance_statistics);

    }

    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        //标题背景设为黑色
        headBG.setBackgroundColor(Color.BLACK);
        titleName.setTextColor(Color.WHITE);
        titleName.setText("考勤统计");
        leftRelative.setOnClickListener(this);


        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Returning refreshing consumes list touches while a refresh is in flight. It is set in
        // onRefresh and reset once the 1356 request returns.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return refreshing;
            }
        });
        //区域适配器
        adapter = new SectionAdapter(R.layout.item_section_content, R.layout.item_section_head, sections);

        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps act only when AppNetworkMgr.isNetworkConnected(this) returns true; otherwise the not_net_two message is
                // shown.
                if (AppNetworkMgr.isNetworkConnected(AttendanceStatistics.this)) {
                    MySection mySection = sections.get(position);
                    // Header rows carry only a title, day rows carry a DateList in t, so the two
                    // kinds open different screens.
                    if (mySection.isHeader) {
                        Intent intent = new Intent(AttendanceStatistics.this, AttendanceSummary.class);
                        intent.putExtra("time", mySection.header);
                        LogUtil.info("传递的时间===" + mySection.header);
                        startActivity(intent);
                    } else {
                        DateList dateList = mySection.t;
                        // AttendanceDetail reads this "timeId" key in initViews, so it must be
                        // written before that activity starts.
                        SpUtil.put(AttendanceStatistics.this, "timeId", dateList.getId());
                        LogUtil.info("保存的timeId====" + dateList.getId());
                        Intent intent = new Intent(AttendanceStatistics.this, AttendanceDetail.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.show(AttendanceStatistics.this, getString(R.string.not_net_two));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mRecyclerView.setAdapter(adapter);


        //点击重试时的回调
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(AttendanceStatistics.this, "点击重试");
            }
        });
        // Starts in the Success state so the list is visible while the first request runs.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        // Asks for page 1 with a page size of 10000; the same call is repeated in onRefresh.
        pageNumber = 1;
        ServerApi.queryDgTimePage("" + pageNumber, String.valueOf(10000), presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.head_left:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess2(String json, int apiId) throws JSONException {
        switch (apiId) {
            //考勤月份
            case 1356:
                JSONObject object = new JSONObject(json);
                List<MySection> months = getGson().fromJson(object.optString("datas"), new TypeToken<List<MySection>>() {
                }.getType());
                // buildSections appends to sections without clearing it, so a refresh depends on
                // onRefresh having emptied the list first.
                buildSections(months);

                LogUtil.info("mArrayList====" + sections.size() + ",,,," + sections.toString());
                // A non-empty result shows the list and releases the touch block. An empty result
                // also releases it and switches the layout to Empty.
                if (sections != null && sections.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(sections);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    this.refreshing = false;
                    mRecyclerView.setAdapter(adapter);

                } else {
                    this.refreshing = false;
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;

            //考勤月份（加载更多）
            case 1357:

                JSONObject moreObject = new JSONObject(json);
                List<MySection> moreMonths = getGson().fromJson(moreObject.optString("datas"), new TypeToken<List<MySection>>() {
                }.getType());
                LogUtil.info("加载更多集合长度----" + moreMonths.size() + ",,,,," + moreMonths.toString());


                // An empty page ends load-more. Otherwise the parsed MySection groups are added to
                // the adapter directly, without going through buildSections.
                if (moreMonths.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    LogUtil.info("加载更多集合长度mArrayList----" + sections.size() + ",,,,,"+sections.toString());
                    adapter.addData(moreMonths);
                    adapter.loadMoreComplete();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 将需要显示的数据分段后填入sections
     *
     * @param months 服务器返回的分区列表
     */
    private void buildSections(List<MySection> months) {
        // Flattens the groups. For example, months [{title "A", days d1, d2}, {title "B", day d3}]
        // gives rows [header A, d1, d2, header B, d3], adds "A" and "B" to titles and leaves
        // lastTitle as "B". Each day is copied into a new DateList built from its id, year,
        // season, month, day and week.
        for (int i = 0; i < months.size(); i++) {
            MySection item = months.get(i);//一个分区
            sections.add(new MySection(true, item.getTitle()));
            List<DateList> lists = item.getDateList();
            for (int k = 0; k < lists.size(); k++) {
                DateList detail = lists.get(k);
                sections.add(new MySection(new DateList(detail.getId(), detail.getYear(), detail.getSeason(), detail.getMonth(), detail.getDay(), detail.getWeek())));
            }
        }
        //获取所有的标题
        for (int j = 0; j < sections.size(); j++) {
            MySection item = sections.get(j);//一个分区
            if (item.isHeader) {
                titles.add(item.getTitle());
                lastTitle = titles.get(titles.size() - 1);
            }
        }
    }

    @Override
    public void onFailure(String tip, String code, int apiId) throws JSONException {
        switch (apiId) {
            //考勤月份
            case 1356:
                LogUtil.info("考勤统计---" + code);
                LogUtil.info("考勤统计---" + tip);
                ToastUtil.show(this, tip);
                 // A failed 1356 request releases the touch block and shows the Error state; the
                 // server tip also appears as a toast.
                 this.refreshing = false;
                 loadingLayout.setStatus(LoadingLayout.Error);
                break;

            //考勤月份（加载更多）
            case 1357:
                // A failed 1357 request both ends and completes load-more, so the footer stops
                // asking for more.
                adapter.loadMoreEnd();
                adapter.loadMoreComplete();
                LogUtil.info("加载更多---1001");
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int apiId) {
        switch (apiId) {
            //考勤月份
            case 1356:
                showNoNetToast();
                // Without this, refreshing would stay true and the list would keep swallowing
                // touches.
                this.refreshing = false;
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;

            //考勤月份（加载更多）
            case 1357:
                LogUtil.info("加载更多---500");
                adapter.loadMoreEnd();
                adapter.loadMoreComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // 调用刷新接口
        this.pageNumber = 1;
        // Empties the shared list and redraws, so the old rows vanish while the request runs;
        // buildSections then refills the list from scratch.
        this.sections.clear();
        adapter.notifyDataSetChanged();
        this.refreshing = true;

        ServerApi.queryDgTimePage("" + pageNumber, String.valueOf(10000), presenter);
        // The spinner is hidden right away, even though the request is still running; the
        // refreshing flag is what blocks touches until the response arrives.
        mSwipeRefreshLayout.setRefreshing(false);

    }
}
