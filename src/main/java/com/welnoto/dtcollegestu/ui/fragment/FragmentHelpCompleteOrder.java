/*
 * Shows a paged, pull-to-refresh list of help orders, with every row labelled as finished.
 * Requests go through ServerApi with the shared presenter, which reports back to onSuccess2,
 * onFailure and onError2 with a request code. Replies under one code replace the whole list and
 * set the loading view's state; replies under the other append a further page. The inherited
 * pageNumber is shared between sending requests and handling their replies, and the refreshing
 * flag locks list touches while a refresh is pending.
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
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.FragmentOneMutualHelpData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布的互助订单-已完成的订单
 */

public class FragmentHelpCompleteOrder extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {
    @BindView(R.id.loadingEmpty)        //页面加载view
            LoadingLayout loadingLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * While true, the touch listener swallows every list touch. onRefresh sets it, and any
     * first-page reply, failure or no-network result clears it.
     */
    private boolean refreshing = false;

    private OrderAdapter orderAdapter;

    /**
     * The list the adapter shows. Each full-list reply replaces this reference with the newly
     * parsed list, and onRefresh empties it.
     */
    private List<FragmentOneMutualHelpData> orderList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_double_mutual_help;
    }


    @Override
    protected void initViews() {
        // Replies to the ServerApi calls in this fragment come back through presenter, so this
        // listener must be registered before any request is sent.
        presenter.setOnCallbackListener(this);

        //创建recylerview刷新动画
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //切换到线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置item增加动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //刷新时拦截列表触摸
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event before the list sees it, so scrolling and taps
                // are both blocked.
                return refreshing;
            }
        });

        //创建适配器
        LogUtil.info("刚开始加载的时候mList的长度======" + orderList.size());
        // The adapter starts on the still empty orderList. It is attached to the RecyclerView only
        // once a non-empty full-list reply arrives.
        orderAdapter = new OrderAdapter(R.layout.help_fragment_one, orderList);
        //设置上拉加载
        orderAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //设置加载动画
        orderAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        //列表的点击事件
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The avatar child click comes from the addOnClickListener call in bindItem. The id check
        // keeps any other child view from starting the activity.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FragmentOneMutualHelpData fragmentData = (FragmentOneMutualHelpData) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.fragmentOneimage01:        //点击用户头像
                        Intent intent = new Intent(getActivity(), HomepageStudent.class);
                        intent.putExtra("createId", fragmentData.getCreateId());
                        startActivity(intent);
                        break;
                }
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {//空布局或错误
                ToastUtil.showToast(getBaseActivity(),"点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        // Page numbering starts at 1, and the page size is sent as the string 8, the same as in
        // onRefresh and onLoadMoreRequested.
        pageNumber = 1;
        ServerApi.queryNeedMyFinishPage("" + pageNumber, "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // A change of network type reloads from page 1, so any pages appended earlier are dropped
        // when the reply replaces the list.
        pageNumber = 1;
        ServerApi.queryNeedMyFinishPage("" + pageNumber, "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void onNetDisconnected() {
        // Only the loading view's status changes here; no request is made.
        loadingLayout.setStatus(LoadingLayout.No_Network);    //无网络
    }

    @Override
    public void onSuccess2(String response, int requestInt) throws JSONException {
        String result;
        switch (requestInt) {
            // Replies under this code replace the whole list and unlock touches, whatever their
            // content.
            case 1263:
                refreshing = false;
                JSONObject needMy = new JSONObject(response);
                // optString yields an empty string when datas is missing, and Gson parses an empty
                // string to null, so a missing field ends in the empty branch.
                result = needMy.optString("datas");

                orderList = getGson().fromJson(result, new TypeToken<List<FragmentOneMutualHelpData>>() {
                }.getType());

                if (orderList != null && orderList.size() > 0) {
                    // setNewData makes the adapter use the parsed list itself, so orderList and
                    // the adapter share one list again. disableLoadMoreIfNotFullPage then turns
                    // paging off when the rows do not fill the RecyclerView, since no scroll to
                    // the end could happen.
                    orderAdapter.setNewData(orderList);
                    orderAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    refreshing = false;
                    // Attaching here, after the data is set, connects the adapter the first time a
                    // non-empty list arrives. Later replies set the same adapter again.
                    mRecyclerView.setAdapter(orderAdapter);
                    loadingLayout.setStatus(LoadingLayout.Success);    //加载成功
                } else {
                    LogUtil.info("我的互助列表集合长度小于0");
                    // A null or empty list shows the empty state, and the adapter keeps its
                    // previous data.
                    loadingLayout.setStatus(LoadingLayout.Empty);    //空数据
                }
                break;

            // Replies under this code append to the list instead of replacing it.
            case 1264:
                JSONObject needMyAlt = new JSONObject(response);
                result = needMyAlt.optString("datas");
                List<FragmentOneMutualHelpData> moreList = getGson().fromJson(result, new TypeToken<List<FragmentOneMutualHelpData>>() {
                }.getType());
                if (moreList == null || moreList.size() == 0) {
                    // An empty page means nothing is left, so loadMoreEnd stops further load-more
                    // calls and shows the end footer.
                    orderAdapter.loadMoreEnd();  //全部加载完毕;
                } else {
                    orderAdapter.addData(moreList);
                    // loadMoreComplete re-arms paging, so the next scroll to the end requests the
                    // following page.
                    orderAdapter.loadMoreComplete();
                }
                break;

        }
    }

    @Override
    public void onFailure(String message, String error, int requestInt) throws JSONException {
        switch (requestInt) {
            case 1263:
                LogUtil.info("完成的订单--错误--" + message);
                LogUtil.info("完成的订单--错误----" + error);
                refreshing = false;
                loadingLayout.setStatus(LoadingLayout.Error);    //加载出错
                break;
            case 1264:
                LogUtil.info("完成的订单--错误--更多" + message);
                LogUtil.info("完成的订单--错误--更多" + error);
                MessageUtil.showMessage(getActivity(), message);
                // Undoes the increment made in onLoadMoreRequested. If page 3 fails, pageNumber
                // goes back to 2, and the retry offered by loadMoreFail asks for page 3 again.
                pageNumber--;
                orderAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onError2(int requestInt) {
        switch (requestInt) {
            case 1263:
                LogUtil.info("完成的订单--没有网络");
                // Both no-network branches dismiss the loading dialog before changing state.
                getBaseActivity().dismissLoadingDialog();
                refreshing = false;
                loadingLayout.setStatus(LoadingLayout.No_Network);    //无网络
                break;
            case 1264:
                LogUtil.info("完成的订单--没有网络--更多");
                getBaseActivity().dismissLoadingDialog();
                pageNumber--;
                orderAdapter.loadMoreFail();
                break;
        }
    }


    //--------------------------------刷新-----------------------------------------
    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1. Clearing the list and notifying the adapter empties
        // the screen while the request runs.
        pageNumber = 1;
        if (orderList != null) orderList.clear();
        orderAdapter.notifyDataSetChanged();
        refreshing = true;
        ServerApi.queryNeedMyFinishPage("" + pageNumber, "8", presenter);
        // The pull spinner is hidden straight away; while the request runs, only the touch block
        // shows that a refresh is pending.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request. With 8 per page, pageNumber 3 asks for items
        // 17 to 24.
        pageNumber++;
        ServerApi.queryNeedMyFinishPageAlt("" + pageNumber, "8", presenter);
    }

    /**
     * Binds one order per row, using the layout that initViews passes in.
     */
    class OrderAdapter extends BaseQuickAdapter<FragmentOneMutualHelpData, BaseViewHolder> {

        public OrderAdapter(@LayoutRes int layoutResId, @Nullable List<FragmentOneMutualHelpData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FragmentOneMutualHelpData data) {
            // convert only forwards to bindItem, so row binding can be changed or overridden in
            // one place.
            bindItem(holder, data);
        }

        protected void bindItem(final BaseViewHolder holder, final FragmentOneMutualHelpData data) {
            //设置控件的显示与隐藏
            holder.setVisible(R.id.cancleBtn, false);      //隐藏"取消"按钮

            holder.setVisible(R.id.releaseStatus, true);        //显示"发布状态"
            holder.setText(R.id.releaseStatus, "已完成");        //修改"发布状态"

            holder.setVisible(R.id.grabPeople, false);           //隐藏"抢单人头像"
            holder.setVisible(R.id.qiangdanButton, false);      //隐藏"抢单按钮"

            //控件赋值
            holder.setText(R.id.fragmentOneStr1, data.getCreateName());                      //发布人名字
            holder.setText(R.id.fragmentOneStr2, data.getCreateClaName());                      //班级
            holder.setText(R.id.fragmentOneStr3, data.getCreateTime());                      //发布时间
            holder.setText(R.id.fragmentOneStr4, data.getNeedName());                      //需求名称
            holder.setText(R.id.fragmentOneStr5, "需求人数:" + data.getNeedNum());           //需求人数
            holder.setText(R.id.fragmentOneStr6, "已抢人数:" + data.getJoinNum());           //已抢人数

            // getPayType must not be null, since equals is called on it. A value of 0 shows the
            // money amount after a yuan sign, and 1 shows the goods name.
            if (data.getPayType().equals("0")) {                                             //0-金钱
                holder.setText(R.id.reward, "￥" + data.getPayMoney());                              //金钱的数额
            } else if (data.getPayType().equals("1")) {                                         //1-物品
                holder.setText(R.id.reward, data.getNeedGoods());                              //物品名称
            }

            //发布人头像
            if ("".equals(data.getCreateLogo()) || data.getCreateLogo() == null) {
                holder.setImageResource(R.id.fragmentOneimage01, R.drawable.default_avatar);
            } else {
                Glide.with(mContext).load(data.getCreateLogo()).centerCrop().into((ImageView) holder.getView(R.id.fragmentOneimage01));
            }

            //需求图片
            if ("".equals(data.getNeedLogo()) || data.getNeedLogo() == null) {
                holder.setImageResource(R.id.fragmentOneimage02, R.drawable.empty_photo);   //没有图片的情况
            } else {
                Glide.with(mContext).load(data.getNeedLogo()).centerCrop().into((ImageView) holder.getView(R.id.fragmentOneimage02));
            }


            //子控件点击监听
            holder.addOnClickListener(R.id.fragmentOneimage01)               //点击头像跳转到别人主页
                    .addOnLongClickListener(R.id.fragmentOneimage01);
        }
    }
}
