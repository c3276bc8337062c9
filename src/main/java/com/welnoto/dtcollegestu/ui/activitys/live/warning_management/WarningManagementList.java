/*
 * Shows warnings as a paged list. initData and pull-to-refresh request page 1 of 15 entries, and
 * reaching the end of the list requests the next page. Replies tagged 1413 replace the list and
 * those tagged 1414 are appended. The LoadingLayout switches between content, empty, error and
 * no-network states from these callbacks. Tapping an item opens WarningDetails with that item's
 * id, provided the network is up.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.warning_management;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.TalentWarningListEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 警告管理列表界面
 */
public class WarningManagementList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener,ApiCallback.ApiListener{
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Built over warningList, so the adapter and the field share one list object until a reply
     * replaces it.
     */
    private WarningListAdapter adapter;
    /**
     * True from the moment a refresh is sent until a 1413 reply, failure or error comes back; the
     * RecyclerView's touch listener returns it, so touches on the list are consumed for that time.
     */
    private boolean isRefreshing = false;
    /**
     * Read by the item click listener by position, so it must hold the same entries, in the same
     * order, as the adapter.
     */
    private List<TalentWarningListEntity> warningList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_warning_management_list);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("警告管理");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);
        // Page 1 is requested directly, with the size passed as the string "15", the same size
        // every later request uses.
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));//设置刷新颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Returning true consumes the touch, so the list cannot be scrolled or tapped while a
        // refresh is outstanding.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isRefreshing;
            }
        });
        adapter = new WarningListAdapter(R.layout.item_talent_warning_management_list, warningList);
        // Passing mRecyclerView lets the adapter detect when the last row is reached and call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);//加载更多
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The network is checked before opening details because WarningDetails fetches the
                // warning itself; the id goes under "itemId", the key WarningDetails reads.
                if (AppNetworkMgr.isNetworkConnected(WarningManagementList.this)){
                    TalentWarningListEntity warning = warningList.get(position);
                    LogUtil.info("fjlksjflkjdslfjld==="+warning.getId());
                    Intent intent = new Intent(WarningManagementList.this,WarningDetails.class);
                    intent.putExtra("itemId",warning.getId());
                    startActivity(intent);
                }else {
                    ToastUtil.show(WarningManagementList.this,getString(R.string.not_net_two));
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        //点击重试
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(WarningManagementList.this,"点击重试");
            }
        });
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        pageNumber = 1;
        ServerApi.queryDgStuWarnPage(""+pageNumber,"15",presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String jsonResult, int what) throws JSONException {
        // A null result from Gson, for example when "datas" is absent, is turned into an empty
        // list, so the empty state is shown instead of failing.
        switch (what) {
            case 1413:
                JSONObject jsonObject = new JSONObject(jsonResult);
                warningList = getGson().fromJson(jsonObject.optString("datas"), new com.google.gson.reflect.TypeToken<List<TalentWarningListEntity>>() {
                }.getType());
                if (warningList == null) {
                    warningList = new ArrayList<>();
                }
                isRefreshing = false;
                if (warningList != null && warningList.size() > 0){
                    loadingLayout.setStatus(LoadingLayout.Success);
                    // setNewData makes the adapter use this same list object, so later addData
                    // calls also grow warningList and click positions stay in step with it.
                    adapter.setNewData(warningList);
                    // If the first page does not fill the screen, load-more is switched off, so no
                    // page-2 request is made for a short list.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    isRefreshing = false;
                    mRecyclerView.setAdapter(adapter);
                }else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    loadingLayout.setEmptyImage(R.drawable.talent_warning_management_empty);
                }
                break;
            case 1414:
                JSONObject moreJsonObject = new JSONObject(jsonResult);
                List<TalentWarningListEntity> warningListAddMore = getGson().fromJson(moreJsonObject.optString("datas"), new com.google.gson.reflect.TypeToken<List<TalentWarningListEntity>>() {
                }.getType());
                // An empty or missing page marks the end of the data, so the adapter stops asking
                // for more; otherwise the rows are appended and the load-more footer is reset for
                // the next page.
                if (warningListAddMore == null || warningListAddMore.size() == 0){
                    adapter.loadMoreEnd();
                }else {
                    LogUtil.info("加载更多集合长度----" + warningListAddMore.size());
                    adapter.addData(warningListAddMore);
                    adapter.loadMoreComplete();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
        // A failed first page shows the error state; a failed next page completes and then ends
        // load-more, so no further pages are requested.
        switch (requestCode) {
            case 1413:
                isRefreshing = false;
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1414:
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
                break;
                default:
                    break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        // Errors follow the same split as failures, but the first page shows the no-network state
        // instead of the error state.
        switch (requestCode) {
            case 1413:
                isRefreshing = false;
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1414:
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
                default:
                    break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh clears the shared list and notifies the adapter so the old rows disappear at
        // once. The spinner is hidden right after the request is sent, and isRefreshing tracks the
        // request instead. Offline, only the spinner is hidden.
        if (AppNetworkMgr.isNetworkConnected(this)) {
            pageNumber = 1;
            warningList.clear();
            adapter.notifyDataSetChanged();
            isRefreshing = true;
            ServerApi.queryDgStuWarnPage("" + pageNumber,"15", presenter);
            mSwipeRefreshLayout.setRefreshing(false);
        }else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Each request moves pageNumber forward first: after a refresh it is 1, so the first
        // load-more asks for page "2" with size "15". Offline, the page number is left alone and
        // load-more is ended.
        if (AppNetworkMgr.isNetworkConnected(this)){
            LogUtil.info("有网络执行了");
            pageNumber++;
            LogUtil.info("加载更多的时候----page====" + pageNumber);
            ServerApi.queryDgStuWarnPageAlt("" + pageNumber,"15", presenter);
        }else {
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }

    /**
     * 警告管理列表适配器
     */
    class WarningListAdapter extends BaseQuickAdapter<TalentWarningListEntity, BaseViewHolder> {
        public WarningListAdapter(int layoutResId, @Nullable List<TalentWarningListEntity> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, TalentWarningListEntity item) {
            convertEntity(helper, item);
        }
        protected void convertEntity(BaseViewHolder helper, TalentWarningListEntity item) {
            helper.setText(R.id.warning_type,item.getWarType());//警告类型
            // The teacher name is wrapped in 【】, so "T" shows as "【T】".
            helper.setText(R.id.teacher,"【"+item.getTeaName()+"】");//老师姓名
            helper.setText(R.id.plan_name,item.getWarReason());//警告理由
        }
    }
}
