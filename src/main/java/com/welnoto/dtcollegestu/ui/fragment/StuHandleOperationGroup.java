/*
 * Shows a paged, pull-to-refresh list of assignments from ServerApi and opens WriteJob when a
 * row's action view is tapped. onResume, initData, onNetChanged and onRefresh reset pageNumber to
 * 1 and request the first page, and onLoadMoreRequested asks for the next page. Results come back
 * through onSuccess2, onFailure and onError2, where branch 1277 treats the data as a first page
 * and branch 1278 as an appended page. Shared state is pageNumber, the refreshing flag that blocks
 * touches, and gridItemId, which initViews must read before any other method uses it.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.TaskAndOperationData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.WriteJob;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Assignment list for the grid item saved under "GridViewItemId". Only "89" and "90" are handled:
 * any other value sends no request and ignores item clicks. Pages hold 12 items, and the first
 * page is pageNumber 1.
 */
public class StuHandleOperationGroup extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {

    /**
     * Callbacks switch this layout between the Success, Empty, Error and No_Network states.
     */
    @BindView(R.id.loadingEmpty)//自定义的加载布局
            LoadingLayout loadingLayout;
    @BindView(R.id.swipeLayout)//设置下拉刷新
            SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private JobAdapter jobAdapter;
    /**
     * Read once in initViews; requests, child clicks and row binding all branch on it.
     */
    private String gridItemId; //父页面点击传过来的值
    //是否在刷新
    private boolean refreshing = false;
    /**
     * Starts as the adapter's empty backing list; onSuccess2 replaces the field with each parsed
     * first page.
     */
    private ArrayList<TaskAndOperationData> jobList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operation_group;
    }

    @Override
    protected void initViews() {
        // The other lifecycle and paging methods call gridItemId.equals, so they depend on this
        // line having run.
        gridItemId = (String) SpUtil.get(getActivity(), "GridViewItemId", "");
        // Registers this fragment so that presenter results arrive in onSuccess2, onFailure and
        // onError2.
        presenter.setOnCallbackListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(getActivity(), LinearLayoutManager.VERTICAL));
        // Returning true consumes every touch, so the list can't be scrolled or tapped while
        // refreshing is true. Any result for the first page clears it.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return refreshing;
            }
        });
        // The adapter is only set on mRecyclerView once a non-empty first page arrives in
        // onSuccess2.
        jobAdapter = new JobAdapter(R.layout.item_handle_the_job, jobList);
        // The adapter calls onLoadMoreRequested when the user scrolls to the end of the list.
        jobAdapter.setOnLoadMoreListener(this, mRecyclerView);
        jobAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Whole-row taps do nothing; navigation uses the child views that bindJobItem registers.
        jobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Fires only for views registered with addOnClickListener: ifWork under "89" and
        // approvalBtn under "90". Both branches start WriteJob with the same extras.
        jobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskAndOperationData jobData = (TaskAndOperationData) adapter.getItem(position);
                if (gridItemId.equals("89")) {
                    Intent intent = new Intent(getActivity(), WriteJob.class);
                    intent.putExtra("ifWork", jobData.getIfwork()); //是否写了作业 0：未写     1：已写
                    intent.putExtra("zyId", jobData.getId());
                    startActivity(intent);
                } else if (gridItemId.equals("90")) {
                    Intent intent = new Intent(getActivity(), WriteJob.class);
                    intent.putExtra("ifWork", jobData.getIfwork()); //是否写了作业 0：未写     1：已写
                    intent.putExtra("zyId", jobData.getId());
                    startActivity(intent);
                }
            }
        });
        // The retry only shows a toast and sends no new request.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                //自定义loading布局时的重试事件
                ToastUtil.show(getBaseActivity(), "点击重试");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each visit restarts at the first page, whatever page load-more had reached.
        pageNumber = 1;
        if (gridItemId.equals("89")) {
            // "" + pageNumber turns the page number into text (1 gives "1"). The second argument is
            // the page size.
            ServerApi.queryTaskObjByTeam("" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        } else if (gridItemId.equals("90")) {
            ServerApi.queryTaskObjByTeam("" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        }
    }

    @Override
    protected void initData() {
        // Sends the same first-page request and loading dialog as onResume.
        pageNumber = 1;
        if (gridItemId.equals("89")) {
            ServerApi.queryTaskObjByTeam("" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        } else if (gridItemId.equals("90")) {
            ServerApi.queryTaskObjByTeam("" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Any change of network type reloads the first page, as long as the grid id is handled.
        pageNumber = 1;
        if (gridItemId.equals("89")) {
            ServerApi.queryTaskObjByTeam("" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        } else if (gridItemId.equals("90")) {
            ServerApi.queryTaskObjByTeam("" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        }
    }

    @Override
    protected void onNetDisconnected() {
        // Only the status layout changes; the rows already in the adapter stay.
        loadingLayout.setStatus(LoadingLayout.No_Network);//监听是否有网络
    }

    @Override
    public void onSuccess2(String response, int id) throws JSONException {
        switch (id) {
            case 1277:
                JSONObject jsonObject = new JSONObject(response);
                // The page is parsed from the "datas" field. A missing field gives an empty
                // string, which Gson turns into null, so the null check below covers that case.
                jobList = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<TaskAndOperationData>>() {
                }.getType());
                if (jobList != null && jobList.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    jobAdapter.setNewData(jobList);
                    // Turns off load-more when the rows don't fill the list, so a short first page
                    // doesn't trigger a request for page 2.
                    jobAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    refreshing = false;
                    // The adapter is attached only after its data is set, so an empty first result
                    // never attaches it.
                    mRecyclerView.setAdapter(jobAdapter);
                } else {
                    //显示加载分页空的布局
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    // Clearing the flag in every first-page branch, including onFailure and
                    // onError2, unblocks touches after a refresh.
                    refreshing = false;
                }
                break;
            case 1278:
                JSONObject moreJson = new JSONObject(response);
                List<TaskAndOperationData> moreJobs = getGson().fromJson(moreJson.optString("datas"), new TypeToken<List<TaskAndOperationData>>() {
                }.getType());
                // A null or empty page ends paging. Example with 30 items in total: pages 1 to 3
                // return 12, 12 and 6 rows, the scroll to the end asks for page 4, and its empty
                // result calls loadMoreEnd.
                if (moreJobs == null || moreJobs.size() == 0) {
                    jobAdapter.loadMoreEnd();
                } else {
                    // New rows are appended after the existing ones. Only a first-page result
                    // replaces the list.
                    jobAdapter.addData(moreJobs);
                    jobAdapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // A failed first page shows the error layout, and a failed later page stops load-more.
        switch (id) {
            case 1277:
                loadingLayout.setStatus(LoadingLayout.Error);//请求失败，加载重试的布局
                refreshing = false;
                break;
            case 1278:
                // pageNumber keeps the value onLoadMoreRequested raised; only a first-page reload
                // resets it.
                jobAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void onError2(int id) {
        // Network errors close the loading dialog for both request kinds. Only a first-page error
        // also changes the status layout.
        switch (id) {
            case 1277:
                getBaseActivity().dismissLoadingDialog();
                loadingLayout.setStatus(LoadingLayout.No_Network);//请求失败，加载重试的布局
                refreshing = false;
                break;
            case 1278:
                getBaseActivity().dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Rows are cleared before the request goes out, and refreshing stays true until a
        // first-page callback arrives, so the emptied list can't be touched meanwhile.
        if (gridItemId.equals("89")) {
            pageNumber = 1;
            jobAdapter.getData().clear();
            jobAdapter.notifyDataSetChanged();
            refreshing = true;
            ServerApi.queryTaskObjByTeam("" + pageNumber, String.valueOf(12), presenter);
            // The spinner is hidden at once; the loading state is tracked by the refreshing flag
            // instead.
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (gridItemId.equals("90")) {
            pageNumber = 1;
            jobAdapter.getData().clear();
            jobAdapter.notifyDataSetChanged();
            refreshing = true;
            ServerApi.queryTaskObjByTeam("" + pageNumber, String.valueOf(12), presenter);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (gridItemId.equals("89")) {
            // The counter goes up before the request: after a first page, pageNumber 1 becomes 2
            // and "2" is sent with size "12" through the separate Alt request.
            ++pageNumber;
            ServerApi.queryTaskObjByTeamAlt("" + pageNumber, String.valueOf(12), presenter);
        } else if (gridItemId.equals("90")) {
            ++pageNumber;
            ServerApi.queryTaskObjByTeamAlt("" + pageNumber, String.valueOf(12), presenter);
        }
    }

    /**
     * Declared as an inner class, so binding can read the fragment's gridItemId.
     */
    class JobAdapter extends BaseQuickAdapter<TaskAndOperationData, BaseViewHolder> {

        public JobAdapter(@LayoutRes int layoutResId, @Nullable List<TaskAndOperationData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TaskAndOperationData item) {
            bindJobItem(holder, item);
        }

        /**
         * Sets the title and publisher, then the review status: ifMarked "0" gives red text, "1"
         * gives green, and any other value leaves the view as it was.
         */
        protected void bindJobItem(BaseViewHolder holder, TaskAndOperationData item) {
            holder.setText(R.id.jobName, "作业标题：" + item.getTaskName());
            holder.setText(R.id.createPeopleName, "发布人：" + item.getCreateName());
            //判断该作业是否被批阅
            if (item.getIfMarked().equals("0")) {
                holder.setText(R.id.textStatus, "未批阅");
                holder.setTextColor(R.id.textStatus, Color.RED);
            } else if (item.getIfMarked().equals("1")) {
                holder.setText(R.id.textStatus, "已批阅");
                holder.setTextColor(R.id.textStatus, 0xff1dbe90);
            }

            // Under "89" the row shows the ifWork icon and hides approvalBtn; under "90" it shows
            // approvalBtn with text instead. Registering the click is what lets onItemChildClick
            // fire for that view.
            if (gridItemId.equals("89")) {
                holder.getView(R.id.ifWork).setVisibility(View.VISIBLE);
                holder.getView(R.id.approvalBtn).setVisibility(View.GONE);
                if (item.getIfwork().equals("0")) { //未写作业
                    holder.setImageResource(R.id.ifWork, R.drawable.stu_hadle_the_job_write_two);
                } else if (item.getIfwork().equals("1")) { //已写作业
                    holder.setImageResource(R.id.ifWork, R.drawable.stu_hadle_the_job_eye);
                }
                holder.addOnClickListener(R.id.ifWork).addOnLongClickListener(R.id.ifWork);
            } else if (gridItemId.equals("90")) {
                holder.getView(R.id.ifWork).setVisibility(View.GONE);
                holder.getView(R.id.approvalBtn).setVisibility(View.VISIBLE);
                if (item.getIfwork().equals("0")) { //未写作业
                    holder.setText(R.id.approvalBtn, "写作业");
                } else if (item.getIfwork().equals("1")) { //已写作业
                    holder.setText(R.id.approvalBtn, "查看批阅");
                }
                holder.addOnClickListener(R.id.approvalBtn).addOnLongClickListener(R.id.approvalBtn);
            }
        }
    }
}
