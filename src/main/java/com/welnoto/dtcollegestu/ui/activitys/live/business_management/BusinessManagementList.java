/*
 * Shows a list of companies fetched fifteen at a time, with pull-to-refresh, load-more paging and
 * a tap-through to a details screen. initViews wires the header, swipe layout, recycler view and
 * adapter, and initData requests the first page. Responses arrive through onSuccess2, onFailure
 * and onError2, keyed by tag: the 1411 branches treat a response as the first page and the 1412
 * branches as a further page. The first-page path replaces the entities list and the adapter data,
 * while the further-page path appends to the adapter. The refreshing flag is set by onRefresh and
 * cleared by every first-page outcome, and it blocks touches on the list in between.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.business_management;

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
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.BusinessManagementListEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessManagementList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener{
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
     * True from a pull-to-refresh until the matching first-page success, failure or error; the
     * touch listener returns it so the list ignores touches meanwhile.
     */
    private boolean refreshing=false;
    /**
     * Rows read by the item click handler; a first-page response reassigns it to a newly parsed
     * list instead of only changing its contents.
     */
    private List<BusinessManagementListEntity> entities=new ArrayList<BusinessManagementListEntity>();
    private BusinessManagementListAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_management_list);
    }
    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("企业管理");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Returning true consumes the event, so while a refresh is pending the list can neither
        // scroll nor take item taps.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshing;

            }
        });
        adapter = new BusinessManagementListAdapter(R.layout.item_business_management_list, entities);
        // Passing the recycler view lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its last row.
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening details needs a connection; offline, a toast appears and no activity
                // starts.
                if(AppNetworkMgr.isNetworkConnected(BusinessManagementList.this)){
                    BusinessManagementListEntity entity=entities.get(position);
                    Intent intent=new Intent(BusinessManagementList.this,BusinessManagementDetails.class);
                    Bundle bundle=new Bundle();
                    // The tapped entity goes to the details screen as a Serializable extra, so the
                    // entity type has to stay Serializable.
                    bundle.putSerializable("BusinessManagementListEntity",entity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    ToastUtil.showToast(BusinessManagementList.this, getString(R.string.not_net_two));
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.showToast(BusinessManagementList.this,"点击重试");
            }
        });
        // Starts in the success state, so no status overlay shows until a response sets Empty,
        // Error or No_Network.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        pageNumber=1;
        // pageNumber is the page number: it is reset to 1 here and in onRefresh, and each load-more
        // request sends the next value, so the third load-more after a reset sends 4.
        ServerApi.queryDgCompanyPageByCom(pageNumber+"","15",String.valueOf(1),presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String response, int tag) throws JSONException {
        JSONObject json;
        switch (tag){
            /*****请求首页数据请求*****/
            case 1411:
                json=new JSONObject(response);
                // optString gives an empty string when datas is absent, and Gson returns null for
                // empty input; the next line turns that null into an empty list. For example, a
                // response without datas ends in the Empty state.
                entities=getGson().fromJson(json.optString("datas"), new TypeToken<List<BusinessManagementListEntity>>(){}.getType());
                if(entities==null) entities=new ArrayList<BusinessManagementListEntity>();
                if(entities!=null&&entities.size()>0){
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(entities);
                    // Switches load-more off when the first page does not fill the screen, so a
                    // short list never asks for a second page.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    refreshing=false;
                    mRecyclerView.setAdapter(adapter);
                }else{
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    refreshing=false;
                }

                break;
                /****请求更多的数据*****/
            case 1412:
                json=new JSONObject(response);
                // This local list shadows the entities field, so the field is not reassigned here;
                // new rows reach the list only through addData.
                List<BusinessManagementListEntity> entities=getGson().fromJson(json.optString("datas"),new TypeToken<List<BusinessManagementListEntity>>(){}.getType());
                // An empty or missing page ends load-more, so no further pages are requested.
                // Otherwise the rows are appended and the footer is reset for the next scroll to
                // the bottom.
                if(entities==null||entities.size()==0){
                    adapter.loadMoreEnd();
                }else{
                    LogUtil.info("加载更多集合长度----"+entities.size());
                    adapter.addData(entities);
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int tag) throws JSONException {
        switch (tag){
            case 1411:
                // A failed first page shows the error state and lifts the touch block.
                loadingLayout.setStatus(LoadingLayout.Error);
                refreshing=false;
                break;
            case 1412:
                // Completing and then ending the footer stops further load-more requests after a
                // failed page; pageNumber keeps its advanced value.
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
                break;


        }

    }

    @Override
    public void onError2(int tag) {
        switch (tag){
            case 1411:
                // A first-page error shows the no-network state and a toast, and lifts the touch
                // block.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                refreshing=false;
                showNoNetToast();
                break;
            case 1412:
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
                break;
        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.head_left:
                finish();
                break;
        }
    }
    @Override
    public void onRefresh() {
        // With a connection, resets to page 1, clears the rows at once and blocks touches until
        // the first-page response. The swipe spinner is hidden straight after the request, not
        // when data arrives. Offline, only the spinner is hidden and the current rows stay.
        if(AppNetworkMgr.isNetworkConnected(this)){
            pageNumber=1;
            entities.clear();
            adapter.notifyDataSetChanged();
            refreshing=true;
            ServerApi.queryDgCompanyPageByCom(pageNumber+"","15",String.valueOf(1),presenter);
            mSwipeRefreshLayout.setRefreshing(false);
        }else{
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    public void onLoadMoreRequested() {
        if(AppNetworkMgr.isNetworkConnected(this)){
            LogUtil.info("有网络执行了");
            // pageNumber is advanced before the request, so each load-more asks for the page after
            // the last one requested.
            pageNumber=pageNumber+1;
            LogUtil.info("加载更多的时候----page===="+pageNumber);
            ServerApi.queryDgCompanyPageByComAlt(pageNumber+"","15",String.valueOf(1),presenter);

        }else{
            // Offline, the footer is ended without advancing pageNumber, so no page number is used
            // up.
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }
    /***适配器*/
    class BusinessManagementListAdapter extends BaseQuickAdapter<BusinessManagementListEntity, BaseViewHolder> {
        /**
         * data starts as the activity's entities list; a later setNewData makes the adapter show
         * the newly parsed list instead.
         */
        public BusinessManagementListAdapter(int layoutResId, @Nullable List<BusinessManagementListEntity> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, BusinessManagementListEntity item) {
            bindItem(helper, item);
        }
        /**
         * Fills one row with the company name and address, hides the ifHeZuo image, and sets the
         * logo.
         */
        protected void bindItem(BaseViewHolder helper, BusinessManagementListEntity item) {
            helper.setText(R.id.companyName,item.getComName());
            helper.setText(R.id.companyLocation,item.getAddress());
            ImageView ifHeZuo=(ImageView)helper.getView(R.id.ifHeZuo);
            // Set on every bind, so a recycled row never shows this image.
            ifHeZuo.setVisibility(View.GONE);
            ImageView imageView=(ImageView) helper.getView(R.id.companyLogo);
            // An empty logo string shows the bundled placeholder; any other value is loaded by
            // Glide into the logo view.
            if(item.getNetcomLog().equals("")){
                imageView.setImageResource(R.drawable.empty_photo);
            }else{
                Glide.with(mContext).load(item.getNetcomLog()).into(imageView);
            }
        }
    }
}
