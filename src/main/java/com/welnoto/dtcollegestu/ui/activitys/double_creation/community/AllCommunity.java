/*
 * Shows a paged list of clubs with a header row that links to the introduction and ranking
 * screens, plus a top-right popup leading to the create, joined and own-club screens. Page 1 is
 * requested on resume, in initData, on a network change and on pull-to-refresh, and later pages
 * are requested on load-more. onSuccess2, onFailure and onError2 tell the replies apart by request
 * type: 1221 for page 1 and 1222 for load-more. A refresh sets isRefreshing, and any page-1 reply
 * or failure clears it.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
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
 * Paged club list with pull-to-refresh, load-more and a header row. pageNumber is the page number
 * sent with each request: 1 for a fresh load, incremented for each load-more.
 */
public class AllCommunity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,BaseQuickAdapter.RequestLoadMoreListener,ApiListener{

    //头部对象
    private RelativeLayout headLeft;
    private ImageView headLeftImage;
    private TextView headName;
    private RelativeLayout headRight;
    private ImageView headRightImage;

    //加载状态布局
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    //下拉刷新的
    @BindView(R.id.pullToRefreshRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    //社团适配器,数据
    private CommunityAdapter adapter;
    /**
     * The adapter is built on this list. A non-empty page-1 reply replaces the field and hands the
     * new list to the adapter, so row taps read the same list the adapter shows.
     */
    private List<CommunityRecommendedData> communityList = new ArrayList<>();



    private RelativeLayout clubIntroduction;
    private RelativeLayout clubRanking;
    private com.zyyoona7.lib.EasyPopup popup;


    /**
     * Read once in initViews from the request parameter map, then sent with every list request.
     */
    String userId;

    //是否在刷新
    private boolean isRefreshing =false;


    /**
     * Every return to the screen, including the first one right after creation, reloads page 1
     * with a page size of 8 and shows a wait dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
            pageNumber = 1;
            ServerApi.queryCTeamRecPage(userId, pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_all);



    }

    @Override
    protected void initViews() {


        // Registers this activity to receive the presenter's replies in onSuccess2, onFailure and
        // onError2.
        presenter.setOnCallbackListener(this);

        userId = RequestHelper.buildParams(MainApplication.getAppContext()).get("userId");

        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);

        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);

        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("社团");

        headRight = (RelativeLayout) findViewById(R.id.head_right);
        headRight.setOnClickListener(this);
        headRightImage = (ImageView) findViewById(R.id.head_right_image);
        headRightImage.setImageResource(R.drawable.popup_community_more);
        headRightImage.setVisibility(View.VISIBLE);


        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));
        // Returning true consumes the touch, so the list cannot be scrolled, and cannot start a
        // load-more, while isRefreshing is true. Any reply to the list request, or its failure,
        // sets it back to false.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isRefreshing;
            }
        });

        LogUtil.info("刚开始加载的时候mList的长度======" + communityList.size());

        // The adapter is given communityList itself, so clearing that list in onRefresh also
        // empties the rows shown.
        adapter = new CommunityAdapter(R.layout.item_community_all_two,communityList);
        // onLoadMoreRequested is called when the list reaches its load-more footer.
        adapter.setOnLoadMoreListener(this,mRecyclerView );//用于加载更多
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);//列表加载动画
        //子项目点击的绑定呀
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Opens the club screen only while a network is connected; otherwise a toast is shown
            // and nothing opens.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取网络状态
                if (AppNetworkMgr.isNetworkConnected(AllCommunity.this)) {
                    CommunityRecommendedData data = communityList.get(position);

                    //把需要传过去的参数传过去
                    String teamId = data.getId();
                    Intent intent = new Intent(AllCommunity.this, CommunityActivity.class);
                    // The receiving screen must read these same keys.
                    intent.putExtra("teamId",data.getId());
                    intent.putExtra("teamName",data.getTeamName());

                    intent.putExtra("teamImage",data.getTeamImg());
                    LogUtil.info("传递的图片的路径===" +data.getTeamImg());

                    LogUtil.info("传递过去的社团的名字====" +data.getTeamName());
                    LogUtil.info("传递的teamId===" + teamId);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(AllCommunity.this, getString(R.string.not_net_two));
                }
            }

        });
        //子项目的点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //添加头部
        initHeader();

        mRecyclerView.setAdapter(adapter);

        //右上角弹窗
        popup = new com.zyyoona7.lib.EasyPopup(this)
                .setContentView(R.layout.easypopup_bubble_all_community)
                .setAnimationStyle(R.style.EasyPopupBubble)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();


        // The popup is built once and reused. Its three entries use this activity's onClick, which
        // dismisses the popup before opening the chosen screen.
        TextView createCommunity = (TextView)  popup.getView(R.id.create_community);
       createCommunity.setOnClickListener(this);
        TextView myJoin = (TextView) popup.getView(R.id.my_join);
        myJoin.setOnClickListener(this);
        TextView myCommunity = (TextView) popup.getView(R.id.my_community);
        myCommunity.setOnClickListener(this);
        //loadingLayout,无网时的重试
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            // The retry button only shows a toast and does not resend the request.
            @Override
            public void onReload(View view) {
                ToastUtil.showToast(AllCommunity.this, "点击重试");
            }
        });





        // Starts in the success state. The reply to the page-1 request switches it to Empty, Error
        // or No_Network when needed.
        loadingLayout.setStatus(LoadingLayout.Success);




    }



    /**
     * 添加头部
     */
    private void initHeader() {
        // Inflated against the list's parent without attaching, so its layout params come from
        // that parent. The adapter then shows it above the first club row, and its two rows use
        // this activity's onClick.
        View header = LayoutInflater.from(this).inflate(R.layout.header_community_all, (ViewGroup) mRecyclerView.getParent(), false);
        clubIntroduction = (RelativeLayout) header.findViewById(R.id.clubIntroduction);
        clubIntroduction.setOnClickListener(this);

        clubRanking = (RelativeLayout) header.findViewById(R.id.clubRanking);
        clubRanking.setOnClickListener(this);
        adapter.addHeaderView(header);
    }




    /**
     * Sends the same page-1 request as onResume and onNetChanged.
     */
    @Override
    protected void initData() {
        pageNumber = 1;
        //列表查询
        ServerApi.queryCTeamRecPage(userId, pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();

    }



    //网络切换的
    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        //网络变化就重新加载数据
        // The views are set up once, as in MyJoin and CommunityRanking; a network change only
        // reloads page 1.
        if (adapter == null) {
            initViews();
        }

       pageNumber = 1;
        //列表查询
        ServerApi.queryCTeamRecPage(userId, pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void onNetDisconnected() {
        // Only the status view changes; isRefreshing and pageNumber stay as they are.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int requestType) throws JSONException {


        switch (requestType){
            // Page-1 reply: the datas field is parsed as the club list. A missing field gives
            // optString "", which Gson parses to null, and that is replaced by an empty list.
            case 1221:
                //列表查询
                JSONObject jObject = new JSONObject(result);
                communityList = getGson().fromJson(jObject.optString("datas"), new TypeToken<List<CommunityRecommendedData>>() {
                }.getType());
                if (communityList == null) {
                    communityList = new ArrayList<>();
                }
                JsonLogUtil.log("社团推荐--活动列表返回的json数据是："+ result);
                // Non-empty: the adapter takes the new list, load-more is switched off if the rows
                // do not fill the screen, and touches are unblocked. Empty: the Empty state is
                // shown and the adapter keeps the rows it already had.
                if (null != communityList && communityList.size() > 0) {

                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(communityList);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    isRefreshing = false;
                    mRecyclerView.setAdapter(adapter);



                }else {
                    LogUtil.info("社团活动--活动列表集合长度小于0");
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    isRefreshing = false;

                }



                break;

            // Load-more reply: an empty or missing page calls loadMoreEnd, which shows the end
            // footer. Otherwise the clubs are appended and the footer is reset for the next page.
            // For example, if page 1 has 8 clubs and page 2 has 3, the request for page 3 returns
            // none and the footer ends.
            case 1222:
                //加载更多
                JSONObject moreJson = new JSONObject(result);
                String datas = moreJson.optString("datas");
                List<CommunityRecommendedData> moreCommunities = getGson().fromJson(datas, new TypeToken<List<CommunityRecommendedData>>() {
                }.getType());
                if (moreCommunities == null || moreCommunities.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(moreCommunities);
                    adapter.loadMoreComplete();
                }



                break;
        }

    }

    @Override
    public void onFailure(String errorMsg, String code, int requestType) throws JSONException {
        switch (requestType) {
            // A page-1 failure shows the Error state and unblocks touches.
            case 1221:
                LogUtil.info("社团推荐---失败" + code);
                LogUtil.info("社团推荐---失败" + errorMsg);
                loadingLayout.setStatus(LoadingLayout.Error);
                isRefreshing = false;

                break;
            // Load-more failure: the server message is shown, the page number steps back by one
            // and the footer is marked as failed.
            case 1222:
                LogUtil.info("社团推荐--更多-失败" + code);
                LogUtil.info("社团推荐--更多-失败" + errorMsg);
                MessageUtil.show(this, errorMsg);
                pageNumber--;
                adapter.loadMoreFail();
                break;
        }

    }

    @Override
    public void onError2(int requestType) {

        switch (requestType){
            // A page-1 network error unblocks touches and shows the No_Network state.
            case 1221:
                LogUtil.info("社团推荐---网络错误");
                isRefreshing = false;
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);



                break;
            // Same rollback as the load-more case in onFailure.
            case 1222:
                LogUtil.info("社团推荐--更多--网络错误");
                showNoNetToast();
                pageNumber--;
                adapter.loadMoreFail();
                break;
        }

    }

    /**
     * Handles the header-bar buttons, the two header rows of the list and the popup entries.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){


            case R.id.create_community:

                popup.dismiss();
                //创建社团
                openActivity(CreateCommunity.class);
                break;
            case R.id.my_join:
                popup.dismiss();
                //我加入的社团
              Intent intent = new Intent(this,MyJoin.class);
                startActivity(intent);
                break;
            case R.id.my_community:
                popup.dismiss();
                //我创建的社团
                Intent intent2 = new Intent(this,MyCommunityy.class);
                startActivity(intent2);
                break;


            case R.id.head_left:

                finish();

                break;
                //点击之后弹窗口
            case R.id.head_right:
                // Shows the popup built in initViews, anchored to the right header button.
                popup.showAtAnchorView(v, 2, 1,200, 0);
                break;


            case R.id.clubIntroduction:

                popup.dismiss();
                Intent intent3 = new Intent(this,CommunityIntroduction.class);
                startActivity(intent3);

                break;
            case R.id.clubRanking:

                openActivity(CommunityRanking.class);

                break;
        }

    }

    @Override
    public void onRefresh() {

        //获取网络状态
        if (AppNetworkMgr.isNetworkConnected(this)) {
            // Online: the current rows are cleared and redrawn before page 1 is requested, so old
            // rows are neither shown nor touchable while the reply is pending.
            pageNumber = 1;
            communityList.clear();
            adapter.notifyDataSetChanged();
            //避免下拉和上拉同时进行
            isRefreshing = true;
            //发送列表请求
            ServerApi.queryCTeamRecPage(userId, pageNumber + "", "8", presenter);
            //刷新条关闭
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.showToast(this, getString(R.string.not_net_two));
            //刷新条关闭
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (AppNetworkMgr.isNetworkConnected(this)) {
            // The page number is advanced before the request, and a failed request takes it
            // back. The next load-more therefore asks for the same page again.
            pageNumber++;
            //列表查询
            ServerApi.queryCTeamRecPageAlt(userId, pageNumber + "", "8", presenter);

        } else {
            // Offline: a toast is shown, and the footer is closed and put into its end state
            // instead of waiting for a reply.
            ToastUtil.showToast(this, getString(R.string.not_net_two));
            //加载条也要关闭
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }



    //社团列表适配器
    private class CommunityAdapter extends BaseQuickAdapter<CommunityRecommendedData, BaseViewHolder> {
        public CommunityAdapter(@LayoutRes int layoutResId, @Nullable List<CommunityRecommendedData> data) {
            super(layoutResId, data);
        }

        /**
         * BaseQuickAdapter calls convert for each data row, and the row is filled by bindItem.
         */
        @Override
        protected void convert(BaseViewHolder helper, final CommunityRecommendedData item) {
            bindItem(helper, item);
        }
        //绑定item的各组件
        protected void bindItem(BaseViewHolder helper, final CommunityRecommendedData item) {
            //绑定头像
            ImageView headImageView = helper.getView(R.id.headImage);
            // A null URL passes the "".equals test but fails the null check, so a null URL also
            // gets the placeholder.
            if (!"".equals(item.getTeamImg()) && item.getTeamImg() != null) {

                Glide.with(mContext).load(item.getTeamImg()).into( headImageView);
            } else {
                //头像默认值
                headImageView.setImageResource(R.drawable.empty_photo);
            }
            //绑定俱乐部名字
            helper.setText(R.id.name, item.getTeamName());
            //俱乐部简介
            helper.setText(R.id.detail, item.getTeamDesc());
            //绑定View
            ImageView imageOneView = helper.getView(R.id.imageOne);
            ImageView imageTwoView = helper.getView(R.id.imageTwo);

           // Colours alternate by the holder's position in the adapter, and that position counts
           // the header row. With one header, the first club sits at position 1 and gets the red
           // set, and the second sits at position 2 and gets the blue set.
           if(helper.getPosition()%2==0){
                imageOneView.setImageResource(R.drawable.club_blue);
                imageTwoView.setImageResource(R.drawable.club_add_button_green);
            }else {
                imageOneView.setImageResource(R.drawable.club_red);
                imageTwoView.setImageResource(R.drawable.club_add_button_blue);
            }

        }

    }
}
