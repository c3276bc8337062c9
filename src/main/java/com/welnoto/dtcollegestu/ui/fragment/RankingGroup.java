/*
 * Shows a paged team ranking as a pull-to-refresh list. initViews reads the stored resource id,
 * wires the refresh, load-more and touch listeners, and builds the adapter. initData and
 * onNetChanged then request page 1. Replies come back by request code in onSuccess2, onFailure and
 * onError2, which replace or append rows, set the loading layout's state and clear touchBlocked.
 * pageNumber tracks the last page asked for and is shared by refresh, load-more and the error
 * path.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.RankingGroupEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线课堂-团队排行
 */

public class RankingGroup extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Built in initViews over rankingList. It is attached to the RecyclerView only when a
     * non-empty first page arrives.
     */
    private RankingAdapter adapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    // 刷新期间屏蔽列表的触摸事件
    private boolean touchBlocked = false;
    /**
     * Each first-page reply replaces this list with a new one rather than refilling it. onRefresh
     * clears it in place before fetching again.
     */
    private List<RankingGroupEntity> rankingList = new ArrayList<>();
    /**
     * Read from shared preferences under "resourcesRid" in initViews, and sent with every page
     * request.
     */
    private String resourceRid;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /**
     * Left empty because the first page is requested from initData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rangking_gruop;
    }


    @Override
    protected void initViews() {
        // Makes this fragment the presenter's listener, so onSuccess2, onFailure and onError2
        // receive the replies. It is set before any request in this class is sent.
        presenter.setOnCallbackListener(this);
        resourceRid = (String) SpUtil.get(getActivity(),"resourcesRid","");
        LogUtil.info("取出的rid====" + resourceRid);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Returning true consumes the touch, so the list cannot be scrolled or tapped while
        // touchBlocked is set. It is set on refresh and cleared by any answer or error for tag
        // 1316.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });
        LogUtil.info("刚开始加载的时候mList的长度======" + rankingList.size());
        adapter = new RankingAdapter(R.layout.item_online_ranking, rankingList);
        // Paging state: pageNumber is the page number, starting at 1, and every request asks for 15
        // rows.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.info("item的postition====" + position);
            }
        });

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(getBaseActivity(), "点击重试");
            }
        });
        // Starts in the success state so the list area stays visible while the first page loads.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        // Paging restarts at page 1, and each request asks for 15 rows.
        pageNumber = 1;
        ServerApi.queryTeamRichList(resourceRid, "" + pageNumber, String.valueOf(15), this.presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Calling initViews again builds a new adapter over rankingList and registers every
        // listener again before page 1 is re-requested.
        loadingLayout.setStatus(LoadingLayout.Success);
        initViews();
        pageNumber = 1;
        ServerApi.queryTeamRichList(resourceRid, "" + pageNumber, String.valueOf(15), this.presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // Only the loading layout's state changes here. No request is made until onNetChanged
        // runs.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onClick(View v) {

    }

    // 1316: 首次加载/刷新, 1317: 加载更多
    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {
        JSONObject jsonObject;
        switch (requestCode) {
            case 1316:
                jsonObject = new JSONObject(result);
                // optString returns an empty string when "datas" is absent, and Gson parses that
                // to null. The null is then replaced by an empty list so the size check below
                // cannot throw.
                rankingList = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<RankingGroupEntity>>() {
                }.getType());
                if (rankingList == null) {
                    rankingList = new ArrayList<>();
                }
                if (rankingList != null && rankingList.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    // setNewData shows the page. disableLoadMoreIfNotFullPage then turns load-more
                    // off when the rows do not fill the list, so a short first page does not at
                    // once trigger a request for page 2.
                    adapter.setNewData(rankingList);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);
                } else {
                    // No rows at all, so the empty state is shown instead of the list.
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    touchBlocked = false;
                }
                break;
            case 1317:
                jsonObject = new JSONObject(result);
                List<RankingGroupEntity> list = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<RankingGroupEntity>>() {
                }.getType());
                // An empty or missing next page means the ranking has run out. loadMoreEnd shows
                // the end footer and stops further load-more calls.
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    LogUtil.info("加载更多集合长度----" + list.size());
                    // Appends after the rows already shown. loadMoreComplete resets the footer so
                    // the next scroll to the bottom can ask for the following page.
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
                break;

        }
    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1316:
                LogUtil.info("在线课堂--团队排行---失败--" + code);
                LogUtil.info("在线课堂--团队排行---失败--" + message);
                // A server-side failure on the first page switches to the error state and unblocks
                // touches so the user is not left stuck.
                loadingLayout.setStatus(LoadingLayout.Error);
                touchBlocked = false;
                break;
            case 1317:
                // A failed next page ends paging rather than offering a retry, and pageNumber
                // stays at the page that failed.
                adapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1316:
                // Network error on the first page: shows the no-network state, unblocks touches
                // and closes the loading dialog that initData or onNetChanged opened.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                touchBlocked = false;
                getBaseActivity().dismissLoadingDialog();
                break;
            case 1317:
                // Steps pageNumber back so the next load-more asks for the same page. For example,
                // page 3 fails, pageNumber returns to 2, and the next request raises it to 3
                // again.
                pageNumber = pageNumber - 1;
                adapter.loadMoreFail();
                getBaseActivity().dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh only proceeds when a connection exists. Otherwise a toast is shown and the
        // spinner is stopped.
        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            pageNumber = 1;
            if (rankingList != null) {
                // Empties the shown rows at once so stale rankings are not visible while page 1 is
                // fetched again.
                rankingList.clear();
                adapter.notifyDataSetChanged();
            }
            // List touches stay blocked until the reloaded first page is answered.
            touchBlocked = true;
            ServerApi.queryTeamRichList(resourceRid, "" + pageNumber, String.valueOf(15), this.presenter);
            // The spinner is stopped right after sending, not on reply. While the request is in
            // flight, the blocked touches are the only hold on the list.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.show(getActivity(), getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            // Advances before requesting, e.g. from 1 to 2 after the first page. onError2 undoes
            // this step if the request errors.
            pageNumber = pageNumber + 1;
            ServerApi.queryTeamRichListAlt(resourceRid, "" + pageNumber, String.valueOf(15), this.presenter);
        } else {
            ToastUtil.show(getActivity(), getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Fills item_online_ranking rows from RankingGroupEntity items through bindItem.
     */
    class RankingAdapter extends BaseQuickAdapter<RankingGroupEntity, BaseViewHolder> {

        public RankingAdapter(@LayoutRes int layoutResId, @Nullable List<RankingGroupEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RankingGroupEntity item) {
            bindItem(holder, item);
        }

        // 前三名显示奖牌和彩色背景, 其余显示名次
        protected void bindItem(BaseViewHolder holder, RankingGroupEntity item) {
            LinearLayout linearBg = (LinearLayout) holder.getView(R.id.linearBg);
            View lineView = holder.getView(R.id.lineView);
            RelativeLayout textRelative = (RelativeLayout) holder.getView(R.id.textRelative);
            TextView mingCi = (TextView) holder.getView(R.id.mingCi);
            ImageView jiangpai = (ImageView) holder.getView(R.id.jiangpai);
            TextView name = (TextView) holder.getView(R.id.name);
            TextView caifuzhi = (TextView) holder.getView(R.id.caifuzhi);
            ImageView jinBiImage = (ImageView) holder.getView(R.id.jinBiImage);
            // Styling goes by the row's position in the list, not by the item's own rank value.
            // Rows 0, 1 and 2 get the gold, silver and bronze medals on red, yellow and blue
            // backgrounds, with white text.
            if (holder.getPosition() == 0 ) {
                linearBg.setBackgroundResource(R.drawable.shape_linearlayout_two_bgred);
                lineView.setVisibility(View.GONE);
                jinBiImage.setVisibility(View.VISIBLE);
                textRelative.setVisibility(View.GONE);
                mingCi.setVisibility(View.GONE);
                jiangpai.setVisibility(View.VISIBLE);
                jiangpai.setImageResource(R.drawable.ranking_medal_gold);
                name.setText(item.getTeam());
                name.setTextColor(Color.WHITE);
                caifuzhi.setText(item.getWealthValue());
                caifuzhi.setTextColor(Color.WHITE);

            } else if (holder.getPosition() == 1) {
                linearBg.setBackgroundResource(R.drawable.shape_linearlayout_two_bgyellow);
                lineView.setVisibility(View.GONE);
                jinBiImage.setVisibility(View.VISIBLE);
                textRelative.setVisibility(View.GONE);
                mingCi.setVisibility(View.GONE);
                jiangpai.setVisibility(View.VISIBLE);
                jiangpai.setImageResource(R.drawable.ranking_medal_silver);
                name.setText(item.getTeam());
                name.setTextColor(Color.WHITE);
                caifuzhi.setText(item.getWealthValue());
                caifuzhi.setTextColor(Color.WHITE);

            } else if (holder.getPosition() == 2) {
                linearBg.setBackgroundResource(R.drawable.shape_linearlayout_two_bgblue);
                lineView.setVisibility(View.GONE);
                jinBiImage.setVisibility(View.VISIBLE);
                textRelative.setVisibility(View.GONE);
                mingCi.setVisibility(View.GONE);
                jiangpai.setVisibility(View.VISIBLE);
                jiangpai.setImageResource(R.drawable.ranking_medal_bronze);
                name.setText(item.getTeam());
                name.setTextColor(Color.WHITE);
                caifuzhi.setText(item.getWealthValue());
                caifuzhi.setTextColor(Color.WHITE);

            } else {
                // Every later row shows its rank from getXh instead of a medal. Each branch sets
                // every view's visibility and color because row views are reused; a property left
                // unset would keep the look of a top-three row.
                linearBg.setBackgroundResource(R.drawable.shape_linearlayout_two_bgwhite);
                lineView.setVisibility(View.VISIBLE);
                jinBiImage.setVisibility(View.INVISIBLE);
                textRelative.setVisibility(View.VISIBLE);
                mingCi.setVisibility(View.VISIBLE);
                jiangpai.setVisibility(View.GONE);
                holder.setText(R.id.mingCi, item.getXh());
                name.setTextColor(0xFF343434);
                caifuzhi.setTextColor(0xFF343434);
                name.setText(item.getTeam());
                caifuzhi.setText(item.getWealthValue());
            }
        }
    }
}
