/*
 * Shows a paged leaderboard of students with their wealth values, with a card above it holding the
 * current user's own rank. initData and onNetChanged send two queries through presenter, and the
 * answers come back to onSuccess2, onFailure or onError2, which tell them apart by tag: 1318
 * replaces the list, 1319 appends a page and 1320 fills the card. Pull-to-refresh resets
 * pageNumber to 1 and sets refreshing, which blocks list touches until a 1318 answer or error
 * clears it. Load-more advances pageNumber and steps it back on a network error. RankingAdapter
 * draws the first three rows as medal rows and numbers the rest.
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.RankingPersonalEntity;
import com.welnoto.dtcollegestu.entity.RankingPersonalMyEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RankingPersonal extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener , ApiCallback.ApiListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    // 下拉刷新
    private boolean refreshing = false;

    private RankingAdapter adapter;
    /**
     * Read from preferences in initViews, and so again on every network change. It is passed as
     * the first argument of every query this fragment sends.
     */
    private String resourceRid;

    /**
     * Rows of the first page. The list is handed to the adapter in initViews and replaced by each
     * parsed 1318 answer, which then reaches the adapter through setNewData. onRefresh empties it
     * before asking for a new first page.
     */
    private List<RankingPersonalEntity> rankingList= new ArrayList<RankingPersonalEntity>();
    @BindView(R.id.studentHeadImage)
    CircleImageView studentHeadImage;
    @BindView(R.id.studentName)
    TextView studentName;
    @BindView(R.id.jinbiText)
    TextView jinbiText;
    @BindView(R.id.rankingText)
    TextView rankingText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rangking_personal;
    }

    @Override
    protected void initViews() {
        // Routes presenter's answers to this fragment's onSuccess2, onFailure and onError2, so it
        // has to come before any query below is sent.
        presenter.setOnCallbackListener(this);
        resourceRid = (String) SpUtil.get(getActivity(), "resourcesRid", "");
        LogUtil.info("取出的rid===="+resourceRid);
        // 设置进度条的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Returning true consumes the touch, so the list ignores touches while a refresh is
        // pending. onRefresh sets the flag, and any answer or error for tag 1318 clears it.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 当点击刷新的时候, 禁用RecyclerView的触摸式件
                return refreshing;
            }
        });
        LogUtil.info("刚开始加载的时候mList的长度======" + rankingList.size());
        // The adapter is built over rankingList here, but setAdapter is only called in onSuccess2,
        // once a 1318 answer holds at least one row.
        adapter = new RankingAdapter(R.layout.item_online_ranking, rankingList);
        // The adapter calls onLoadMoreRequested when the user scrolls to the end of the list.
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
                // Retry on the status view only shows a toast; it sends no query.
                ToastUtil.show(getBaseActivity(),"点击重试");
            }
        });
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        // Pages are counted from 1, and every list query in this class asks for 15 rows.
        pageNumber = 1;
        ServerApi.queryTeamRich(resourceRid, pageNumber+"", String.valueOf(15), presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
        ServerApi.queryTeam(resourceRid,presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // The status goes back to Success before the reload, so a No_Network view left by
        // onNetDisconnected disappears.
        loadingLayout.setStatus(LoadingLayout.Success);
        // Rebuilds the adapter over the current rankingList and sets the listeners again, then
        // repeats the two queries of initData.
        initViews();
        pageNumber = 1;
        ServerApi.queryTeamRich(resourceRid, pageNumber+"", String.valueOf(15), presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
        ServerApi.queryTeam(resourceRid,presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess2(String json, int tag) throws JSONException {
        // The tag tells which query an answer belongs to; tags not listed here are ignored.
        switch (tag){
            case 1318:
                //在线课堂个人排行:
                JSONObject jsonObject =new JSONObject(json);
                // A null from Gson becomes an empty list, so the check below only chooses between
                // the Success and Empty status. A body that is not a JSON object makes new
                // JSONObject throw JSONException to the caller.
                rankingList = getGson().fromJson(jsonObject.optString("datas"),new TypeToken<List<RankingPersonalEntity>>() {}.getType());
                if (rankingList == null) {
                    rankingList = new ArrayList<>();
                }
                if (null != rankingList && rankingList.size()>0) {
                    //初始化控件
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(rankingList);
                    // If the rows do not fill the screen, load-more is switched off, so a short
                    // first page does not trigger a request for page 2.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    refreshing = false;
                    mRecyclerView.setAdapter(adapter);
                } else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    refreshing = false;
                }
                break;
            case 1319:
                //在线课堂个人排行:
                JSONObject moreJson =new JSONObject(json);
                List<RankingPersonalEntity> moreList = getGson().fromJson(moreJson.optString("datas"),new TypeToken<List<RankingPersonalEntity>>() {}.getType());
                // No rows marks the list as finished. Otherwise the rows are appended after the
                // current ones and the footer is reset, so the next scroll to the end asks for the
                // following page.
                if (moreList == null || moreList.size() == 0) {
                    adapter.loadMoreEnd();
                }else {
                    LogUtil.info("加载更多集合长度----" + moreList.size());
                    adapter.addData(moreList);
                    adapter.loadMoreComplete();
                }

                break;
            case 1320:
                // 当前用户的排名信息
                RankingPersonalMyEntity myEntity = JsonUtils.fromJson(json,RankingPersonalMyEntity.class);
                // A null or empty picture address falls back to default_avatar. The null test
                // after the equals call still works, because equals returns false for null.
                if (!"".equals(myEntity.getHeadPortrait()) && myEntity.getHeadPortrait() != null) {
                    Glide.with(this)
                            .load(myEntity.getHeadPortrait())
                            .into(studentHeadImage);
                }else{
                    studentHeadImage.setImageResource(R.drawable.default_avatar);
                }
                studentName.setText(myEntity.getUserName());

                // A missing wealth value or rank shows placeholder text instead, and the rank line
                // keeps the same prefix either way.
                if(!"".equals(myEntity.getWealthValue()) && myEntity.getWealthValue()!=null) {
                    jinbiText.setText(myEntity.getWealthValue());
                }else{
                    jinbiText.setText("暂无");
                }
                if(!"".equals(myEntity.getXh()) && myEntity.getXh()!=null) {
                    rankingText.setText("排名：" + myEntity.getXh());
                }else{
                    rankingText.setText("排名：" + "暂无");
                }
                break;
        }
    }

    @Override
    public void onFailure(String resultMsg, String resultDesc, int tag) throws JSONException {
        switch (tag) {
            case 1318:
                LogUtil.info("在线课堂-----个人----失败--" + resultDesc);
                LogUtil.info("在线课堂--个人----失败--" + resultMsg);
                // A failed first page shows the Error status, while onError2 shows No_Network for
                // the same tag.
                loadingLayout.setStatus(LoadingLayout.Error);
                refreshing = false;
                break;
            case 1320:
                LogUtil.info("在线课堂-----查询个人----失败--" + resultDesc);
                LogUtil.info("在线课堂--查询个人----失败--" + resultMsg);
                break;
            case 1319:
                // A failure answer while loading more ends load-more and leaves pageNumber as it
                // is, unlike onError2, which steps it back for a retry.
                adapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void onError2(int tag) {
        switch (tag) {
            case 1318:
                loadingLayout.setStatus(LoadingLayout.No_Network);
                refreshing = false;
                // Closes the loading dialog that initData or onNetChanged opened.
                getBaseActivity().dismissLoadingDialog();
                break;
            case 1320:
                getBaseActivity().dismissLoadingDialog();
                break;
            case 1319:
                // Undoes the increment from onLoadMoreRequested so that a retry asks for the same
                // page: a failed request for page 3 leaves pageNumber at 2, and the next load-more
                // asks for 3 again. loadMoreFail shows the adapter's retry footer.
                pageNumber--;
                adapter.loadMoreFail();
                getBaseActivity().dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // 判断没有网络的时候禁止刷新
        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            // Starts over at page 1. rankingList is emptied and the adapter redrawn before the new
            // first page is requested.
            pageNumber = 1;
            if (rankingList != null) {
                rankingList.clear();
                adapter.notifyDataSetChanged();
            }
            refreshing = true;
            ServerApi.queryTeamRich(resourceRid, pageNumber+"", String.valueOf(15), presenter);
            // The spinner is stopped right away instead of when the answer arrives; the refreshing
            // flag keeps the list from taking touches in the meantime.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.show(getActivity(),getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // 判断没有网络的时候禁止刷新
        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            // pageNumber counts pages. After the first page it is 1, so the first load-more sends
            // "2", the next "3", each with size "15".
            pageNumber++;
            // Later pages go through queryTeamRichAlt, while the first page in initData,
            // onNetChanged and onRefresh uses queryTeamRich.
            ServerApi.queryTeamRichAlt(resourceRid, pageNumber + "", String.valueOf(15), presenter);
        } else {
            // Offline, pageNumber is not advanced, so the next load-more asks for the same page
            // again.
            ToastUtil.show(getActivity(), getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Draws each row according to its adapter position; convert only hands the work over to
     * bindItem.
     */
    class RankingAdapter extends BaseQuickAdapter<RankingPersonalEntity,BaseViewHolder> {

        public RankingAdapter(@LayoutRes int layoutResId, @Nullable List<RankingPersonalEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankingPersonalEntity item) {
            bindItem(helper,item);
        }

        protected void bindItem(BaseViewHolder holder, RankingPersonalEntity item){
            LinearLayout linearBg = holder.getView(R.id.linearBg);
            View lineView = holder.getView(R.id.lineView);
            RelativeLayout textRelative = holder.getView(R.id.textRelative);
            TextView mingCi = holder.getView(R.id.mingCi);
            ImageView jiangpai = holder.getView(R.id.jiangpai);
            TextView nameText = holder.getView(R.id.name);
            TextView caifuzhiText = holder.getView(R.id.caifuzhi);
            ImageView jinBiImage = holder.getView(R.id.jinBiImage);

            // Each branch sets the background, the text colors and the visibility of every view it
            // touches, because rows are recycled. A holder that showed the gold medal at position
            // 0 may be reused at position 5 and must then show its rank number again.
            if (holder.getPosition() == 0) {
                //金色奖牌的
                linearBg.setBackgroundResource(R.drawable.shape_linearlayout_two_bgred);
                lineView.setVisibility(View.GONE);
                jinBiImage.setVisibility(View.VISIBLE);
                textRelative.setVisibility(View.GONE);
                mingCi.setVisibility(View.GONE);
                jiangpai.setVisibility(View.VISIBLE);
                jiangpai.setImageResource(R.drawable.ranking_medal_gold);
                nameText.setText(item.getStuname());
                nameText.setTextColor(Color.WHITE);
                caifuzhiText.setText(item.getWealthValue());
                caifuzhiText.setTextColor(Color.WHITE);
            }else if (holder.getPosition() == 1) {
                //银色奖牌的
                linearBg.setBackgroundResource(R.drawable.shape_linearlayout_two_bgyellow);
                lineView.setVisibility(View.GONE);
                jinBiImage.setVisibility(View.VISIBLE);
                textRelative.setVisibility(View.GONE);
                mingCi.setVisibility(View.GONE);
                jiangpai.setVisibility(View.VISIBLE);
                jiangpai.setImageResource(R.drawable.ranking_medal_silver);
                nameText.setText(item.getStuname());
                nameText.setTextColor(Color.WHITE);
                caifuzhiText.setText(item.getWealthValue());
                caifuzhiText.setTextColor(Color.WHITE);
            }  else if (holder.getPosition() == 2) {
                //铜色奖牌的
                linearBg.setBackgroundResource(R.drawable.shape_linearlayout_two_bgblue);
                lineView.setVisibility(View.GONE);
                jinBiImage.setVisibility(View.VISIBLE);
                textRelative.setVisibility(View.GONE);
                mingCi.setVisibility(View.GONE);
                jiangpai.setVisibility(View.VISIBLE);
                jiangpai.setImageResource(R.drawable.ranking_medal_bronze);
                nameText.setText(item.getStuname());
                nameText.setTextColor(Color.WHITE);
                caifuzhiText.setText(item.getWealthValue());
                caifuzhiText.setTextColor(Color.WHITE);
            }else {
                linearBg.setBackgroundResource(R.drawable.shape_linearlayout_two_bgwhite);
                lineView.setVisibility(View.VISIBLE);
                jinBiImage.setVisibility(View.INVISIBLE);
                textRelative.setVisibility(View.VISIBLE);
                mingCi.setVisibility(View.VISIBLE);
                jiangpai.setVisibility(View.GONE);
                // From the fourth row on, the rank number comes from the row's own getXh value,
                // not from its position.
                holder.setText(R.id.mingCi,item.getXh());
                nameText.setTextColor(0xFF343434);
                caifuzhiText.setTextColor(0xFF343434);
                nameText.setText(item.getStuname());
                caifuzhiText.setText(item.getWealthValue());
            }
        }
    }
}
