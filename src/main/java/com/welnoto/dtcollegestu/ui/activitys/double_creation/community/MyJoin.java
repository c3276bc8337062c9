/*
 * Shows the clubs the user has joined as a list fetched from the server 15 at a time, with
 * pull-to-refresh, loading more on scroll, a tap to open a club and a quit button on each row.
 * Requests pass presenter, and their results come back through onSuccess2, onFailure and onError2,
 * told apart by request id: 1227 replaces the list, 1228 appends a page and 1229 confirms a quit
 * and then reloads page 1. The handlers share pageNumber, teamList and isRefreshing, and they use
 * teamAdapter, which initViews creates.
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
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.CommunityMyjoinData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//我加入的社团
public class MyJoin extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, ApiListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headNameText;

    /**
     * Item clicks read teamList by position, so it must stay the same list the adapter shows. Case
     * 1227 refills it in place and passes it to setNewData.
     */
    private List<CommunityMyjoinData> teamList = new ArrayList<>();

    private JoinedTeamAdapter teamAdapter;

    /**
     * While true, the touch listener swallows every event on the list, so rows cannot be scrolled
     * or clicked during a refresh. It is set in onRefresh and cleared when a first-page response,
     * failure or network error arrives.
     */
    private boolean isRefreshing = false;


    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity comes back to the foreground, including on return from
        // CommunityActivity, page 1 is requested again with a page size of "15". Any pages loaded
        // earlier are then replaced.
        pageNumber = 1;
        ServerApi.queryInTeamPage(pageNumber + "", "15", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_my);
    }

    @Override
    protected void initViews() {
        // Registers this activity as the presenter's listener, so the results of every request
        // below that passes presenter arrive in onSuccess2, onFailure or onError2.
        presenter.setOnCallbackListener(this);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);

        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);

        headNameText = (TextView) findViewById(R.id.head_name);
        headNameText.setText("我加入的社团");
        // Sets the refresh spinner's colour.
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setBackgroundColor(Color.WHITE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));
        //在刷新的时候禁止列表的操作
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so while isRefreshing is true neither
                // scrolling nor row taps reach the list.
                return isRefreshing;
            }
        });
        LogUtil.info("刚开始加载的时候mList的长度======" + teamList.size());
        // The adapter is built over the teamList object itself, so changes made to teamList in
        // place show up in the adapter once it is notified.
        teamAdapter = new JoinedTeamAdapter(R.layout.item_community_all_three, teamList);
        // When the user scrolls to the end of mRecyclerView, the adapter calls
        // onLoadMoreRequested.
        teamAdapter.setOnLoadMoreListener(this, mRecyclerView);
        teamAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);//第一次加载的时候，item的加载动画
        teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // CommunityActivity opens with the team's id, name and image only when AppNetworkMgr.isNetworkConnected returns
                // true. Otherwise the not_net_two toast is shown.
                if (AppNetworkMgr.isNetworkConnected(MyJoin.this)) {
                    //position 是从0开始的
                    CommunityMyjoinData data = teamList.get(position);

                    Intent intent = new Intent(MyJoin.this, CommunityActivity.class);
                    intent.putExtra("teamId", data.getId());
                    intent.putExtra("teamName", data.getTeamName());
                    intent.putExtra("teamImage", data.getTeamImg());
                    LogUtil.info("传递的图片的路径===" + data.getTeamImg());
                    LogUtil.info("传递过去的社团的名字====" + data.getTeamName());
                    LogUtil.info("传递的teamId===" + data.getId());
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(MyJoin.this, getString(R.string.not_net_two));
                }
            }
        });
        teamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Left empty because the quit button in each row gets its own click listener in
            // bindTeam.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.setAdapter(teamAdapter);

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.showToast(MyJoin.this, "点击重试");
            }
        });
        // Success shows the list. Elsewhere Empty is used for an empty result, Error for a failed
        // request and No_Network for a lost connection.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        pageNumber = 1;
        ServerApi.queryInTeamPage(pageNumber + "", "15", presenter);
        showLoadingDialog("请稍等...").show();
    }

    /**
     * Reloads from page 1, so pages loaded before the change are dropped. initViews runs here only
     * if the views have not been set up yet.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        if (teamAdapter == null) {
            initViews();
        }
        pageNumber = 1;
        ServerApi.queryInTeamPage(pageNumber + "", "15", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // Only the status view changes here. teamList and pageNumber are left as they were until
        // onNetChanged reloads page 1.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }


    /**
     * Renders one CommunityMyjoinData per row with item_community_all_three. convert hands each
     * row to bindTeam.
     */
    private class JoinedTeamAdapter extends BaseQuickAdapter<CommunityMyjoinData, BaseViewHolder> {
        public JoinedTeamAdapter(@LayoutRes int layoutResId, @Nullable List<CommunityMyjoinData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityMyjoinData item) {
            bindTeam(helper, item);
        }

        //绑定数据
        protected void bindTeam(BaseViewHolder helper, final CommunityMyjoinData team) {
            ImageView pictureImage = (ImageView) helper.getView(R.id.image);

            // The "" check comes first, but equals with a null argument returns false, so a null
            // image still reaches the null check and gets the empty_photo placeholder instead of a
            // Glide load.
            if (!"".equals(team.getTeamImg()) && team.getTeamImg() != null) {
                Glide.with(mContext).load(team.getTeamImg()).into(pictureImage);
            } else {
                pictureImage.setImageResource(R.drawable.empty_photo);
            }
            helper.setText(R.id.name, team.getTeamName());
            helper.setText(R.id.detail, team.getTeamDesc());

            ImageView imageOne = (ImageView) helper.getView(R.id.imageOne);
            final TextView imageTwo = (TextView) helper.getView(R.id.imageTwo);

            // Badges alternate by adapter position, so even positions get blue and odd get red.
            // For example, rows 0, 1 and 2 get blue, red and blue.
            if (helper.getPosition() % 2 == 0) {
                imageOne.setImageResource(R.drawable.club_blue);
            } else {
                imageOne.setImageResource(R.drawable.club_red);
            }
            // The listener is replaced on every bind, so a recycled row's quit button always
            // refers to the team now bound to it, which is captured as the final variable team.
            imageTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击退出社团
                    StyledDialog.buildIosAlert("", "您确定退出此社团?", new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            // onFirst belongs to the first button, 确定, set below. It closes the
                            // dialog and sends the quit request for this team's id, and the result
                            // comes back as request 1229. The 取消 button, handled by onSecond, does
                            // nothing.
                            StyledDialog.dismiss();
                            ServerApi.cteamOutTeam(team.getId(), presenter);
                            showLoadingDialog("请稍等...").show();
                        }

                        @Override
                        public void onSecond() {

                        }

                        @Override
                        public void onThird() {

                        }
                    }).setBtnSize(30).setBtnText("确定", "取消", "").setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary).setCancelable(true, true).show();
                }
            });
        }
    }

    @Override
    public void onSuccess2(String result, int requestId) throws JSONException {
        switch (requestId) {
            //加入的社团信息
            case 1227:
                // Reads the "datas" field. If it is missing, optString gives "", and Gson returns
                // null for empty input, which is why firstPage is checked for null before it is
                // added.
                JSONObject object = new JSONObject(result);
                //把得到的数据挂载到一个list下面
                List<CommunityMyjoinData> firstPage = getGson().fromJson(object.optString("datas"), new TypeToken<List<CommunityMyjoinData>>() {
                }.getType());
                // When the parse gives null or no items, teamList stays empty and the empty branch
                // below is taken.
                teamList.clear();
                if (firstPage != null) {
                    teamList.addAll(firstPage);
                }

                if (teamList.size() <= 0) {
                    // notifyDataSetChanged removes the rows that were on screen before the clear.
                    // Clearing isRefreshing lets the list take touches again.
                    teamAdapter.notifyDataSetChanged();
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    isRefreshing = false;
                } else {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    //刷新的时候，更新数据
                    teamAdapter.setNewData(teamList);
                    //如果此页面显示不满currentCount,禁止上拉加载
                    teamAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    isRefreshing = false;
                    mRecyclerView.setAdapter(teamAdapter);
                }
                break;
            //加入的社团专用于上拉加载更多时使用
            case 1228:
                JSONObject moreJson = new JSONObject(result);
                // A null or empty page means there is nothing more. loadMoreEnd stops further
                // load-more calls. Otherwise addData appends to the adapter's list, which is
                // teamList since setNewData(teamList), so item clicks by position stay aligned.
                // For example, 15 rows plus a 7-item page give 22 rows.
                List<CommunityMyjoinData> list = getGson().fromJson(moreJson.optString("datas"), new TypeToken<List<CommunityMyjoinData>>() {
                }.getType());
                if (list == null || list.size() == 0) {
                    teamAdapter.loadMoreEnd();
                } else {
                    teamAdapter.addData(list);
                    teamAdapter.loadMoreComplete();
                }
                break;
            //社团退出接口
            case 1229:
                // After a successful quit, page 1 is reloaded so the club no longer appears in the
                // list.
                MessageUtil.showMessage(this, "退出社团成功");
                //重新加载加入的社团
                pageNumber = 1;
                ServerApi.queryInTeamPage(pageNumber + "", "15", presenter);
                showLoadingDialog("请稍等...").show();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestId) throws JSONException {
        switch (requestId) {
            case 1227:
                LogUtil.info("加入的社团----失败" + code);
                LogUtil.info("加入的社团----失败" + msg);
                // isRefreshing is also cleared here, otherwise a refresh that failed would leave
                // the list unable to take touches.
                loadingLayout.setStatus(LoadingLayout.Error);
                isRefreshing = false;
                break;
            case 1228:
                LogUtil.info("加入的社团更多----失败" + code);
                LogUtil.info("加入的社团更多----失败" + msg);
                MessageUtil.showMessage(this, msg);
                // Undoes the increment made in onLoadMoreRequested, so a retry asks for the same
                // page again. For example, if loading page 3 fails, pageNumber goes back to 2 and
                // the next attempt requests page 3 again.
                pageNumber--;
                teamAdapter.loadMoreFail();
                break;
            case 1229:
                LogUtil.info("退出社团---失败" + code);
                LogUtil.info("退出社团---失败" + msg);
                // The server's message is shown and the list is left as it is.
                MessageUtil.showMessage(this, msg);
                break;
        }
    }

    @Override
    public void onError2(int requestId) {
        switch (requestId) {
            case 1227:
                LogUtil.info("加入的社团----网络错误");
                showNoNetToast();
                // This is the network-error path for the first page, and it ends the refresh block
                // just as the failure path does.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                isRefreshing = false;
                break;
            case 1228:
                LogUtil.info("加入的社团更多----网络错误");
                showNoNetToast();
                // Rolls back the page counter for the same reason as in onFailure, then marks the
                // load-more footer as failed.
                pageNumber--;
                teamAdapter.loadMoreFail();
                break;
            case 1229:
                LogUtil.info("退出社团-----网络错误");
                showNoNetToast();
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                // The back arrow in the header closes the activity.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Only when AppNetworkMgr.isNetworkConnected(this) is true is the page counter reset and page 1 requested; otherwise
        // just a toast is shown.
        if (AppNetworkMgr.isNetworkConnected(this)) {
            pageNumber = 1;
            // The rows are emptied right away and touches are blocked until the page-1 response
            // clears isRefreshing. The spinner is stopped at once rather than kept running until
            // the response arrives.
            teamList.clear();
            teamAdapter.notifyDataSetChanged();
            isRefreshing = true;
            ServerApi.queryInTeamPage(pageNumber + "", "15", presenter);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.showToast(this, getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // pageNumber only advances when a request is sent, so an offline attempt does not skip a
        // page. Example: after page 1 the next scroll asks for page 2, even if an offline attempt
        // came in between.
        if (AppNetworkMgr.isNetworkConnected(this)) {
            pageNumber++;
            ServerApi.queryInTeamPageAlt(pageNumber + "", "15", presenter);
        } else {
            ToastUtil.showToast(this, getString(R.string.not_net_two));
            // When offline, the load-more footer is ended so the list does not keep asking for
            // more pages while there is no connection.
            teamAdapter.loadMoreComplete();
            teamAdapter.loadMoreEnd();
        }
    }
}
