/*
 * Shows a paged, pull-to-refresh list of mutual-help requests fetched through ServerApi in pages
 * of 8, and routes taps on an item, its grab button or its avatar to other screens. Every reload
 * from resume, initData, a network change or a pull resets pageNumber to 1 and asks for the first
 * page, while load-more increments pageNumber and asks for the next page. Replies come back
 * through the ApiListener callbacks, keyed by request id: one branch replaces the whole list, the
 * other appends or ends paging, and the failure branches undo the page increment. The nested
 * adapter binds each item and registers the avatar and grab button as child-click targets.
 * touchBlocked is shared state: onRefresh sets it, and the first-page callbacks clear it.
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
import com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help.DemandDetails;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help.MutualHelpDetail;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help.MutualHelpMyTwo;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DoubleMutualHelp extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,ApiCallback.ApiListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;   //LoadingLayout容器

    /**
     * Created once in initViews over dataList. It is attached to the RecyclerView only when a
     * first-page reply brings items, and later first pages hand it their list through setNewData.
     */
    private CreateGuestMutualHelpAdapter adapter;

    /**
     * While true the list swallows every touch. A pull-to-refresh sets it, and any first-page
     * reply, failure or no-network result clears it.
     */
    private boolean touchBlocked = false;

    /**
     * Replaced by each parsed first page. It is never left null, because a null parse result is
     * swapped for an empty list, so onRefresh's clear() and the size checks can run.
     */
    private ArrayList<FragmentOneMutualHelpData> dataList = new ArrayList<FragmentOneMutualHelpData>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_double_mutual_help;
    }

    @Override
    protected void initViews() {
        // Makes the presenter passed to every ServerApi call deliver its results to onSuccess2,
        // onFailure and onError2 in this fragment.
        presenter.setOnCallbackListener(this);
        //设置刷新颜色和监听
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //设置RecyclerView布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //刷新时屏蔽列表触摸
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });

        LogUtil.info("刚开始加载的时候mList的长度======" + dataList.size());

        //创建适配器
        adapter = new DoubleMutualHelp.CreateGuestMutualHelpAdapter(R.layout.help_fragment_one, dataList);
        //设置加载更多和动画
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // Each row slides in from the bottom when it is first shown.
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the fragment's adapter field rather than the callback
                // parameter, which is typed as the raw BaseQuickAdapter.
                FragmentOneMutualHelpData data = DoubleMutualHelp.this.adapter.getItem(position);

                Intent intent = new Intent(getActivity(),DemandDetails.class);
                // The detail screen receives the item id under the key "iddd".
                intent.putExtra("iddd", data.getId());
                LogUtil.info("点击item传递的id是=="+data.getId());
                startActivity(intent);
            }
        });

        //点击子项里面的抢单以及头像
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FragmentOneMutualHelpData data = DoubleMutualHelp.this.adapter.getItem(position);
                // Only the two views registered in convert through addOnClickListener reach this
                // switch.
                switch (view.getId()) {
                    case R.id.qiangdanButton:
                        // State "0" opens MutualHelpDetail with the item id. State "1" opens
                        // MutualHelpMyTwo with flag 3 and no item id. Any other state does
                        // nothing, which matches convert, where only these two states set a button
                        // image.
                        if(data.getState().equals("0")){
                            Intent intent = new Intent(getActivity(), MutualHelpDetail.class);
                            intent.putExtra("itemId", data.getId());
                            LogUtil.info("点击抢单传递的id是：" + data.getId());
                            startActivity(intent);
                        } else if (data.getState().equals("1")){
                            Intent intent = new Intent(getActivity(),MutualHelpMyTwo.class);
                            intent.putExtra("MutualHelpFlag",3);
                            startActivity(intent);
                        }
                        break;
                    case R.id.fragmentOneimage01:
                        // Tapping the avatar opens the creator's homepage, keyed by createId.
                        Intent intent = new Intent(getActivity(), HomepageStudent.class);
                        intent.putExtra("createId",data.getCreateId());
                        startActivity(intent);
                        break;
                }
            }
        });

        //点击重试
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Retry only shows a toast and sends no request. The list reloads through resume,
                // a network change or a pull.
                ToastUtil.showToast(getBaseActivity(), "点击重试");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every reload restarts at 1. Only load more increments pageNumber, so paging continues
        // from 2.
        pageNumber = 1;
        // The page size is fixed at "8", and the page number is sent as a string, so ""+1 becomes
        // "1".
        ServerApi.queryNeedPageByOne(String.valueOf(1), String.valueOf(0), ""+pageNumber, "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void initData() {
        pageNumber = 1;
        // Same first-page request as onResume, with a blocking loading dialog shown after it is
        // sent.
        ServerApi.queryNeedPageByOne(String.valueOf(1), String.valueOf(0), ""+pageNumber, "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 当网络改变时,会触发此函数
     * @param netType 当前网络类型
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        pageNumber = 1;
        // Any network change restarts the list from page 1.
        ServerApi.queryNeedPageByOne(String.valueOf(1), String.valueOf(0), ""+pageNumber, "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    /**
     * 当网络连接断开时,会触发此函数
     */
    @Override
    protected void onNetDisconnected() {
        // Only the status view changes here. pageNumber and the list are left as they are.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int requestId) throws JSONException {
        switch (requestId) {
            // First-page branch: it replaces the whole list instead of appending to it.
            case 1129:
                JSONObject firstPageJson = new JSONObject(result);
                // optString returns "" when "datas" is absent, and Gson parses "" to null, which
                // the next check turns into an empty list.
                dataList = getGson().fromJson(firstPageJson.optString("datas"), new TypeToken<List<FragmentOneMutualHelpData>>() {
                }.getType());
                if (dataList == null) {
                    dataList = new ArrayList<FragmentOneMutualHelpData>();
                }
                JsonLogUtil.json("所有的互助列表返回的json数据是："+result);
                LogUtil.info("所有的互助列表的集合长度是："+dataList.size());
                if (dataList != null && dataList.size() > 0) {
                    adapter.setNewData(dataList);
                    // BaseQuickAdapter switches load-more off when the items do not fill the
                    // screen, so a short first page of 3 items does not trigger a request for page
                    // 2.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    touchBlocked = false;
                    // The adapter is attached only here, so it first appears on the first
                    // non-empty page.
                    mRecyclerView.setAdapter(adapter);
                    loadingLayout.setStatus(LoadingLayout.Success);
                } else {
                    LogUtil.info("所有的互助列表集合长度小于0");
                    // An empty first page shows the Empty status, and the adapter is not attached.
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    touchBlocked = false;
                }
                break;
            // Append branch: it adds items to the list, or tells the adapter there are no more
            // pages.
            case 1130:
                JSONObject rspObj = new JSONObject(result);
                List<FragmentOneMutualHelpData> moreList = getGson().fromJson(rspObj.optString("datas"), new TypeToken<List<FragmentOneMutualHelpData>>() {
                }.getType());
                // A null or empty page ends paging, so the adapter stops asking for more.
                // Otherwise loadMoreComplete lets the next scroll to the bottom fire
                // onLoadMoreRequested again.
                if (moreList == null || moreList.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(moreList);
                    adapter.loadMoreComplete();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestId) throws JSONException {
        switch (requestId) {
            case 1129:
                LogUtil.info("FragmentOne--互助--失败"+code);
                LogUtil.info("FragmentOne--互助--失败"+msg);
                // A failed first page shows the Error status and releases the touch block, so the
                // list can scroll again.
                loadingLayout.setStatus(LoadingLayout.Error);
                touchBlocked = false;
                break;
            case 1130:
                LogUtil.info("FragmentOne--互助--失败--更多"+code);
                LogUtil.info("FragmentOne--互助--失败--更多"+msg);
                MessageUtil.showMessage(getActivity(), msg);
                // Undoes the increment made in onLoadMoreRequested. If page 2 fails, pageNumber
                // goes back to 1, and the retry asks for page 2 again instead of skipping to 3.
                pageNumber--;
                adapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int requestId) {
        switch (requestId) {
            case 1129:
                LogUtil.info("FragmentOne--互助--没有网络");
                getBaseActivity().showNoNetToast();
                // When the first page fails for lack of a network, the No_Network status is shown
                // and touches are unblocked.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                touchBlocked = false;
                break;
            case 1130:
                LogUtil.info("FragmentOne--互助--失败--更多--没有网络");
                getBaseActivity().showNoNetToast();
                // Same rollback as a failed load-more, so the retry asks for the same page again.
                pageNumber--;
                adapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Clearing and notifying removes the old rows at once, and touches stay blocked until a
        // first-page callback clears touchBlocked.
        pageNumber = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        touchBlocked = true;
        ServerApi.queryNeedPageByOne(String.valueOf(1), String.valueOf(0), ""+pageNumber, "8", presenter);

        // The spinner is stopped right after the request is sent. The touch block, not the
        // spinner, covers the wait for the reply.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request: after the first page, pageNumber 1 becomes 2. The
        // failure branches decrement it if the request fails.
        pageNumber++;
        // Uses queryNeedPageByOneAlt, a different call from the reloads, with the same fixed
        // arguments and page size.
        ServerApi.queryNeedPageByOneAlt(String.valueOf(1), String.valueOf(0), ""+pageNumber, "8", presenter);
    }



    /**
     * Inner class with access to the fragment. Each row uses the help_fragment_one layout.
     */
    public class CreateGuestMutualHelpAdapter extends BaseQuickAdapter<FragmentOneMutualHelpData,BaseViewHolder>  {

        public CreateGuestMutualHelpAdapter(@LayoutRes int layoutResId, @Nullable List<FragmentOneMutualHelpData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FragmentOneMutualHelpData item) {

            helper.setText(R.id.fragmentOneStr1, item.getCreateName());
            helper.setText(R.id.fragmentOneStr2, item.getCreateClaName());
            helper.setText(R.id.fragmentOneStr3, item.getCreateTime());
            helper.setText(R.id.fragmentOneStr4, item.getNeedName());
            helper.setText(R.id.fragmentOneStr5, "需求人数:" + item.getNeedNum());
            helper.setText(R.id.fragmentOneStr6, "已抢人数:" + item.getJoinNum());
            // Pay type "0" shows a money amount with a ￥ prefix. Pay type "1" shows the goods text
            // instead.
            if(item.getPayType().equals("0")){
                helper.setText(R.id.reward,"￥"+item.getPayMoney());
            } else if (item.getPayType().equals("1")){
                helper.setText(R.id.reward,item.getNeedGoods());
            }

            // A non-empty logo URL is loaded by Glide, center-cropped. An empty or null URL falls
            // back to the default avatar, so a recycled row never keeps the previous row's image.
            if (!"".equals(item.getCreateLogo()) && item.getCreateLogo() != null) {
                Glide.with(mContext).load(item.getCreateLogo()).centerCrop().into((ImageView) helper.getView(R.id.fragmentOneimage01));
            } else {
                helper.setImageResource(R.id.fragmentOneimage01, R.drawable.default_avatar);
            }
            // Same rule for the need image, with empty_photo as the fallback.
            if (!"".equals(item.getNeedLogo()) && item.getNeedLogo() != null) {
                Glide.with(mContext).load(item.getNeedLogo()).centerCrop().into((ImageView) helper.getView(R.id.fragmentOneimage02));
            } else {
                helper.setImageResource(R.id.fragmentOneimage02, R.drawable.empty_photo);
            }

            // The button image follows the same state values the child-click handler checks: "0"
            // shows help_grab and "1" shows help_no_grab.
            if(item.getState().equals("0")) {
                helper.setImageResource(R.id.qiangdanButton,R.drawable.help_grab);
            } else if (item.getState().equals("1")){
                helper.setImageResource(R.id.qiangdanButton,R.drawable.help_no_grab);
            }

            // Registers the avatar and grab button so that taps on them reach onItemChildClick
            // instead of the row's item click.
            helper.addOnClickListener(R.id.fragmentOneimage01).addOnLongClickListener(R.id.fragmentOneimage01);
            helper.addOnClickListener(R.id.qiangdanButton).addOnLongClickListener(R.id.qiangdanButton);
        }
    }
}
