/*
 * Shows a paged list of second-hand goods in a pull-to-refresh RecyclerView, and opens a detail or
 * purchase web page for the tapped item. initData, a network change and pull-to-refresh each
 * request page 1. The adapter's load-more callback increments pageNumber and requests the next
 * page. Results come back through the ApiListener callbacks, which tell the two kinds of request
 * apart by flag: a first-page result replaces the adapter data and sets the LoadingLayout status,
 * and a load-more result is appended or ends loading. The refreshing flag is set by onRefresh and
 * cleared by the first-page result handlers, and it blocks touches on the list in between.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.welnoto.dtcollegestu.entity.SecondHandData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewBuy;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewDetail;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DoubleFleaCity extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    private SecondHandAdapter adapter;

    //布尔类型的变量指定当前RecyclerView是否正在刷新。
    //当mRecyclerView正在刷新的时候它会变成true，刷新结束则变成false。刷新期间拦截RecyclerView的触摸事件。
    private boolean refreshing = false;

    /**
     * Holds the adapter's first data; the first-page success case replaces this reference with the
     * newly parsed list before passing it to setNewData.
     */
    private ArrayList<SecondHandData> secondHandList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_double_flea_city;
    }

    @Override
    protected void initViews() {


        // Registers this fragment as the presenter's callback target before any request is sent,
        // so results of requests made with presenter reach onSuccess2, onFailure and onError2.
        presenter.setOnCallbackListener(this);


        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(getActivity(), LinearLayoutManager.VERTICAL));

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch, so the list can't be scrolled or tapped
                // while refreshing is true.
                return refreshing;
            }
        });

        LogUtil.info("刚开始加载的时候mList的长度======" + secondHandList.size());

        // The adapter is created here but attached to the RecyclerView only in onSuccess2, once a
        // non-empty first page arrives.
        adapter = new SecondHandAdapter(R.layout.item_fragmenttwo, secondHandList);
        // Tying the listener to mRecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(DoubleFleaCity.this, mRecyclerView);//加载更多
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);//列表项加载动画
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's id is passed as the itemId extra, which is how the detail page
                // receives the chosen good.
                SecondHandData data = (SecondHandData) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), WebViewDetail.class);
                intent.putExtra("itemId", data.getId());
                LogUtil.info("itemId===" + data.getId());
                startActivity(intent);

            }


        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SecondHandData data = (SecondHandData) adapter.getItem(position);

                // Only buyButton is handled; convert registers it as a clickable child, and any
                // other child id does nothing.
                switch (view.getId()) {
                    case R.id.buyButton:
                        Intent intent = new Intent(getActivity(), WebViewBuy.class);
                        intent.putExtra("itemId", data.getId());
                        LogUtil.info("点击购买传递的id是：" + data.getId());
                        startActivity(intent);
                        break;
                }
            }
        });


        /**
         * 设置空布局重试事件
         */
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.showToast(getBaseActivity(), "点击重试");
            }
        });



    }

    @Override
    protected void initData() {
        //page 设置为1
        pageNumber = 1;
        // pageNumber is the page number sent to the server; a fresh load always starts at page 1.
        ServerApi.queryTradeGoodsByType(String.valueOf(3), pageNumber + "", "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        // On any change of network type, the list starts over from page 1, as in initData.
        pageNumber = 1;
        ServerApi.queryTradeGoodsByType(String.valueOf(3), pageNumber + "", "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int flag) throws JSONException {

        switch (flag) {
            case 1147:
                JSONObject object = new JSONObject(result);
                // A missing or empty datas list leaves secondHandList null or empty, which the
                // check below turns into the Empty status.
                secondHandList = (ArrayList<SecondHandData>) getGson().fromJson(object.optString("datas"), new TypeToken<List<SecondHandData>>() {
                }.getType());

                JsonLogUtil.logJson("二手首页列表返回的json数据是：" + result);
                LogUtil.info("二手首页列表的集合长度是：" + (secondHandList == null ? 0 : secondHandList.size()));

                if (secondHandList == null || secondHandList.size() <= 0) {
                    LogUtil.info("二手首页列表集合长度小于0");
                    refreshing = false;
                    loadingLayout.setStatus(LoadingLayout.Empty);
                } else {
                    adapter.setNewData(secondHandList);
                    // Hides the load-more footer when the first page doesn't fill the screen, so a
                    // short list doesn't trigger load-more requests.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView); //如果没有没有更多数据将隐藏加载更多
                    refreshing = false;
                    // Runs on every non-empty first page; later calls set the same adapter again.
                    mRecyclerView.setAdapter(adapter);
                    loadingLayout.setStatus(LoadingLayout.Success);

                }
                break;
            case 1148:
                JSONObject moreJson = new JSONObject(result);
                List<SecondHandData> newDatas = getGson().fromJson(moreJson.optString("datas"), new TypeToken<List<SecondHandData>>() {
                }.getType());
                // An empty next page calls loadMoreEnd, which stops further load-more calls.
                // Otherwise, the rows are appended and loadMoreComplete resets the footer for the
                // next request.
                if (newDatas == null || newDatas.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(newDatas);
                    adapter.loadMoreComplete();
                }


                break;

        }

    }


    @Override
    public void onFailure(String message, String code, int flag) throws JSONException {
        // A failed first page clears refreshing, which lets the list take touches again, and shows
        // the Error status.
        switch (flag) {
            case 1147:
                LogUtil.info("二手首页--失败" + code);
                LogUtil.info("二手首页--失败" + message);
                refreshing = false;
                loadingLayout.setStatus(LoadingLayout.Error);
                break;

            // A failed load-more only logs and shows the error code; pageNumber keeps its
            // incremented value.
            case 1148:
                LogUtil.info("二手首页----更多---失败" + code);
                LogUtil.info("二手首页----更多---失败" + message);
                MessageUtil.showMessage(getActivity(), message);
                // Undoes the increment from onLoadMoreRequested, so the retry after loadMoreFail
                // asks for the same page. Example: page 2 fails, so pageNumber goes from 2 back to
                // 1, and the next load-more raises it to 2 again.
                pageNumber--;
                adapter.loadMoreFail();

                break;

        }
    }

    @Override
    public void onError2(int flag) {

        switch (flag) {
            case 1147:
                LogUtil.info("二手首页--没有网络");
                getBaseActivity().showNoNetToast();
                refreshing = false;
                loadingLayout.setStatus(LoadingLayout.No_Network);


                break;

            case 1148:
                LogUtil.info("二手首页----更多---没有网络");
                getBaseActivity().showNoNetToast();
                // Steps pageNumber back for the same reason as in onFailure, so a retry after
                // reconnecting asks for the page that failed.
                pageNumber--;
                adapter.loadMoreFail();

                break;

        }
    }


    @Override
    public void onRefresh() {
        //刷新到第一页
        pageNumber = 1;
        // Empties the shown list right away; refreshing then stays true until a first-page result
        // or error clears it, since the load-more cases never reset it.
        secondHandList.clear();
        adapter.notifyDataSetChanged();
        refreshing = true;//表示数据正在加载
        ServerApi.queryTradeGoodsByType(String.valueOf(3), pageNumber + "", "8", presenter);
        // The swipe spinner is hidden as soon as the request is sent, so from here on only
        // refreshing marks the pending load.
        mSwipeRefreshLayout.setRefreshing(false);

    }


    /**
     * 加载更多，page加1
     */

    @Override
    public void onLoadMoreRequested() {
        // pageNumber is advanced before the request; the load-more failure and error handlers step
        // it back.
        pageNumber++;
        ServerApi.queryTradeGoodsByTypeAlt(String.valueOf(3), pageNumber + "", "8", presenter);
    }


    /**
     * Fills one row per SecondHandData with title, description, new price, a struck-through old
     * price prefixed with ￥, an image, and a clickable buy button.
     */
    class SecondHandAdapter extends BaseQuickAdapter<SecondHandData,BaseViewHolder> {

        public SecondHandAdapter(@LayoutRes int layoutResId, @Nullable List<SecondHandData> data) {
            super(layoutResId,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SecondHandData item) {
            helper.setText(R.id.title, item.getGoodName());
            helper.setText(R.id.content, item.getGoodDes());
            helper.setText(R.id.newMoney,item.getNewPrice());
            helper.setText(R.id.oldMoney, "￥" + item.getPrice());

            TextView oldMoney = helper.getView(R.id.oldMoney);
            // setFlags replaces all paint flags with strike-through plus anti-aliasing; it is set
            // on every bind, so recycled rows always draw the old price crossed out.
            oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

            // A null or empty logo falls back to the empty_photo drawable; otherwise Glide loads
            // the logo URL, center-cropped, into the image view.
            if (!"".equals(item.getLogo()) && item.getLogo() != null) {
                Glide.with(mContext).load(item.getLogo()).centerCrop().into((ImageView) helper.getView(R.id.image));
            } else {
                helper.setImageResource(R.id.image, R.drawable.empty_photo);
            }

            // Registering buyButton as a child click target routes its taps to the
            // OnItemChildClickListener set in initViews.
            helper.addOnClickListener(R.id.buyButton)
                    .addOnLongClickListener(R.id.buyButton);
        }
    }


}
