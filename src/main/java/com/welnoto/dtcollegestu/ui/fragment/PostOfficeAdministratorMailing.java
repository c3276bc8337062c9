/*
 * Lists the user's outgoing express items eight per page, with pull-to-refresh and load-more. It
 * also deletes unsent items, confirms a send and opens the logistics and edit screens. Requests go
 * through ServerApi with presenter, and every reply comes back to onSuccess2, onFailure or
 * onError2, dispatched by netMark: 1343 is the first page, 1344 a further page, 1345 a delete and
 * 1348 a confirmed send. mailingList holds the first page, and it is what a refresh clears and a
 * delete removes from. pageNumber tracks the last page requested, and each resume of the fragment
 * reloads page 1 through onResume.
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
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.entity.AdministratorMailingEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.AdministratorMailingFix;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.LogisticsInformation;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理快件
 */
public class PostOfficeAdministratorMailing extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /**
     * While true, the touch listener consumes every touch on the list. It is set when a refresh
     * clears the data, and cleared when the first page response arrives.
     */
    private boolean refreshing = false;
    /**
     * Created once in initViews. It is set on the RecyclerView only after a non-empty first page
     * or a successful delete.
     */
    private MailingAdapter mailingAdapter;
    /**
     * Replaced by the parsed list on each first-page reply. deletePosition is an index into this
     * list.
     */
    private List<AdministratorMailingEntity> mailingList = new ArrayList<>();
    /* 删除的位置*/
    private int deletePosition;

   /**
    * Reloads page 1 with a loading dialog each time the fragment resumes. This includes returning
    * from the logistics or edit screen, and the call made by onSuccess2 after a confirmed send.
    */
   @Override
    public void onResume() {
        super.onResume();
        pageNumber = 1;
        ServerApi.querySendExpressPage(pageNumber + "", "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
        }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_postoffice_packages_manager;
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(getActivity(), LinearLayoutManager.VERTICAL));
        // Returning true from onTouch stops the list from handling the touch. While the cleared
        // list waits for page 1 it can neither scroll nor receive taps.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshing;
            }
        });
        LogUtil.info("刚开始加载的时候mList的长度======"+mailingList.size());
        // The adapter starts on the empty mailingList and is only set on the RecyclerView once a
        // reply arrives.
        mailingAdapter = new MailingAdapter(R.layout.item_postoffice_administator_mailing, mailingList);

        // Binding load-more to mRecyclerView makes the adapter call onLoadMoreRequested when the
        // list reaches its end.
        mailingAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Three item handlers follow. Each one does its work only when the network is connected
        // and shows the not_net_two toast otherwise.
        mailingAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        //点击事件
        mailingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final AdministratorMailingEntity entity = (AdministratorMailingEntity) adapter.getItem(position);
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    // An ifsend value of "0" marks an unsent item, which gets a toast instead of
                    // logistics. Any other value opens LogisticsInformation with expressNum as
                    // orderNum and getNoo as company.
                    if(entity.getIfsend().equals("0")){
                        ToastUtil.show(getActivity(),"请先确认寄件才可以查看物流信息哦");
                    }else{
                        Intent intent = new Intent(getActivity(), LogisticsInformation.class);
                        intent.putExtra("orderNum", entity.getExpressNum());
                        intent.putExtra("company", entity.getNoo());
                        LogUtil.info("传递的订单号-----" + entity.getExpressNum());
                        LogUtil.info("传递的公司的名字-----" + entity.getNoo());
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }

            }
        });

        mailingAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    final AdministratorMailingEntity entity = (AdministratorMailingEntity) adapter.getItem(position);
                    // Only unsent items (ifsend "0") may be deleted, and sent ones get a toast
                    // instead.
                    if(entity.getIfsend().equals("0")){
                        StyledDialog.buildIosAlert("", "您确定删除这条数据?", new com.hss01248.dialog.interfaces.MyDialogListener() {
                            @Override
                            public void onFirst() {
                                // The confirm button records the position so the 1345 success
                                // handler knows which row to remove. A second delete confirmed
                                // before the first reply overwrites it.
                                deletePosition = position;
                                LogUtil.info("删除的是-----" + deletePosition);
                                StyledDialog.dismiss();
                                ServerApi.delSendExpress(entity.getId(), presenter);
                                getBaseActivity().showLoadingDialog("请稍等...").show();
                            }
                            @Override
                            public void onSecond() {
                            }
                            @Override
                            public void onThird() {

                            }
                        }).setBtnSize(30).setBtnText("确定", "取消", "").setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary).setCancelable(true, true).show();
                    }else{
                        ToastUtil.show(getActivity(),"此快件已发送，不能删除");
                    }

                } else {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
                // Returning true marks the long press as handled, whether or not the item could be
                // deleted.
                return true;
            }
        });

        mailingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final AdministratorMailingEntity item = (AdministratorMailingEntity) adapter.getItem(position);
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    switch (view.getId()) {
                        case R.id.fixBtn:
                            Intent intent = new Intent(getActivity(), AdministratorMailingFix.class);
                            intent.putExtra("itemId", item.getId());
                            LogUtil.info("传递的id====" + item.getId());
                            // The edit screen is started with request code 100. On return the
                            // fragment resumes and onResume reloads page 1.
                            startActivityForResult(intent, 100);
                             break;
                        // Marks the item as sent. The 1348 success reply reloads the list, so the
                        // row's buttons disappear.
                        case R.id.confirmMailingBtn:
                            //确认寄件
                            ServerApi.updIsSend(item.getId(), presenter);
                            getBaseActivity().showLoadingDialog("请稍等...").show();
                             break;
                    }
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
            }
        });

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Reload only shows a toast and sends no request, so after an error or no-network
                // state the list is retried through pull-to-refresh.
                ToastUtil.show(getBaseActivity(), "点击重试");
            }
        });
        loadingLayout.setStatus(LoadingLayout.Success);
    }


    @Override
    protected void initData() {
        // Sends the same page-1 request as onResume, with the same loading dialog.
        pageNumber = 1;
        ServerApi.querySendExpressPage(pageNumber + "", "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }


    @Override
    public void onSuccess2(String result, int netMark) throws JSONException {
        switch (netMark) {
            case 1343://初始化列表
                JSONObject object = new JSONObject(result);
                // Replaces mailingList with the parsed datas array. A null result becomes an empty
                // list, so the size test below chooses between content and the empty state.
                mailingList = getGson().fromJson(object.optString("datas"),
                    new TypeToken<List<AdministratorMailingEntity>>() {
                    }.getType());
                if (mailingList == null) mailingList = new ArrayList<>();
                if (mailingList != null && mailingList.size() > 0) {
                loadingLayout.setStatus(LoadingLayout.Success);
                mailingAdapter.setNewData(mailingList);
                // Turns off load-more when the first page does not fill the screen, so a short
                // list does not request page 2.
                mailingAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                refreshing = false;
                // The adapter is set again on every non-empty first page, which redraws the list
                // from its first row.
                mRecyclerView.setAdapter(mailingAdapter);
                } else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    // refreshing is cleared in every 1343 outcome, so touches come back whatever
                    // the first page returns.
                    refreshing = false;
                }
                break;
            case 1344://加载更多
                JSONObject moreJson = new JSONObject(result);
                List<AdministratorMailingEntity> list = getGson().fromJson(moreJson.optString("datas"),
                        new TypeToken<List<AdministratorMailingEntity>>() {
                        }.getType());
                // An empty page ends load-more and leaves the counter advanced, for example at 3
                // when page 3 came back empty.
                if (list == null || list.size() == 0) {
                    mailingAdapter.loadMoreEnd();
                } else {
                    LogUtil.info("加载更多集合长度----" + list.size());
                    // addData appends after the existing rows, and loadMoreComplete lets the
                    // footer ask for the next page.
                    mailingAdapter.addData(list);
                    mailingAdapter.loadMoreComplete();
                }
                break;
            case 1345://删除条目
                // Removes the row at the position saved when the delete was confirmed, then sets
                // the adapter again to redraw.
                mailingList.remove(deletePosition);
                mRecyclerView.setAdapter(mailingAdapter);
                break;
            case 1348://确认寄件
                ToastUtil.show(getActivity(), "寄件成功");
                // Calls onResume directly to reload page 1 with a loading dialog, so the sent item
                // shows without its buttons.
                onResume();
                break;
        }
    }

    @Override
    public void onFailure(String result, String resultNote, int netMark) throws JSONException {
        switch (netMark) {
            case 1343:
                LogUtil.info("寄件列表---失败" + resultNote);
                LogUtil.info("寄件列表---失败" + result);
                // A first-page failure shows the error state and releases the touch block set by
                // onRefresh.
                loadingLayout.setStatus(LoadingLayout.Error);
                refreshing = false;
                break;
            case 1344://加载更多
                LogUtil.info("寄件列表--更多---失败" + resultNote);
                LogUtil.info("寄件列表-更多--失败" + result);
                MessageUtil.show(getActivity(), result);
                // Undoes the increment from onLoadMoreRequested, for example 3 back to 2, so the
                // retry after loadMoreFail asks for page 3 again.
                pageNumber--;
                mailingAdapter.loadMoreFail();
                break;
            case 1345://删除
                LogUtil.info("删除---失败" + resultNote);
                LogUtil.info("删除--失败" + result);
                MessageUtil.show(getActivity(), result);
                // A failed delete leaves mailingList and deletePosition unchanged.
                break;
            case 1348:
                LogUtil.info("确认寄件---失败" + resultNote);
                LogUtil.info("确认寄件--失败" + result);
                MessageUtil.show(getActivity(), result);
                break;
        }
    }

    @Override
    public void onError2(int netMark) {
        switch (netMark) {
            case 1343:
                getBaseActivity().showNoNetToast();
                // With no network on the first page, the layout switches to its no-network state
                // and touches are released.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                refreshing = false;
                break;
            case 1344://加载更多
                getBaseActivity().showNoNetToast();
                // Same rollback as onFailure for a further page.
                pageNumber--;
                mailingAdapter.loadMoreFail();
                break;
            case 1345://删除
                getBaseActivity().showNoNetToast();
                break;
            case 1348:
                getBaseActivity().showNoNetToast();
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            pageNumber = 1;
            // Empties the shown list at once. refreshing then blocks touches until a 1343 reply,
            // failure or error clears it.
            mailingList.clear();
            mailingAdapter.notifyDataSetChanged();
            refreshing = true;
            ServerApi.querySendExpressPage(pageNumber + "", "8", presenter);
            // The spinner stops right after sending, not when the reply arrives, and the empty
            // list and touch block mark the wait instead.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.show(getActivity(), getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            // Example: after page 1, pageNumber becomes 2 and page "2" of size "8" is requested
            // through querySendExpressPageAlt.
            pageNumber++;
            ServerApi.querySendExpressPageAlt(pageNumber + "", "8", presenter);
        } else {
            ToastUtil.show(getActivity(), getString(R.string.not_net_two));
            // Offline, the page counter is left alone and load-more is closed with loadMoreEnd, so
            // the footer stops requesting pages.
            mailingAdapter.loadMoreComplete();
            mailingAdapter.loadMoreEnd();
        }
    }


//---------------------------------------------------------------------寄件适配器------------------------------------------------//

    private class MailingAdapter extends BaseQuickAdapter<AdministratorMailingEntity, BaseViewHolder> {
        public MailingAdapter(@LayoutRes int layoutResId, @Nullable List<AdministratorMailingEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AdministratorMailingEntity item) {
            // convert only delegates to bindItem, which does all the row binding.
            bindItem(helper, item);
        }

        /**
         * Fills six labelled text views from the entity. The first joins express name and number
         * with a colon, so a name and number 123 give name:123.
         */
        protected void bindItem(BaseViewHolder holder, AdministratorMailingEntity item) {
            holder.setText(R.id.companyNameAndOrderNo, item.getExpressName() + ":" + item.getExpressNum())
                    .setText(R.id.mailingPeopleName, "寄件人：" + item.getSendname())
                    .setText(R.id.mailingPeoplePhone, "寄件人手机：" + item.getSendphone())
                    .setText(R.id.receivePeople, "收件人：" + item.getCollectname())
                    .setText(R.id.receivePeoplePhone, "收件人手机：" + item.getCollectphone())
                    .setText(R.id.address, "收货地址：" + item.getCollectaddress());
            Button fixBtn = holder.getView(R.id.fixBtn);
            Button confirmBtn = holder.getView(R.id.confirmMailingBtn);
            // The edit and confirm buttons show only for unsent items (ifsend "0"). Because rows
            // are recycled, the else branch must hide them again.
            if (item.getIfsend().equals("0")) {
                fixBtn.setVisibility(View.VISIBLE);
                confirmBtn.setVisibility(View.VISIBLE);
            } else {
                fixBtn.setVisibility(View.GONE);
                confirmBtn.setVisibility(View.GONE);
            }
            // Registering both button ids sends their taps to the fragment's onItemChildClick.
            // Long clicks on them are registered too.
            holder.addOnClickListener(R.id.fixBtn).addOnLongClickListener(R.id.fixBtn);
            holder.addOnClickListener(R.id.confirmMailingBtn).addOnLongClickListener(R.id.confirmMailingBtn);
        }
    }


}
