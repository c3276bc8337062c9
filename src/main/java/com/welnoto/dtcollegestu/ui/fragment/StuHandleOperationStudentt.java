/*
 * Shows a student's paged list of assignments, fetched through ServerApi with the presenter as
 * callback, and opens WriteJob for an assignment when its action view is tapped. The stored grid
 * item id picks the row variant: with "89" each row shows an icon, with "90" a text button, and
 * with any other value no request is sent and no row action is registered. Page 1 is requested on
 * resume, in initData and on network change; pull-to-refresh reloads page 1 and load-more asks for
 * the next page. Responses come back through onSuccess2, onFailure and onError2 keyed by request
 * code, where 1082 replaces the list and 1083 appends to it.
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
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.TaskAndOperationData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.WriteJob;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生端,处理作业,操作演练
 */
public class StuHandleOperationStudentt extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,ApiCallback.ApiListener {

    //表示布局的id
    private String gridItemId;

    /**
     * Handed to the adapter at construction; each 1082 response reassigns this field to the
     * freshly parsed list, but only a non-empty result is passed to the adapter, so an empty or
     * null result replaces the field while the adapter keeps its old data.
     */
    private ArrayList<TaskAndOperationData> taskList = new ArrayList<>();

    private JobAdapter adapter;

    /**
     * Student id read in initData from RequestHelper's parameters and sent with every query.
     */
    String userId;

    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * While true, the touch listener consumes every touch on the list. onRefresh sets it, and any
     * 1082 response, failure or network error clears it.
     */
    private boolean touchBlocked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operation_personal;
    }

    @Override
    protected void initViews() {
        //获取布局的Id,不同的id,不同的样式
        gridItemId = (String) SpUtil.get(getActivity(), "GridViewItemId", "");
        // Registers this fragment as the presenter's callback so query results reach onSuccess2,
        // onFailure and onError2; the presenter is passed to every request, so this must be set
        // before any request goes out.
        presenter.setOnCallbackListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(getActivity(), LinearLayoutManager.VERTICAL));

        // The listener runs before the RecyclerView's own touch handling, so while it returns true
        // the list neither scrolls nor passes taps to its rows.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });

        //recyclerView初始化设置
        adapter = new JobAdapter(R.layout.item_handle_the_job,taskList);
        // Paging is driven by pageNumber: each load-more bumps the page, and 1083 results are
        // appended.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //添加点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both layout variants start WriteJob the same way; only the child views
                // registered in fillItemView (the ifWork icon for "89", approvalBtn for "90")
                // reach this listener, and position indexes the adapter's current data.
                TaskAndOperationData task = (TaskAndOperationData) adapter.getItem(position);
                if (gridItemId.equals("89")){
                    Intent intent = new Intent(getActivity(),WriteJob.class);
                    intent.putExtra("ifWork",task.getIfwork());
                    intent.putExtra("zyId",task.getId());
                    startActivity(intent);
                }else if (gridItemId.equals("90")){
                    Intent intent = new Intent(getActivity(), WriteJob.class);
                    intent.putExtra("ifWork",task.getIfwork());
                    intent.putExtra("zyId",task.getId());
                    startActivity(intent);
                }
            }
        });

        //点击重试
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //点击重试事件
                ToastUtil.showToast(getBaseActivity(),"点击重试");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts at page 1 with a page size of 12, so coming back to this screen reloads the
        // first page and drops any pages added by scrolling once that response arrives; gridItemId
        // and userId must already be set by initViews and initData.
        pageNumber = 1;
        if (gridItemId.equals("89")){
            ServerApi.queryTaskObjByStu(userId, String.valueOf(1), "" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        }else if (gridItemId.equals("90")){
            ServerApi.queryTaskObjByStu(userId, String.valueOf(1), "" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        }
    }

    @Override
    protected void initData() {
        //获取学生登录Id
        userId = RequestHelper.buildParams(MainApplication.getAppContext()).get("userId");
        LogUtil.info("学生端userId===" + userId);
        // Resets paging and, for the two known layouts, requests the first page; gridItemId must
        // already have been read in initViews or the equals calls fail.
        pageNumber = 1;
        if (gridItemId.equals("89")){
            ServerApi.queryTaskObjByStu(userId, String.valueOf(1), "" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        }else if (gridItemId.equals("90")){
            ServerApi.queryTaskObjByStu(userId, String.valueOf(1), "" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        //重新加载网络数据
        pageNumber = 1;
        // Reloads from page 1 on every connectivity change so a list left in the error or
        // no-network state can fill again.
        if (gridItemId.equals("89")){
            ServerApi.queryTaskObjByStu(userId, String.valueOf(1), "" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        }else if (gridItemId.equals("90")){
            ServerApi.queryTaskObjByStu(userId, String.valueOf(1), "" + pageNumber, String.valueOf(12), presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        }
    }

    @Override
    protected void onNetDisconnected() {
        // Only switches the placeholder; the rows, the adapter and pageNumber stay as they were.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String responseValue, int requestCode) throws JSONException {
        // Request code 1082 replaces the whole list and 1083 appends one page; any other code is
        // ignored.
        switch (requestCode) {
            //查询某作业目录下，作业对象-学生端-处理作业
            case 1082:
                JSONObject json = new JSONObject(responseValue);
                // optString returns an empty string when "datas" is absent, and Gson parses that
                // to null, so a missing key lands in the empty branch just like an empty array.
                taskList = getGson().fromJson(json.optString("datas"),
                        new TypeToken<List<TaskAndOperationData>>(){}.getType());
                if (taskList != null && taskList.size() > 0) {
                   loadingLayout.setStatus(LoadingLayout.Success);
                   adapter.setNewData(taskList);
                   // Turns load-more off when the rows don't fill the visible list, for example 5
                   // items on a tall screen, so the footer doesn't request page 2 at once.
                   adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                   touchBlocked = false;
                   // The adapter is attached to the RecyclerView only here, so until the first
                   // non-empty 1082 response the list shows no rows and load-more cannot fire.
                   mRecyclerView.setAdapter(adapter);
                } else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    touchBlocked = false;
                }
                break;
            //查询某作业目录下，作业对象-学生端-处理作业上拉加载
            case 1083:
                JSONObject moreJson = new JSONObject(responseValue);
                List<TaskAndOperationData> list = getGson().fromJson(
                        moreJson.optString("datas"),
                        new TypeToken<List<TaskAndOperationData>>() {}.getType());
                //添加数据
                if (list == null || list.size() == 0) {
                    // An empty or missing page puts the footer in its end state, so no further
                    // page is requested from it.
                    adapter.loadMoreEnd();
                } else {
                    // New rows go after the existing ones; loadMoreComplete lets the footer ask
                    // for the next page the next time the list is scrolled to its end.
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void onFailure(String errorDesc, String errorDescDetail, int requestCode) throws JSONException {
        switch (requestCode) {
            //查询某作业目录下，作业对象-学生端-处理作业
            case 1082:
                // A failed first-page query shows the error placeholder and leaves the adapter's
                // rows as they were.
                loadingLayout.setStatus(LoadingLayout.Error);
                touchBlocked = false;
                break;
            //查询某作业目录下，作业对象-学生端-处理作业上拉加载
            case 1083:
                // A failed page ends load-more instead of offering a retry, and pageNumber keeps
                // its incremented value.
                adapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            //查询某作业目录下，作业对象-学生端-处理作业
            case 1082:
                getBaseActivity().dismissLoadingDialog();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                touchBlocked = false;
                break;
            //查询某作业目录下，作业对象-学生端-处理作业上拉加载
            case 1083:
                getBaseActivity().dismissLoadingDialog();
                // Undoes the increment from onLoadMoreRequested so the retry asks for the same
                // page: from page 2, a failed request for page 3 sets pageNumber back to 2, and
                // tapping the failed footer requests page 3 again.
                pageNumber--;
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (gridItemId.equals("89")){
            // Empties the rows at once and blocks touches until the 1082 answer arrives, so no tap
            // can hit a position in the emptied list; this request passes "0" as the second
            // argument where the first-page loads pass "1".
            pageNumber = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            touchBlocked = true;
            ServerApi.queryTaskObjByStu(userId, String.valueOf(0), "" + pageNumber, String.valueOf(12), presenter);
            // The swipe spinner is hidden right after the request is sent, not when its response
            // arrives.
            mSwipeRefreshLayout.setRefreshing(false);
        }else if (gridItemId.equals("90")){
            pageNumber = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            touchBlocked = true;
            ServerApi.queryTaskObjByStu(userId, String.valueOf(0), "" + pageNumber, String.valueOf(12), presenter);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (gridItemId.equals("89")){
            // The page is bumped before it is requested; onError2 reverts the bump when the
            // request errors, onFailure does not.
            pageNumber ++;
            ServerApi.queryTaskObjByStuAlt(userId, String.valueOf(0), "" + pageNumber, String.valueOf(12), presenter);
        }else if (gridItemId.equals("90")){
            pageNumber ++;
            ServerApi.queryTaskObjByStuAlt(userId, String.valueOf(0), "" + pageNumber, String.valueOf(12), presenter);
        }
    }

    /**
     * Row adapter whose convert delegates to fillItemView; it reads the fragment's gridItemId, so
     * it is an inner class with access to the enclosing fragment.
     */
    class JobAdapter extends BaseQuickAdapter<TaskAndOperationData, BaseViewHolder> {
        public JobAdapter(@LayoutRes int layoutResId, @Nullable List<TaskAndOperationData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskAndOperationData item) {
            fillItemView(helper, item);
        }

        /**
         * Sets the title and publisher text, then by gridItemId shows either the ifWork icon
         * ("89") or approvalBtn ("90") and styles the status by ifMarked: "0" is shown as unmarked
         * in red, "1" as marked in a fixed ARGB color with a different icon or button label. A
         * value other than "0" or "1" changes none of the status and action views, while the click
         * listeners are still registered.
         */
        protected void fillItemView(BaseViewHolder holder, TaskAndOperationData item) {
            // 标题
            holder.setText(R.id.jobName,"作业标题："+item.getTaskName());
            holder.setText(R.id.createPeopleName,"发布人："+item.getCreateName());

            if (gridItemId.equals("89")) {
                if (item.getIfMarked().equals("0")) {
                    holder.getView(R.id.ifWork).setVisibility(View.VISIBLE);
                    holder.getView(R.id.approvalBtn).setVisibility(View.GONE);
                    holder.setText(R.id.textStatus, "未批阅");
                    holder.setTextColor(R.id.textStatus, Color.RED);
                    holder.setImageResource(R.id.ifWork, R.drawable.stu_hadle_the_job_write_two);
                } else if (item.getIfMarked().equals("1")){
                    holder.getView(R.id.ifWork).setVisibility(View.VISIBLE);
                    holder.getView(R.id.approvalBtn).setVisibility(View.GONE);
                    holder.setText(R.id.textStatus, "已批阅");
                    holder.setTextColor(R.id.textStatus, 0xFF1DBE90);
                    holder.setImageResource(R.id.ifWork, R.drawable.stu_hadle_the_job_eye);
                }
                //添加事件监听
                holder.addOnClickListener(R.id.ifWork);
                //添加长按监听
                holder.addOnLongClickListener(R.id.ifWork);
            }else if (gridItemId.equals("90")){
                // In this variant the icon is hidden and approvalBtn carries the action; its label
                // switches from "写作业" to "查看批阅" once the work is marked.
                if (item.getIfMarked().equals("0")) {
                    holder.getView(R.id.ifWork).setVisibility(View.GONE);
                    holder.getView(R.id.approvalBtn).setVisibility(View.VISIBLE);
                    holder.setText(R.id.textStatus, "未批阅");
                    holder.setTextColor(R.id.textStatus, Color.RED);
                    holder.setText(R.id.approvalBtn, "写作业");
                } else if (item.getIfMarked().equals("1")){
                    holder.getView(R.id.ifWork).setVisibility(View.GONE);
                    holder.getView(R.id.approvalBtn).setVisibility(View.VISIBLE);
                    holder.setText(R.id.textStatus, "已批阅");
                    holder.setTextColor(R.id.textStatus, 0xFF1DBE90);
                    holder.setText(R.id.approvalBtn, "查看批阅");
                }
                //添加事件监听
                holder.addOnClickListener(R.id.approvalBtn);
                //添加长按监听
                holder.addOnLongClickListener(R.id.approvalBtn);
            }
        }
    }



}
