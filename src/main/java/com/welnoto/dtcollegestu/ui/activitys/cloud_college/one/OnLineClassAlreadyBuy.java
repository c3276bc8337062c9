/*
 * Shows the user's joined courses as a paged list, eight items per request, with pull-to-refresh
 * and load-more paging. initData, onNetChanged and onRefresh each reset pageNumber to 1 and
 * request that page, and onLoadMoreRequested increments it before requesting the next page.
 * Results come back through onSuccess2, onFailure and onError2, which switch on a tag: 1173
 * carries a page that replaces the whole list and switches loadingLayout, and 1174 carries a page
 * appended through the adapter's load-more footer. Tapping a row or its buyButton opens
 * OnLineClassDetailMyTwo for that course.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.OnLineClassAlreadyBuyData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已加入课程
 */
public class OnLineClassAlreadyBuy extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.on_line_swipe_refresh)//下拉刷新
            SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.on_line_recyclerview)
    RecyclerView mRecyclerView;       //列表显示
    /**
     * While true, the touch listener below consumes every touch on the list. onRefresh sets it,
     * and it is cleared when the first-page response arrives, fails or errors.
     */
    private boolean touchBlocked = false;  //禁止点击
    /**
     * Handed to the adapter at construction; onSuccess2 later reassigns it to the freshly parsed
     * list before passing that list to setNewData.
     */
    private ArrayList<OnLineClassAlreadyBuyData> dataList = new ArrayList<>();  //列表数据集合
    private ItemAdapter adapter;

    private LoadingLayout loadingLayout;
    private RelativeLayout backButton;
    private ImageView backIcon;
    private TextView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_class_alreadybuy);
    }

    @Override
    protected void initViews() {
        //返回键
        backButton = findViewById(R.id.head_left);
        backButton.setOnClickListener(this);

        backIcon = findViewById(R.id.head_left_image);
        backIcon.setVisibility(View.VISIBLE);

        titleView = findViewById(R.id.head_name);
        titleView.setText("已加入课程");

        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });
        adapter = new ItemAdapter(R.layout.item_online_class_alreadybuy, dataList);
        // Registers onLoadMoreRequested, which the adapter calls once the list is scrolled to its
        // last row.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes the adapter's current rows; the row's id travels as the "idd"
                // extra and its resId is saved under "resourcesRid" in SpUtil before the detail
                // screen is started.
                final OnLineClassAlreadyBuyData item = (OnLineClassAlreadyBuyData) adapter.getItem(i);
                if (AppNetworkMgr.isNetworkConnected(OnLineClassAlreadyBuy.this)) {
                    Intent intent = new Intent(OnLineClassAlreadyBuy.this, OnLineClassDetailMyTwo.class);
                    intent.putExtra("idd", item.getId());
                    SpUtil.save(OnLineClassAlreadyBuy.this, "resourcesRid", item.getResId());  //保存resId
                    LogUtil.log("传递的item的id==" + item.getId());
                    LogUtil.log("保存的rid==" + item.getResId());
                    startActivity(intent);
                } else {
                    ToastUtil.show(OnLineClassAlreadyBuy.this, getString(R.string.not_net_two));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                OnLineClassAlreadyBuyData item = (OnLineClassAlreadyBuyData) adapter.getItem(i);
                if (AppNetworkMgr.isNetworkConnected(OnLineClassAlreadyBuy.this)) {
                    // Only the buyButton child registered in convert is handled; it opens the same
                    // detail screen with the same extra and saved resId as a row tap.
                    switch (view.getId()) {
                        //已加入课程按钮
                        case R.id.buyButton:
                            Intent intent = new Intent(OnLineClassAlreadyBuy.this, OnLineClassDetailMyTwo.class);
                            intent.putExtra("idd", item.getId());
                            SpUtil.save(OnLineClassAlreadyBuy.this, "resourcesRid", item.getResId());  //保存resId
                            LogUtil.log("传递的item的id==" + item.getId());
                            LogUtil.log("保存的rid==" + item.getResId());
                            startActivity(intent);
                            break;
                    }
                } else {
                    ToastUtil.show(OnLineClassAlreadyBuy.this, getString(R.string.not_net_two));
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        //加载状态布局设置
        loadingLayout = findViewById(R.id.loadingEmpty);
        // Retry on the loading layout only shows a toast; it sends no new request.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() { // 重试监听
            @Override
            public void onReload(View v) {
                ToastUtil.show(OnLineClassAlreadyBuy.this, "点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        //获取首次数据
        pageNumber = 1;
        // Pages are 1-based and both page number and page size go out as strings.
        ServerApi.queryResMainObjPage(pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        //获取首次数据
        pageNumber = 1;
        // Any network change restarts paging from page 1 exactly as initData does, so rows loaded
        // before the change are replaced by the new first page.
        ServerApi.queryResMainObjPage(pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        //断网
    }

    @Override
    public void onSuccess2(String jsonData, int tag) throws JSONException {
        switch (tag) {
            case 1173:
                JSONObject jsonObject = new JSONObject(jsonData);
                // A missing "datas" key yields an empty string, which Gson parses to null; the
                // check below turns that into an empty list so size() is safe.
                dataList = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<OnLineClassAlreadyBuyData>>() {  //json数组
                }.getType());
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                JsonLogUtil.log("已经购买列表返回的json数据是：" + jsonData);
                LogUtil.log("已经购买列表的集合长度是：" + dataList.size());
                // A non-empty page goes to the adapter; disableLoadMoreIfNotFullPage turns
                // load-more off when the rows don't fill the RecyclerView, so a short first page
                // of, say, three items doesn't trigger a request for page 2.
                if (dataList != null && dataList.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(dataList);
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);
                } else {
                    LogUtil.log("已经购买的集合长度小于0");
                    // An empty first page shows the Empty state; touches are still unblocked so
                    // the list can be pulled to refresh again.
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    touchBlocked = false;
                }
                break;
            case 1174:
                JSONObject moreObject = new JSONObject(jsonData);
                List<OnLineClassAlreadyBuyData> moreList = getGson().fromJson(moreObject.optString("datas"), new TypeToken<List<OnLineClassAlreadyBuyData>>() {  //json数组
                }.getType());
                // A null or empty page means there is nothing left: loadMoreEnd stops further
                // load-more calls. Otherwise the rows are appended after the existing ones and
                // loadMoreComplete resets the footer for the next scroll.
                if (moreList == null || moreList.size() == 0) {
                    adapter.loadMoreEnd();  //数据全部加载完毕
                } else {
                    adapter.addData(moreList);
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int tag) throws JSONException {
        switch (tag) {
            case 1173:
                LogUtil.log("OnLineClassAlreadyBuy--失败" + errorCode);
                //请求失败
                LogUtil.log("OnLineClassAlreadyBuy--失败" + msg);
                // Only the loading layout's state changes; rows already in the adapter are not
                // cleared here.
                loadingLayout.setStatus(LoadingLayout.Error);
                touchBlocked = false;
                break;
            case 1174:
                LogUtil.log("OnLineClassAlreadyBuy---更多-失败" + errorCode);
                LogUtil.log("OnLineClassAlreadyBuy---更多-失败" + msg);
                // A failed load-more leaves the list as it is, shows the message and marks the
                // load as failed. A failed first page switches loadingLayout instead.
                MessageUtil.show(this, msg);
                adapter.loadMoreFail();
                // Undoes the increment made in onLoadMoreRequested so a retry asks for the same
                // page, e.g. a failed page 3 leaves pageNumber at 2 and the next attempt sends 3
                // again.
                pageNumber--;
                break;
        }
    }


    @Override
    public void onError2(int tag) {
        switch (tag) {
            case 1173:
                LogUtil.log("OnLineClassAlreadyBuy--网络错误");
                showNoNetToast();
                // A network error on the first page shows the No_Network state and releases the
                // touch block set by onRefresh.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                touchBlocked = false;
                break;
            case 1174:
                LogUtil.log("OnLineClassAlreadyBuy---更多--网络错误");
                showNoNetToast();
                adapter.loadMoreFail();
                // Same rollback as in onFailure, so the page that failed is requested again on the
                // next scroll.
                pageNumber--;
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:  //返回
                finish();
                break;
        }
    }


    @Override
    public void onRefresh() {    //下拉刷新
        if (AppNetworkMgr.isNetworkConnected(this)) {
            pageNumber = 1;  //下拉刷新，从第一页重新请求
            // Rows are cleared and the adapter notified before the request goes out, and touches
            // are blocked until a tag 1173 callback arrives, so rows from before the refresh can't
            // be tapped.
            dataList.clear();  //先清空原始数据
            adapter.notifyDataSetChanged();
            touchBlocked = true;
            ServerApi.queryResMainObjPage(pageNumber + "", "8", presenter);
            // The swipe spinner is hidden right after sending rather than on response;
            // touchBlocked alone marks the pending refresh.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {     //上拉加载更多
        if (AppNetworkMgr.isNetworkConnected(this)) {
            // pageNumber goes up only when a request is actually sent, so an offline attempt
            // doesn't skip a page.
            pageNumber++;
            ServerApi.queryResMainObjPageAlt(pageNumber + "", "8", presenter);  //网络请求更多
        } else {
            // Offline, pageNumber is left unchanged; the footer is completed and then marked
            // ended, so the adapter stops asking for more.
            ToastUtil.show(this, getString(R.string.not_net_two));
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }

    /**
     * Binds each course row from an OnLineClassAlreadyBuyData: name, score with a 分 suffix,
     * learner count with 人学过, and a cover image.
     */
    class ItemAdapter extends BaseQuickAdapter<OnLineClassAlreadyBuyData, BaseViewHolder> {

        public ItemAdapter(int layoutResId, @Nullable List<OnLineClassAlreadyBuyData> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnLineClassAlreadyBuyData data) {
            helper.setText(R.id.name, data.getResName());
            helper.setText(R.id.scroe, data.getScore() + "分");
            helper.setText(R.id.people, data.getShopNum() + "人学过");
            // A null or empty image URL falls back to the empty_photo drawable; without this
            // branch a recycled row would keep the previous course's image.
            if (data.getImg() != null && !data.getImg().equals("")) {
                Glide.with(mContext).load(data.getImg()).into((ImageView) helper.getView(R.id.image));
            } else {
                LogUtil.log("图片路径是空");
                helper.setImageResource(R.id.image, R.drawable.empty_photo);
            }

            // Registering buyButton here is what makes onItemChildClick in the activity fire for
            // it.
            helper.addOnClickListener(R.id.buyButton).addOnLongClickListener(R.id.buyButton);
        }
    }
}
