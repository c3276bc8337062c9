/*
 * Shows a paged message list in a RecyclerView with a banner header, pull-to-refresh and
 * load-more, fetching pages of size 15 through ServerApi with this fragment registered as the
 * presenter's callback listener. Resume, initData and refresh reset pageNumber to 1 and request a
 * page, while load-more increments pageNumber first. Replies handled in case 1415 replace the
 * adapter data; those in case 1416 append rows or end paging. The refreshing flag is shared by
 * onRefresh, the reply handlers and the touch listener, and blocks list touches while a refresh is
 * outstanding. Tapping a row opens a detail screen chosen by its type id.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.TalentHomeEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.live.practice.PracticeLogsDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.practice_plan.PracticePlanEdit;
import com.welnoto.dtcollegestu.ui.activitys.live.pre_job_training.PreJobTrainingDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.remote_guidance.ProblemDetails;
import com.welnoto.dtcollegestu.ui.activitys.live.warning_management.WarningDetails;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:人才端的消息
 */

public class TalentHome extends BaseFragment implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ApiCallback.ApiListener {

    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Set true only in onRefresh, and reset by the case 1415 branches of onSuccess2, onFailure and
     * onError2; while true, the touch listener swallows list touches.
     */
    private boolean refreshing = false;
    private TalentHomeAdapter adapter;
    /**
     * Handed to the adapter as its backing list; a case 1415 reply reassigns it to the parsed
     * list, and the item click handler reads rows from it by position.
     */
    private List<TalentHomeEntity> talentList = new ArrayList<>();
    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 on every resume means coming back from a detail screen reloads the
        // first page, and a case 1415 reply replaces the list rather than appending.
        pageNumber=1;
        ServerApi.queryDgMessageLogPage(pageNumber+"","15",presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talent_home;
    }

    @Override
    protected void initViews() {
        // Registering here routes replies for requests sent with presenter to onSuccess2,
        // onFailure and onError2 below.
        presenter.setOnCallbackListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //刷新期间屏蔽列表的触摸事件
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the event, so scrolling and taps are ignored while
                // refreshing is true.
                return refreshing;
            }
        });
        LogUtil.info("刚开始加载的时候mList的长度======" + talentList.size());
        //新建适配器
        adapter = new TalentHomeAdapter(R.layout.item_talent_home, talentList);
        // Passing mRecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        //点击事件的监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TalentHomeEntity entity=talentList.get(position);
                // Each type id from 1 to 5 opens its own detail screen and passes prid as
                // "itemId"; any other type id opens nothing.
                if (entity.getTypeId().equals("3")){//上岗培训
                    Intent intent=new Intent(getActivity(), PreJobTrainingDetails.class);
                    intent.putExtra("itemId",entity.getPrid());
                    startActivity(intent);
                }else if(entity.getTypeId().equals("1")){//实习计划
                    Intent intent=new Intent(getActivity(), PracticePlanEdit.class);
                    intent.putExtra("itemId",entity.getPrid());
                    // Only the type 1 screen also receives flag "1".
                    intent.putExtra("flag","1");
                    startActivity(intent);
                }else if(entity.getTypeId().equals("5")){//预警提醒
                    Intent intent=new Intent(getActivity(), WarningDetails.class);
                    intent.putExtra("itemId",entity.getPrid());
                    startActivity(intent);
                }else if(entity.getTypeId().equals("4")){//远程指导
                    Intent intent=new Intent(getActivity(), ProblemDetails.class);
                    intent.putExtra("itemId",entity.getPrid());
                    startActivity(intent);
                }else if(entity.getTypeId().equals("2")){//实习日志
                    Intent intent=new Intent(getActivity(), PracticeLogsDetails.class);
                    intent.putExtra("itemId",entity.getPrid());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        addBannerHeader();
        mRecyclerView.setAdapter(adapter);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.showToast(getBaseActivity(), "点击重试");
            }
        });
        // Starting in Success shows the list rather than a placeholder before the first reply
        // arrives.
        loadingLayout.setStatus(LoadingLayout.Success);
    }


    private void addBannerHeader() {
        //设置header
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.item_talent_home_banner, (ViewGroup) mRecyclerView.getParent(), false);
        adapter.addHeaderView(view);
    }
    @Override
    protected void initData() {
        // Same first-page request as onResume: pageNumber 1, page size "15", with a loading
        // dialog.
        pageNumber=1;
        ServerApi.queryDgMessageLogPage(pageNumber+"","15",presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }
    @Override
    protected void lazyLoad() {
    }
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
    }

    @Override
    protected void onNetDisconnected() {
    }
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onSuccess2(String result, int method) throws JSONException {
        switch (method){
            case 1415:{
                JSONObject jsonObject=new JSONObject(result);
                talentList=getGson().fromJson(jsonObject.optString("datas"),new TypeToken<List<TalentHomeEntity>>(){}.getType());
                // A null or empty parse shows the Empty placeholder and leaves the adapter's
                // earlier rows untouched.
                if (talentList!=null&&talentList.size()>0){
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(talentList);
                    // Turns load-more off when the first page does not fill the screen, so a short
                    // list does not trigger a request for page 2.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    // refreshing goes back to false on every first-page reply, which re-enables
                    // touches.
                    refreshing=false;
                    mRecyclerView.setAdapter(adapter);
                }else{
                    LogUtil.info("暂无数据");
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    refreshing=false;
                }
                break;
            }
            // An empty or missing list calls loadMoreEnd so no further pages are requested;
            // otherwise rows are appended and loadMoreComplete re-arms the trigger for the next
            // page.
            case 1416: {
                JSONObject jsonObject=new JSONObject(result);
                List<TalentHomeEntity> moreList= getGson().fromJson(jsonObject.optString("datas"),new TypeToken<List<TalentHomeEntity>>(){}.getType());
                if(moreList==null||moreList.size()==0){
                    adapter.loadMoreEnd();
                }
                else{
                    LogUtil.info("加载更多集合长度----"+moreList.size());
                    adapter.addData(moreList);
                    adapter.loadMoreComplete();
                }
                break;
            }
        }

    }

    @Override
    public void onFailure(String message, String code, int method) throws JSONException {
        switch (method){
            // A failed first page shows the Error placeholder and releases touch blocking.
            case 1415: {
                LogUtil.info("失败---" + code);
                LogUtil.info("失败---" + message);
                loadingLayout.setStatus(LoadingLayout.Error);
                refreshing=false;
                break;
            }
            case 1416: {
                // Completing and then ending load-more stops paging until a later case 1415 reply
                // resets the adapter.
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
                break;
            }
        }

    }

    @Override
    public void onError2(int method) {
        switch (method){
            case 1415:{
                LogUtil.info("500");
                loadingLayout.setStatus(LoadingLayout.No_Network);
                refreshing=false;
                break;
            }
            case 1416: {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Rows are cleared and a request sent only when a network connection exists; offline, the
        // existing rows stay and a toast is shown.
        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            pageNumber=1;
            // Clearing and notifying before the request empties the list at once, and refreshing
            // then blocks touches on the empty list until the reply.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            refreshing=true;
            ServerApi.queryDgMessageLogPage(pageNumber+"","15",presenter);
            // The spinner is hidden right after sending rather than on reply, and no loading
            // dialog is shown on this path.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if(AppNetworkMgr.isNetworkConnected(getActivity())){//有网
            // The increment comes before sending: after a refresh, two load-mores request page 2
            // and then page 3, each of size "15".
            pageNumber++;
            ServerApi.queryDgMessageLogPageAlt(pageNumber+"","15",presenter);
        }else{
            ToastUtil.showToast(getActivity(),getString(R.string.not_net_two));
            // Offline, complete followed by end stops the load-more footer from retrying.
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }
    /**
     * Binds one TalentHomeEntity per item_talent_home row; convert delegates each row to bindItem.
     */
    class TalentHomeAdapter extends BaseQuickAdapter<TalentHomeEntity, BaseViewHolder> {
        public TalentHomeAdapter(int layoutResId, @Nullable List<TalentHomeEntity> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, TalentHomeEntity item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, TalentHomeEntity itemData) {
            // An empty head portrait uses the bundled talent_home_image drawable; otherwise Glide
            // loads the value into the same ImageView.
            if (itemData.getHeadPortrait().equals("")){
                helper.setImageResource(R.id.messagee_image,R.drawable.talent_home_image);
            }else{
                Glide.with(mContext).load(itemData.getHeadPortrait()).into((ImageView)helper.getView(R.id.messagee_image));
            }
            helper.setText(R.id.title,itemData.getTitle());
            helper.setText(R.id.messagee_name,itemData.getContent());
            helper.setText(R.id.time,itemData.getCreateTime());
            // ifSea "1" shows the red unread dot and "0" hides it; any other value leaves the dot
            // as the recycled view last had it.
            if (itemData.getIfSea().equals("1")){//消息未读
                helper.setVisible(R.id.redCircle,true);
            }else if(itemData.getIfSea().equals("0")){//消息已读
                helper.setVisible(R.id.redCircle,false);
            }
        }
    }
}
