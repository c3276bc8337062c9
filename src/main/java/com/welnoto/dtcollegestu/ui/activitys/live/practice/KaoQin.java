/*
 * Shows a pull-to-refresh, paged list of month entries, each row holding a nested list of its
 * days. initData and onRefresh ask for page 1, and onLoadMoreRequested asks for the next page; the
 * presenter delivers answers to onSuccess2, onFailure and onError2, which switch on the request
 * id. The first-page branch replaces monthList with the parsed list, while the load-more branch
 * appends to it and folds a page's entry into the last row when their titles match. monthList and
 * touchBlocked are shared between the request methods and these callbacks. Tapping a month opens
 * AttendanceSummary with its title, and tapping a day stores its id under "timeId" and opens
 * AttendanceDetail.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.TalentKaoQinEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考勤统计
 */
public class KaoQin extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    @BindView(R.id.head_name)
    TextView headName;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;

    private MonthAdapter monthAdapter;

    /**
     * While true, the touch listener swallows every touch on the list. onRefresh sets it before
     * clearing monthList, and any first-page answer or error clears it, so taps cannot reach rows
     * whose data was just removed.
     */
    private boolean touchBlocked = false;

    /**
     * Rows shown by monthAdapter. A first-page answer reassigns this field and hands the new list
     * to the adapter through setNewData, so both point at one list again; the load-more branch
     * then appends to this field directly and relies on that sharing for the new rows to appear.
     */
    private List<TalentKaoQinEntity> monthList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaaa_kaoqin);
    }

    @Override
    protected void initViews() {
        // Registers this activity as the presenter's listener, so answers to the ServerApi calls
        // below, which all pass presenter, arrive in onSuccess2, onFailure and onError2.
        presenter.setOnCallbackListener(this);

        //头箭头和标题
        headName.setText("考勤统计");
        leftRelative.setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Returning true from onTouch consumes the event before the RecyclerView sees it, so while
        // touchBlocked is set scrolling stops as well as taps.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });

        // The adapter starts on the same monthList instance, and setOnLoadMoreListener ties
        // onLoadMoreRequested to scrolling to the end of mRecyclerView.
        monthAdapter = new MonthAdapter(R.layout.aa_item_month, monthList);
        monthAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //动画
        monthAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        //单个月份详情条目的点击
        monthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TalentKaoQinEntity item = (TalentKaoQinEntity) adapter.getItem(position);
                //打开该月的考勤汇总页面
                Intent intent = new Intent(KaoQin.this, AttendanceSummary.class);
                // The month title travels as the "time" extra.
                intent.putExtra("time", item.getTitle());
                LogUtil.info("传递的时间===" + item.getTitle());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(monthAdapter);

        //点击重试
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(KaoQin.this, "点击重试");
            }
        });

        // Starts in the Success state so the list view, not a placeholder, shows while the first
        // request is in flight.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        // pageNumber is the page number. The first page is 1 and each load-more adds one; every
        // request asks for a page size of 15.
        pageNumber = 1;
        ServerApi.queryDgTimePage("" + pageNumber, "15", presenter);
        showLoadingDialog("请稍等...").show();
    }


    /**
     * Both branches read the JSON field "datas" as a list of TalentKaoQinEntity; other ids fall
     * through the switch and are ignored.
     */
    @Override
    public void onSuccess2(String response, int id) throws JSONException {
        switch (id) {
            //考勤统计列表
            case 1356:
                JSONObject jsonObj = new JSONObject(response);
                // optString gives "" when "datas" is missing, and Gson returns null for an empty
                // string, so the null check below turns that case into an empty list.
                String datas = jsonObj.optString("datas");
                monthList = getGson().fromJson(datas, new com.google.gson.reflect.TypeToken<List<TalentKaoQinEntity>>() {
                }.getType());
                if (monthList == null) {
                    monthList = new ArrayList<>();
                }
                LogUtil.info("mArrayList====" + (monthList != null ? monthList.size() : 0) + ",,,," + monthList);

                //如果不是空的，则填充布局
                if (monthList != null && monthList.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    // setNewData hands the freshly parsed list to the adapter, keeping it the same
                    // instance as monthList for later appends.
                    monthAdapter.setNewData(monthList);
                    // If 15 rows or fewer do not fill the screen, load-more is switched off so it
                    // does not fire straight away on a short list.
                    monthAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchBlocked = false;
                    mRecyclerView.setAdapter(monthAdapter);
                } else {
                    // An empty first page shows the empty-state view; touch is unblocked here too,
                    // since onRefresh may have set it.
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    touchBlocked = false;
                    LogUtil.info("请求的数据是空的");
                }

                break;
            case 1357://加载更多的
                JSONObject moreJsonObj = new JSONObject(response);
                String moreDatas = moreJsonObj.optString("datas");
                List<TalentKaoQinEntity> moreMonths = getGson().fromJson(moreDatas, new com.google.gson.reflect.TypeToken<List<TalentKaoQinEntity>>() {
                }.getType());
                if (moreMonths == null) {
                    moreMonths = new ArrayList<>();
                }

                LogUtil.info("加载更多集合长度----" + moreMonths.size() + ",,,,," + moreMonths.toString());
                {
                    // An empty page means no more data: loadMoreEnd stops further load-more
                    // requests until the adapter is given new data.
                    if (moreMonths.size() == 0) {
                        monthAdapter.loadMoreEnd();
                    } else {
                        // Needs monthList to be non-empty. Only this one entry is compared,
                        // because a month can be split across two pages: if the list ends with
                        // title "5" and the new page holds "5" then "4", the days of the new "5"
                        // are appended to the existing "5" row and "4" becomes a new row.
                        TalentKaoQinEntity lastMonth = monthList.get(monthList.size() - 1);
                        LogUtil.info("entityt1的title===" + lastMonth.getTitle());
                        for (int i = 0; i < moreMonths.size(); i++) {
                            TalentKaoQinEntity month = moreMonths.get(i);
                            LogUtil.info("entityt的title===" + month.getTitle());
                            if (month.getTitle().equals(lastMonth.getTitle())) {
                                lastMonth.getDateList().addAll(month.getDateList());
                            } else {
                                monthList.add(month);
                            }
                        }
                        // notifyDataSetChanged, not an insert notice, because an existing row may
                        // have gained days as well as new rows being added.
                        monthAdapter.loadMoreComplete();
                        monthAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }

    }

    /**
     * On either request, failure leaves monthList as it was; for load-more, loadMoreComplete then
     * loadMoreEnd hides the footer and stops paging, even though pageNumber has already been
     * raised.
     */
    @Override
    public void onFailure(String message, String code, int id) throws JSONException {
        switch (id) {
            case 1356:
                LogUtil.info("考勤统计---" + code);
                LogUtil.info("考勤统计---" + message);
                loadingLayout.setStatus(LoadingLayout.Error);
                touchBlocked = false;
                break;
            case 1357:
                LogUtil.info("考勤统计--更多-" + code);
                LogUtil.info("考勤统计--更多-" + message);
                monthAdapter.loadMoreComplete();
                monthAdapter.loadMoreEnd();
                break;
        }
    }

    /**
     * Same handling as onFailure, but the first page also shows a no-network toast and the
     * No_Network state.
     */
    @Override
    public void onError2(int id) {
        switch (id) {
            case 1356:
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                touchBlocked = false;
                break;
            case 1357://加载更多的
                monthAdapter.loadMoreComplete();
                monthAdapter.loadMoreEnd();
                break;
        }

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }


    //按月统计考勤--单天的日期适配器
    class DayAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<TalentKaoQinEntity.DateList> dateList;

        public DayAdapter(Context context, ArrayList<TalentKaoQinEntity.DateList> dateList) {
            this.context = context;
            this.dateList = dateList;
        }

        @Override
        public int getCount() {

            return dateList.size();
        }

        @Override
        public Object getItem(int position) {
            return dateList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DayViewHolder holder;
            if (convertView == null) {
                holder = new DayViewHolder();
                // Inflating with a null parent means the root's layout params from aa_item_day are
                // not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.aa_item_day, null);
                holder.dayText = (TextView) convertView.findViewById(R.id.text_content);
                convertView.setTag(holder);
            } else {
                holder = (DayViewHolder) convertView.getTag();
            }
            TalentKaoQinEntity.DateList date = dateList.get(position);
            // Shows the day and the week joined by two spaces.
            holder.dayText.setText(date.getDay() + "  " + date.getWeek());
            return convertView;
        }


        class DayViewHolder {
            TextView dayText;
        }
    }


    //按月统计考勤--适配器
    class MonthAdapter extends BaseQuickAdapter<TalentKaoQinEntity, BaseViewHolder> {

        public MonthAdapter(int layoutResId, @Nullable List<TalentKaoQinEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TalentKaoQinEntity entity) {
            bindMonthItem(baseViewHolder, entity);
        }

        protected void bindMonthItem(BaseViewHolder baseViewHolder, TalentKaoQinEntity entity) {
            // The row heading is the title followed by "月考勤总结 >".
            baseViewHolder.setText(R.id.month, entity.getTitle() + "月考勤总结 >");
            MyListView myListView = (MyListView) baseViewHolder.getView(R.id.myListView);

            //填充所有日期
            if (entity.getDateList().size() > 0) {//集合是否有单天的数据--如果有数据，再显示listview
                myListView.setVisibility(View.VISIBLE);
                // The cast needs getDateList to return an ArrayList, which Gson gives for a List
                // field. A new DayAdapter is set on each bind because rows are recycled across
                // months.
                final DayAdapter dayAdapter = new DayAdapter(mContext, (ArrayList<TalentKaoQinEntity.DateList>) entity.getDateList());
                myListView.setAdapter(dayAdapter);
                //单个天的条目的点击
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        TalentKaoQinEntity.DateList dateList = (TalentKaoQinEntity.DateList) dayAdapter.getItem(position);
                        //点击后保存Id并进入详情页面
                        SpUtil.save(KaoQin.this, "timeId", dateList.getId());
                        LogUtil.info("保存的timeId====" + dateList.getId());

                        Intent intent = new Intent(KaoQin.this, AttendanceDetail.class);
                        startActivity(intent);
                    }
                });

            } else {
                // Hiding the nested list keeps a recycled row from showing days of a month bound
                // to it earlier.
                myListView.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Resets pageNumber to 1, empties the shared list and blocks touch before the request, so
     * nothing can be tapped until a first-page answer or error clears the block.
     */
    @Override
    public void onRefresh() {
        if (AppNetworkMgr.isNetworkConnected(this)) {
            pageNumber = 1;
            monthList.clear();
            monthAdapter.notifyDataSetChanged();
            touchBlocked = true;
            ServerApi.queryDgTimePage("" + pageNumber, "15", presenter);
            // The spinner is stopped as soon as the request is sent; the answer arrives later
            // through the callbacks.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {

        if (AppNetworkMgr.isNetworkConnected(this)) {
            pageNumber += 1;
            ServerApi.queryDgTimePageAlt("" + pageNumber, "15", presenter);
        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            // Without a network the footer is hidden and paging ends, and pageNumber stays as it
            // was.
            monthAdapter.loadMoreComplete();
            monthAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onClick(View view) {
        // Only the header's back area is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }
}
