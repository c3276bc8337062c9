/*
 * Shows a paged list of teams that can be refreshed by swiping and extended by scrolling to the
 * end. initViews sets up the header, the swipe layout, the list with its touch lock, and an
 * adapter whose row tap opens CommunityActivity with the team's id, name and image. initData,
 * onNetChanged and onRefresh request page 1, and onLoadMoreRequested advances pageNumber and
 * requests the next page. Replies arrive through the ApiListener callbacks, which switch on a
 * method code. The first-page branch replaces the list and sets the loading status. The load-more
 * branch appends rows or ends paging, and its failures step pageNumber back.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.CommunityRecommendedData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社团排行
 */
public class CommunityRanking extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {

    // 返回
    private RelativeLayout headLeft;
    // 返回按钮
    private ImageView headLeftImage;
    // 标题
    private TextView headName;


    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * Row binding happens in RankingAdapter. Load-more and row taps are wired to this activity in
     * initViews.
     */
    private RankingAdapter adapter;

    /**
     * The first-page reply hands this list to the adapter through setNewData, so the adapter's
     * rows and this list stay the same object. The row tap handler relies on that when it indexes
     * this list by adapter position.
     */
    private List<CommunityRecommendedData> recommendedList = new ArrayList<>();

    /**
     * While true, the touch listener consumes every event, so the list can be neither scrolled nor
     * tapped. onRefresh sets it, and the reply to the first-page request clears it.
     */
    private boolean touchLocked = false;

    String userId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_ranking);

    }

    @Override
    protected void initViews() {
        // Registers this activity with the presenter so that request replies reach onSuccess2,
        // onFailure and onError2.
        presenter.setOnCallbackListener(this);

        // The user id is read once from the common request parameters and sent with every page
        // request.
        userId = RequestHelper.buildParams(MainApplication.getAppContext()).get("userId");// 当前用户ID

        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);

        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);


        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("团队排行");


        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));

        // Returning true from onTouch consumes the event, so the list ignores touches exactly
        // while touchLocked is true.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchLocked;
            }
        });

        LogUtil.info("刚开始加载的时候mList的长度======" + recommendedList.size());
        adapter = new CommunityRanking.RankingAdapter(R.layout.item_community_all_two, recommendedList);
        // When the list is scrolled to its last row, the adapter calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only opens the team page while a network connection exists; otherwise it
                // shows a toast and nothing else happens.
                if (AppNetworkMgr.isNetworkConnected(CommunityRanking.this)) {
                    CommunityRecommendedData data = recommendedList.get(position);
                    data.getId();
                    Intent intent = new Intent(CommunityRanking.this, CommunityActivity.class);
                    intent.putExtra("teamId", data.getId());
                    intent.putExtra("teamName", data.getTeamName());
                    intent.putExtra("teamImage", data.getTeamImg());
                    LogUtil.info("传递的图片的路径===" + data.getTeamImg());
                    LogUtil.info("传递过去的社团的名字====" + data.getTeamName());
                    LogUtil.info("传递的teamId===" + data.getId());
                    startActivity(intent);
                } else {
                    ToastUtil.show(CommunityRanking.this, getString(R.string.not_net_two));
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });

        mRecyclerView.setAdapter(adapter);


        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(CommunityRanking.this, "点击重试");
            }
        });

        // The loading layout starts in the Success state, so the list area is shown rather than a
        // placeholder while the first request is pending.
        loadingLayout.setStatus(LoadingLayout.Success);

    }

    @Override
    protected void initData() {
        // pageNumber is the page number. It is reset to 1 for the first page and incremented before
        // each load-more request. "15" is the page size, sent as a string.
        pageNumber = 1;
        ServerApi.queryCTeamRecPage(userId, pageNumber + "", "15", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // If no adapter exists yet, initViews has not run, so the views are built before any
        // request is made.
        if (adapter == null) {
            initViews();
        }

        // After a network change loading restarts from page 1.
        pageNumber = 1;
        ServerApi.queryCTeamRecPage(userId, pageNumber + "", "15", presenter);
        showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);

    }

    @Override
    public void onSuccess2(String result, int method) throws JSONException {
        switch (method) {
            // 第一页
            case 1221:


                // A malformed reply throws JSONException, which this method declares and passes on
                // to its caller.
                JSONObject pageJson = new JSONObject(result);
                // The parsed list replaces recommendedList. A null or empty result counts as no
                // data and sets status Empty.
                recommendedList = getGson().fromJson(pageJson.optString("datas"), new TypeToken<List<CommunityRecommendedData>>() {
                }.getType());

                JsonLogUtil.log("社团推荐--活动列表返回的json数据是：" + result);


                if (recommendedList != null && recommendedList.size() > 0) {
                    LogUtil.info("社团活动--活动列表的集合长度是：" + recommendedList.size());
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(recommendedList);
                    // If the first page does not fill the screen, load-more is switched off so the
                    // footer does not request a second page at once.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchLocked = false;
                    mRecyclerView.setAdapter(adapter);

                } else {
                    LogUtil.info("社团活动--活动列表集合长度小于0");
                    // A fresh empty list replaces a null parse result, so recommendedList is never
                    // null afterwards and the clear() call in onRefresh and the row lookup on tap
                    // keep working.
                    recommendedList = new ArrayList<>();
                    adapter.setNewData(recommendedList);
                    touchLocked = false;
                    loadingLayout.setStatus(LoadingLayout.Empty);

                }

                break;

            // 加载更多
            case 1222:


                JSONObject moreJson = new JSONObject(result);

                List<CommunityRecommendedData> recommendedMoreList = getGson().fromJson(moreJson.optString("datas"), new TypeToken<List<CommunityRecommendedData>>() {
                }.getType());

                // An empty or missing page tells the adapter that paging has ended, and no further
                // load-more is requested.
                if (recommendedMoreList == null || recommendedMoreList.size() == 0) {

                    adapter.loadMoreEnd();

                } else {

                    // The new rows are appended after the existing ones, and loadMoreComplete
                    // re-arms the footer so the next scroll to the end can request another page.
                    adapter.addData(recommendedMoreList);
                    adapter.loadMoreComplete();


                }

                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int method) throws JSONException {
        switch (method) {

            case 1221:

                LogUtil.info("社团推荐---失败" + errorCode);
                LogUtil.info("社团推荐---失败" + msg);

                // Touches are unlocked on failure too, so a failed refresh does not leave the list
                // frozen.
                touchLocked = false;
                loadingLayout.setStatus(LoadingLayout.Error);

                break;

            case 1222:

                LogUtil.info("社团推荐--更多-失败" + errorCode);
                LogUtil.info("社团推荐--更多-失败" + msg);

                MessageUtil.show(CommunityRanking.this, msg);
                // This undoes the increment made in onLoadMoreRequested, so a retry asks for the
                // same page. For example, if page 3 fails, pageNumber returns to 2 and the next
                // request increments it to 3 again.
                pageNumber--;
                adapter.loadMoreFail();


                break;

        }
    }

    @Override
    public void onError2(int method) {

        switch (method) {

            case 1221:

                // A network error is handled the same way as a failure, except that it shows the
                // no-network state or toast instead of the server message.
                LogUtil.info("社团推荐---网络错误");

                showNoNetToast();

                touchLocked = false;
                loadingLayout.setStatus(LoadingLayout.No_Network);

                break;


            case 1222:

                LogUtil.info("社团推荐--更多--网络错误");

                showNoNetToast();
                pageNumber--;
                adapter.loadMoreFail();

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header's back area is registered with this listener, and tapping it closes the
        // activity.
        switch (v.getId()) {

            case R.id.head_left:

                finish();

                break;

        }
    }

    @Override
    public void onRefresh() {
        if (AppNetworkMgr.isNetworkConnected(this)) {
            pageNumber = 1;
            // The old rows are cleared and the list is redrawn before the request, so the list
            // stays empty and locked until the first-page reply arrives.
            recommendedList.clear();
            adapter.notifyDataSetChanged();
            touchLocked = true;
            ServerApi.queryCTeamRecPage(userId, pageNumber + "", "15", presenter);

            // The swipe spinner is stopped at once instead of waiting for the reply.
            mSwipeRefreshLayout.setRefreshing(false);

        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {

        if (AppNetworkMgr.isNetworkConnected(this)) {
            // The page number is advanced before the request. For example, after the first page
            // pageNumber goes from 1 to 2.
            pageNumber++;
            ServerApi.queryCTeamRecPageAlt(userId, pageNumber + "", "15", presenter);
        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            // While offline, pageNumber stays unchanged and the load-more footer is ended.
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();

        }

    }

    /**
     * Binds each CommunityRecommendedData row of the list through convert, which delegates to
     * fillItem.
     */
    private class RankingAdapter extends BaseQuickAdapter<CommunityRecommendedData, BaseViewHolder> {

        public RankingAdapter(@LayoutRes int layoutResId, @Nullable List<CommunityRecommendedData> data) {
            super(layoutResId, data);
        }

        protected void fillItem(final BaseViewHolder helper, final CommunityRecommendedData item) {
            // 头像的设置
            ImageView headImage = helper.getView(R.id.headImage);

            // The null check comes second, but "".equals(null) is false, so a null image still
            // passes the first test and is caught here. Either case falls back to the empty_photo
            // drawable.
            if (!"".equals(item.getTeamImg()) && item.getTeamImg() != null) {

                Glide.with(mContext).load(item.getTeamImg()).into(headImage);

            } else {
                headImage.setImageResource(R.drawable.empty_photo);


            }


            helper.setText(R.id.name, item.getTeamName());
            helper.setText(R.id.detail, item.getTeamDesc());

            ImageView imageOne = helper.getView(R.id.imageOne);
            ImageView imageTwo = helper.getView(R.id.imageTwo);

            // Row icons alternate by position parity. For example, position 0 gets blue with a
            // green button, and position 1 gets red with a blue button.
            if (helper.getPosition() % 2 == 0) {
                imageOne.setImageResource(R.drawable.club_blue);
                imageTwo.setImageResource(R.drawable.club_add_button_green);
            } else {
                imageOne.setImageResource(R.drawable.club_red);
                imageTwo.setImageResource(R.drawable.club_add_button_blue);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityRecommendedData item) {

            fillItem(helper, item);


        }
    }
}
