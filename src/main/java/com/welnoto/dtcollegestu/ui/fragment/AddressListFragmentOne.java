/*
 * Shows the list of chat groups, pulling them from the server in pages through ServerApi. Page 1
 * is requested from initData, onResume, a network change and pull-to-refresh, and further pages
 * from the adapter's load-more callback. Every reply arrives in onSuccess2, onFailure or onError2
 * keyed by request id. groupList is shared between the adapter and the item-click handler, and
 * touchLocked keeps the list from taking touches while a refresh waits for page 1. Tapping a row
 * opens that group's chat through RongIM.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.GroupListEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group list with pull-to-refresh and paging, 8 items per page. pageNumber is the page number and
 * starts at 1. Id 1014 answers a first-page request and 1016 answers a next-page request.
 */
public class AddressListFragmentOne extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {

    /**
     * Views injected by the matching ViewBinding class; they are null until it runs.
     */
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private GroupListAdapter groupAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always resets paging and reloads page 1, on top of the request made in
        // initData.
        pageNumber = 1;
        ServerApi.selectAllTeamNumber("" + pageNumber, "" + 8, presenter);
        getBaseActivity().showLoadingDialog("").show();

    }

    /**
     * Backing list for the adapter and the click handler. The 1014 reply replaces it with a new
     * list and hands that list to setNewData, so positions read in onItemClick match the rows
     * shown.
     */
    private ArrayList<GroupListEntity> groupList = new ArrayList<>();

    /**
     * While true, the touch listener consumes every event, so the list cannot be scrolled or
     * tapped. onRefresh sets it, and every page-1 reply path (success, failure and error) clears
     * it.
     */
    private boolean touchLocked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addresslist_one;
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置动画效果
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(getActivity(), LinearLayoutManager.VERTICAL));
        // Returning true from onTouch consumes the event before the RecyclerView handles it.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchLocked;
            }
        });
        groupAdapter = new GroupListAdapter(R.layout.item_group, groupList);
        // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the last row comes into view.
        groupAdapter.setOnLoadMoreListener(this, mRecyclerView);
        groupAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupListEntity entity = groupList.get(position);
                RongIM.getInstance().startGroupChat(getActivity(),entity.getId(),entity.getTeam());
                LogUtil.info("群组聊天---id===="+entity.getId());
                LogUtil.info("群组聊天---name===="+entity.getTeam());
                // Stores "1" under "SingleOrGroup" after the group chat is started.
                SpUtil.put(getActivity(), "SingleOrGroup", "1");
            }

        });

        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRecyclerView.setAdapter(groupAdapter);

        // Tapping reload only shows a toast; no new request is sent from here.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.showToast(getBaseActivity(), "点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        pageNumber = 1;
        ServerApi.selectAllTeamNumber("" + pageNumber, "" + 8, presenter);
        getBaseActivity().showLoadingDialog("").show();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // A network change restarts paging from page 1.
        pageNumber = 1;
        ServerApi.selectAllTeamNumber("" + pageNumber, "" + 8, presenter);
        getBaseActivity().showLoadingDialog("").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }


    @Override
    public void onSuccess2(String result, int id) throws JSONException {
        JSONObject object = new JSONObject(result);
        switch (id) {

            // 小组列表第一页
            case 1014:
                // optString returns "" when "datas" is missing, and Gson yields null for empty
                // input, which the check below turns into an empty list.
                groupList = getGson().fromJson(object.optString("datas"), new TypeToken<List<GroupListEntity>>() {
                }.getType());
                if (groupList == null) {
                    groupList = new ArrayList<>();
                }
                if (groupList.size() > 0) {//验证是否有数据
                    loadingLayout.setStatus(LoadingLayout.Success);
                    groupAdapter.setNewData(groupList);
                    // When page 1 does not fill the screen, load-more is turned off so no page-2
                    // request follows.
                    groupAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchLocked = false;

                    mRecyclerView.setAdapter(groupAdapter);
                } else {
                    // An empty page 1 shows a toast and the Empty state, and the touch lock is
                    // released as on success.
                    ToastUtil.showToast(getActivity(), "暂无小组");
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    touchLocked = false;
                }
                break;
            // 小组列表更多
            case 1016:
                List<GroupListEntity> moreList =getGson().fromJson(object.optString("datas"),new TypeToken<List<GroupListEntity>>(){}.getType());;
                // An empty page ends paging. Otherwise the rows are appended: if page 2 returns 8
                // items they are added, and the next scroll to the bottom asks for page 3.
                if (moreList.size() == 0) {
                    groupAdapter.loadMoreEnd();
                } else {
                    groupAdapter.addData(moreList);
                    groupAdapter.loadMoreComplete();
                }
                break;
        }
    }



    @Override
    public void onFailure(String msg, String errorCode, int id) throws JSONException {
        switch (id){
            // A failed page 1 shows the Error state and unlocks touches so the list can be pulled
            // again.
            case 1014:
                LogUtil.info("小组列表---失败--"+errorCode);
                LogUtil.info("小组列表---失败--"+msg);
                touchLocked = false;
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1016:
                LogUtil.info("小组列表更多---失败--"+errorCode);
                LogUtil.info("小组列表更多---失败--"+msg);
                MessageUtil.showMessage(getActivity(),msg);
                // Undoes the increment made in onLoadMoreRequested, so a retry asks for the same
                // page: page 3 fails, the counter goes back to 2, and the retry raises it to 3
                // again.
                pageNumber--;
                groupAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onError2(int id) {
        switch (id){
            // A network error on page 1 shows the no-network state and releases the touch lock.
            case 1014:
                LogUtil.info("小组列表---网络错误");
                getBaseActivity().showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                touchLocked = false;
                break;
            case 1016:
                LogUtil.info("小组列表更多---网络错误");
                pageNumber--;
                groupAdapter.loadMoreFail();
                getBaseActivity().showNoNetToast();
                break;
        }
    }

    @Override
    public void onRefresh() {
        //判断网络状况
        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            pageNumber = 1;
            groupList.clear();
            groupAdapter.notifyDataSetChanged();
            touchLocked = true;
            ServerApi.selectAllTeamNumber("" + pageNumber, "" + 8, presenter);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        //判断网络状况
         if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            // The page number goes up before the request and is rolled back in onFailure or
            // onError2 if the request fails.
            pageNumber++;
            ServerApi.selectAllTeamNumberAlt("" + pageNumber, "" + 8, presenter);
        } else {
            // Without a connection, load-more is completed and then ended, so no further pages are
            // requested until page 1 is loaded again.
            ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
            groupAdapter.loadMoreComplete();
            groupAdapter.loadMoreEnd();
        }
    }


    //小组的adapter
    private class GroupListAdapter extends BaseQuickAdapter<GroupListEntity, BaseViewHolder> {

        public GroupListAdapter(int layoutResId, @Nullable List<GroupListEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, GroupListEntity group) {
            bindGroupItem(viewHolder, group);
        }

        /**
         * Uses the default avatar when the image string is empty or null; otherwise Glide loads it
         * into the avatar view. Both branches set the avatar, so a recycled row does not keep the
         * previous image.
         */
        protected void bindGroupItem(BaseViewHolder viewHolder, GroupListEntity group) {
            if ("".equals(group.getImg()) || group.getImg() == null) {
                viewHolder.setImageResource(R.id.iv_avatar, R.drawable.default_avatar);
            } else {
                Glide.with(mContext).load(group.getImg())
                        .into((ImageView) viewHolder.getView(R.id.iv_avatar));
            }
            // Fills the group name and creation time for the row.
            viewHolder.setText(R.id.tv_group_name, group.getTeam());
             viewHolder.setText(R.id.tv_group_time, group.getCreatTime());
        }

    }
}
