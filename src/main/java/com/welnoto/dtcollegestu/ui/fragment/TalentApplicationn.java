/*
 * Shows a list of menu groups, each a header with a grid of entries, and opens a screen for the
 * tapped entry. Two kinds of presenter callback feed it. Branch 1374 fills talentList and the
 * adapter. Branch 1386 sets planStatus and proState, which the grid click handler reads to decide
 * whether an entry may open. initViews registers the fragment as the presenter's listener and
 * builds the adapter, so it has to run before initData sends requests. Pull-to-refresh clears the
 * list and blocks list touches until the next 1374 callback clears touchBlocked.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.CurentPracticePlanEntity;
import com.welnoto.dtcollegestu.entity.TalentApplicationnEntityTwo;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.live.business_management.BusinessManagementList;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.Attendance;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.PracticeLogs;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.PracticePlanDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_report.PracticeReportDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.pre_job_training.PreJobTrainingList;
import com.welnoto.dtcollegestu.ui.activitys.live.remote_guidance.ProblemList;
import com.welnoto.dtcollegestu.ui.activitys.live.talent_applicationnn.TalentApplicationnActivity;
import com.welnoto.dtcollegestu.ui.activitys.live.warning_management.WarningManagementList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：人才应用
 */

public class TalentApplicationn extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    //内容--实体
    private List<TalentApplicationnEntityTwo> talentList = new ArrayList<TalentApplicationnEntityTwo>();
    //adapter
    private HeaderAdapter adapter;

    /**
     * Read by the list's touch listener. While it is true the list swallows every touch. onRefresh
     * sets it, and any list response, failure or network error clears it.
     */
    private boolean touchBlocked = false;


    /**
     * Holds -1 before any plan answer or after a network error, 1 after a 1386 success and 2 after
     * a 1386 failure; grid clicks are gated on it.
     */
    private int planStatus = -1;//标志实习计划有没有的
    /**
     * Copied from the plan entity on a 1386 success. The attendance entry opens only when it
     * equals "3", so the empty start value keeps it closed.
     */
    private String proState = "";//标志实习计划是否开始了




    /**
     * @return 获取布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talent_applicationn;
    }

    /**
     * Fragment 暂停，点击其从而跳转其他Fragment的时候在回调回来时生效
     */
    @Override
    public void onResume() {
        super.onResume();
        // Plan status is fetched again on every resume, so planStatus and proState are refreshed
        // after returning from a screen opened from the grid.
        ServerApi.runDgInterProgramDirect(presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void initViews() {
        // Registering here routes onSuccess2, onFailure and onError2 for this fragment's requests
        // back into this class.
        presenter.setOnCallbackListener(this);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // 刷新期间拦截列表的触摸事件
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes the event, so while touchBlocked is set the list neither
                // scrolls nor takes taps.
                return touchBlocked;
            }
        });

        // The adapter starts on the same talentList object; onSuccess2 later swaps in a new list
        // through setNewData.
        adapter = new HeaderAdapter(R.layout.item_talent_yy_header, talentList);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        //recyclerview单个Item的Click，quickadaper封装了根据此设置点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item taps only show the offline toast; navigation comes from the grid inside
                // each item.
                if (!AppNetworkMgr.isNetworkConnected(getActivity())) {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
            }
        });

        //recyclerview单个Item的子View的Click，事实上quickadapter对子view的点击也是对item的监听，推荐使用这个
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.setAdapter(adapter);

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload only shows a toast and sends no new request, so an error or no-network
                // state stays until a pull-to-refresh.
                ToastUtil.show(getActivity(), "点击重试");
            }
        });
        // Starts in the success state, so the empty list shows instead of an error or empty page
        // before data arrives.
        loadingLayout.setStatus(LoadingLayout.Success);

    }

    @Override
    protected void initData() {
        ServerApi.runDgInterProgramDirect(presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();

        // Page is reset to 1 before the list query; onLoadMoreRequested never asks for a second
        // page.
        pageNumber = 1;
        ServerApi.queryDgTreeList(presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void lazyLoad() {

    }
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
    }

    @Override
    protected void onNetDisconnected() {
    }




    @Override
    public void onClick(View v) {
    }


    @Override
    public void onSuccess2(String responseStr, int requestId) throws JSONException {
        JSONObject jsonObj;
        switch (requestId) {
            case 1374:
                jsonObj = new JSONObject(responseStr);
                // optString gives "" when "datas" is missing, and Gson returns null for empty
                // input. talentList can therefore become null here, which the check below and
                // onRefresh both guard against.
                talentList = getGson().fromJson(jsonObj.optString("datas")
                        , new TypeToken<List<TalentApplicationnEntityTwo>>() {
                        }.getType());
                if (talentList != null && talentList.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);//成功的布局
                    //数据
                    adapter.setNewData(talentList);
                    // When the items do not fill the screen, this turns load-more off so
                    // onLoadMoreRequested is not triggered for nothing.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);

                } else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    touchBlocked = false;
                }
                break;
            case 1386:

                planStatus = 1;
                LogUtil.info("已经创建了实习计划tagg======" + planStatus);
                // Any success in this branch counts as having a plan. proState is then read from
                // the parsed entity for the attendance check.
                CurentPracticePlanEntity plan = JsonUtils.fromJson(responseStr, CurentPracticePlanEntity.class);
                proState = plan.getProState();
                LogUtil.info("是否执行了的状态----" + plan.getProState());
                break;
        }

    }

    @Override
    public void onFailure(String alert, String code, int requestId) throws JSONException {
        switch (requestId) {
            case 1374:

                LogUtil.info("人才--应用--列表===" + code);
                LogUtil.info("人才--应用--列表===" + alert);

                // Error state on the loading layout; touchBlocked is cleared so a refresh can be
                // pulled again.
                loadingLayout.setStatus(LoadingLayout.Error);
                touchBlocked = false;
                break;
            case 1386:
                // A failure answer marks that no plan exists, so only the plan entry stays usable
                // in the grid.
                planStatus = 2;
                LogUtil.info("没有创建实习计划tagg======" + planStatus);
                break;
        }

    }

    @Override
    public void onError2(int requestId) {
        switch (requestId) {
            case 1374:
                getBaseActivity().showNoNetToast();

                // No-network state for the list, with touches released as in the other outcomes.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                touchBlocked = false;
                break;
            case 1386:
                // On a network error the status goes back to -1, where grid clicks only log and
                // open nothing.
                planStatus = -1;
                LogUtil.info("判断是否有实习计划======" + planStatus);
                break;
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            pageNumber = 1;
            if (talentList != null) {
                talentList.clear();
                // Clears the list the adapter holds, so the old rows vanish at once. After a
                // response, that list is the Gson list passed to setNewData.
                adapter.notifyDataSetChanged();
            }
            // Touches stay blocked until the list request finishes.
            touchBlocked = true;
            ServerApi.queryDgTreeList(presenter);
            // The spinner stops straight away; touchBlocked, not the spinner, marks the wait for
            // the response.
            mSwipeRefreshLayout.setRefreshing(false);

        } else {
            ToastUtil.show(getActivity(), getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 没有更多数据，直接结束加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Paging is not used: the first load-more request is completed and marked as ended, which
        // shows the end state.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

    /**
     * Binds one header row per entity. Because the BaseQuickAdapter type is raw, convert receives
     * Object and casts it before binding.
     */
    class HeaderAdapter extends BaseQuickAdapter {


        public HeaderAdapter(int layoutResId, @Nullable List<TalentApplicationnEntityTwo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, Object item) {
            bindHeader(helper, (TalentApplicationnEntityTwo) item);//Item的布局
        }

        protected void bindHeader(final BaseViewHolder helper, TalentApplicationnEntityTwo item) {
            helper.setText(R.id.headerName, item.getMenuName());
            List<TalentApplicationnEntityTwo.Children> talentChildrenList = item.getChildren();

            // Children must be non-null here; a size of 0 hides the grid.
            int length = talentChildrenList.size();//长度

            MyGridView gridView = (MyGridView) helper.getView(R.id.talent_applicationn_gridview);

            if (length > 0) {
                gridView.setVisibility(View.VISIBLE);

                // A new grid adapter is built on each bind, and the click listener reads entities
                // through it, so a position always maps to this header's children.
                final MenuGridAdapter gridAdapter = new MenuGridAdapter(mContext, talentChildrenList);
                gridView.setAdapter(gridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        TalentApplicationnEntityTwo.Children enity = (TalentApplicationnEntityTwo.Children) gridAdapter.getItem(position);
                        // Type "0" entries open native screens chosen by id. Type "1" entries open
                        // TalentApplicationnActivity with the entry's url.
                        if (enity.getType().equals("0")) {
                            // With a plan, each listed id opens its screen; ids not listed do
                            // nothing.
                            if (planStatus == 1) {
                                if (enity.getId().equals("19")) {//签到签退 完成
                                    // Attendance needs proState "3"; any other value only shows a
                                    // toast.
                                    if (proState.equals("3")) {
                                        Intent intent = new Intent(getActivity(), Attendance.class);
                                        startActivity(intent);
                                    } else {
                                        ToastUtil.show(getActivity(), "还没有开始实习，不可进行签到，签退");
                                    }

                                } else if (enity.getId().equals("20")) {//1.实习进度:实习日志，按天写
                                    Intent intent = new Intent(getActivity(), PracticeLogs.class);// 实习日志
                                    startActivity(intent);

                                } else if (enity.getId().equals("18")) {//2.实习计划
                                    Intent intent = new Intent(getActivity(), PracticePlanDetails.class);// 实习计划
                                    startActivity(intent);

                                } else if (enity.getId().equals("21")) {//3.远程指导
                                    Intent intent = new Intent(getActivity(), ProblemList.class);// 远程指导
                                    startActivity(intent);

                                } else if (enity.getId().equals("24")) {//入岗前培训
                                    Intent intent = new Intent(getActivity(), PreJobTrainingList.class);// 入岗前培训
                                    startActivity(intent);

                                } else if (enity.getId().equals("23")) {////6.事务管理
                                    Intent intent = new Intent(getActivity(), BusinessManagementList.class);// 事务管理
                                    startActivity(intent);

                                } else if (enity.getId().equals("22")) {////7.预警管理
                                    Intent intent = new Intent(getActivity(), WarningManagementList.class);// 预警管理
                                    startActivity(intent);

                                } else if (enity.getId().equals("28")) {////8.1实习总结报告
                                    Intent intent = new Intent(getActivity(), PracticeReportDetails.class);// 实习报告
                                    startActivity(intent);

                                }
                            } else if (planStatus == 2) {//判断是否创建实习计划的有参的回掉函数
                                // Without a plan, only id "18" opens; every other type "0" entry
                                // shows a toast.
                                if (enity.getId().equals("18")) {//2.实习计划
                                    Intent intent = new Intent(getActivity(), PracticePlanDetails.class);// 实习计划
                                    startActivity(intent);
                                } else {//没有实习计划，只能去实习计划
                                    ToastUtil.show(getActivity(), "要有正在执行的实习计划才可以进行其他操作。");
                                }

                            } else {
                                LogUtil.info("tagg===-1,还是初始值");
                            }


                        } else if (enity.getType().equals("1")) {
                            if (planStatus == 1) {
                                // Calling equals on the literal keeps a null url from throwing,
                                // and the null check then catches it. Both an empty and a null url
                                // give the "not open yet" toast.
                                if (("").equals(enity.getUrl()) || enity.getUrl() == null) {
                                    ToastUtil.show(getActivity(), "暂未开通");
                                } else {
                                    Intent intent=new Intent(getActivity(), TalentApplicationnActivity.class);// 跳转
                                    // The receiving activity has to read these exact key
                                    // spellings, "urll" and "munuName".
                                    intent.putExtra("urll",enity.getUrl());
                                    intent.putExtra("munuName",enity.getMenuName());
                                    LogUtil.info("传递的url==="+enity.getUrl());

                                    startActivity(intent);
                                }
                            } else if (planStatus == 2) {//判断是否创建实习计划的有参的回掉函数
                                ToastUtil.show(getActivity(), "要有正在执行的实习计划才可以进行其他操作。");
                            } else {
                                LogUtil.info("tagg===-1,还是初始值");
                            }

                        }
                    }
                });
            } else {
                gridView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Plain adapter for the grid inside a header; each cell shows the icon and menu name of one
     * child.
     */
    class MenuGridAdapter extends BaseAdapter {

        private Context context;
        private List<TalentApplicationnEntityTwo.Children> lists;

        public MenuGridAdapter(Context context, List<TalentApplicationnEntityTwo.Children> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public int getCount() {
            // Counts the list passed in, which is the header entity's own children list.
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflates only when no view is recycled. The holder is stored as a tag, so reused
                // cells skip the findViewById calls.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_talent_yy_content, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv);
                holder.name = (TextView) convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final TalentApplicationnEntityTwo.Children entity = lists.get(position);


            // menuCodes is used as the Glide image source; an empty value shows the placeholder
            // drawable instead.
            if (entity.getMenuCodes().equals("")) {
                holder.icon.setImageResource(R.drawable.empty_photo);
            } else {
                Glide.with(context).load(entity.getMenuCodes()).into(holder.icon);
            }

            holder.name.setText(entity.getMenuName());
            return convertView;
        }


        class ViewHolder {
            ImageView icon;
            TextView name;
        }
    }


}
