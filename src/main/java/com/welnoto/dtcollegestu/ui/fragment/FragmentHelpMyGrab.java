/*
 * Shows a paged list of GrabASingleListMyData rows, requested eight at a time, with
 * pull-to-refresh, load-more at the bottom and a cancel button on each row. initViews wires the
 * RecyclerView, MyGrabAdapter and the listeners, and registers the fragment with the presenter, so
 * every reply comes back through onSuccess2, onFailure or onError2 and is routed by its integer
 * tag. Full reloads from initData, onNetChanged and onRefresh reset pageNumber to 1, and the 1136
 * branch replaces the rows; onLoadMoreRequested advances pageNumber, and the 1137 branch appends.
 * Cancels queue their ids in pendingCancelIds, and each 1138 branch takes the oldest one off.
 * touchBlocked is shared: onRefresh sets it and the 1136 handlers clear it.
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
import com.welnoto.dtcollegestu.entity.GrabASingleListMyData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的抢单
 */

public class FragmentHelpMyGrab extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {

    /**
     * Filled in by FragmentHelpMyGrab_ViewBinding, which sets all three bound views back to null
     * on unbind.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /**
     * Holds the latest full page; the 1136 branch reassigns it to a freshly parsed list, and a
     * null parse result is replaced by an empty list.
     */
    private List<GrabASingleListMyData> dataList = new ArrayList<>();

    /**
     * 是否屏蔽滑动
     */
    private boolean touchBlocked = false;

    /**
     * Created once in initViews and reused across reloads; only the 1136 success branch attaches
     * it to the RecyclerView.
     */
    private MyGrabAdapter adapter;

    /**
     * Ids of cancel requests still awaiting a reply, in the order they were sent
     */
    private final List<Object> pendingCancelIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // The layout must contain swipeLayout, rv_list and loadingEmpty, because the view binding
        // looks all three up as required views.
        return R.layout.fragment_double_mutual_help;
    }

    @Override
    protected void initViews() {
        // Every request below passes presenter, so this registration is what routes its replies to
        // onSuccess2, onFailure and onError2.
        presenter.setOnCallbackListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Returning true consumes the touch, so the list cannot scroll while a refresh is pending.
        // Any first-page reply, failure or network error sets touchBlocked back to false.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });

        LogUtil.info("刚开始加载的时候mList的长度======" + dataList.size());

        adapter = new MyGrabAdapter(R.layout.help_fragment_one, dataList);
        // Giving the RecyclerView here lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        /*
        设置动画效果。
        ALPHAIN,SCALEIN,SLIDEIN_BOTTOM,SLIDEIN_LEFT,SLIDEIN_RIGHT,
        */
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        // Taps on the row itself do nothing; only child views that convert registers reach the
        // child click listener below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked view's id picks the action: the avatar opens a profile, and the
                // cancel button sends a cancel for this row.
                GrabASingleListMyData data = (GrabASingleListMyData) adapter.getItem(position);
                Intent intent;
                switch (view.getId()) {
                    case R.id.fragmentOneimage01:
                        // Opens HomepageStudent for the row's creator, passing createId under the
                        // extra key of the same name.
                        intent = new Intent(getActivity(), HomepageStudent.class);
                        intent.putExtra("createId", data.getCreateId());
                        startActivity(intent);
                        break;
                    case R.id.cancleBtn:
                        // Each pending cancel is remembered by id in request order, and its reply
                        // removes the row that still carries that id.
                        pendingCancelIds.add(data.getId());
                        ServerApi.delNeedObjs(data.getId(), presenter);
                        getBaseActivity().showLoadingDialog("请稍等...").show();
                        break;
                }
            }
        });

        // A retry tap only shows a toast; it sends no request.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(getBaseActivity(), "点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        // pageNumber is the page number sent to the server, and every full reload starts again from
        // page 1.
        pageNumber = 1;
        //获取我的抢单列表
        ServerApi.queryOneNeedObjsInfo(pageNumber + "", "8", presenter);
        // A blocking wait dialog covers the screen while the first page loads.
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    /**
     * Has no body, so lazy loading sends no request.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // A network change reloads from page 1 as initData does, dropping any load-more position.
        pageNumber = 1;
        //获取我的抢单列表
        ServerApi.queryOneNeedObjsInfo(pageNumber + "", "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // Sends no request and leaves pageNumber and the adapter's rows as they are.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String response, int tag) throws JSONException {
        // Filled only in the 1137 branch, with the page to append.
        List<GrabASingleListMyData> list = null;
        JSONObject jsonObject;
        switch (tag) {
            case 1136:
                jsonObject = new JSONObject(response);
                // When "datas" is missing, optString yields an empty string, Gson returns null for
                // it, and the check below swaps in an empty list.
                dataList = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<GrabASingleListMyData>>() {
                }.getType());
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                JsonLogUtil.logJson("我的抢单列表返回的json数据是：" + response);
                LogUtil.info("我的抢单列表的集合长度是：" + dataList.size());
                // An empty first page switches the layout to its empty state and leaves the
                // adapter unchanged.
                if (dataList == null || dataList.size() <= 0) {
                    LogUtil.info("我的抢单列表集合长度小于0");
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    touchBlocked = false;
                    break;
                }
                // setNewData replaces the shown rows with this page, and
                // disableLoadMoreIfNotFullPage turns load-more off when the rows do not fill the
                // screen.
                adapter.setNewData(dataList);
                adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                touchBlocked = false;
                // Because the adapter is attached only here, the RecyclerView has no adapter until
                // a non-empty first page arrives.
                mRecyclerView.setAdapter(adapter);
                loadingLayout.setStatus(LoadingLayout.Success);
                break;
            case 1137://获取更多
                jsonObject = new JSONObject(response);
                list = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<GrabASingleListMyData>>() {
                }.getType());
                // An empty or missing page ends load-more, and pageNumber keeps its advanced
                // value.
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd();
                    break;
                }
                // The new rows go after those already shown; loadMoreComplete then lets the next
                // scroll to the end ask for another page.
                adapter.addData(list);
                adapter.loadMoreComplete();
                break;
            case 1138:
                // Removes the row of the earliest pending cancel, found by its id.
                if (!pendingCancelIds.isEmpty()) {
                    removeCancelledRow(pendingCancelIds.remove(0));
                }
                // The message is shown even when the queue was empty and no row was removed.
                MessageUtil.show(getActivity(), "取消抢单成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String message, String detail, int tag) throws JSONException {
        switch (tag) {
            case 1136:
                LogUtil.info("我的抢单列表-----失败" + detail);
                LogUtil.info("我的抢单列表-----失败" + message);
                // Clearing touchBlocked lets the list scroll again after a failed reload.
                loadingLayout.setStatus(LoadingLayout.Error);
                touchBlocked = false;
                break;
            case 1137://获取更多
                LogUtil.info("我的抢单列表---更多--失败" + detail);
                LogUtil.info("我的抢单列表---更多--失败" + message);
                // Undoes the increment in onLoadMoreRequested, so a retry asks for the same page
                // again: page 2 fails, pageNumber drops back to 1, and the next request sends 2
                // again.
                pageNumber--;
                adapter.loadMoreFail();
                MessageUtil.show(getActivity(), message);
                break;
            case 1138:
                LogUtil.info("我的抢单列表---取消抢单--失败" + detail);
                LogUtil.info("我的抢单列表---取消抢单--失败" + message);
                // Drops the oldest pending id without removing a row, so later replies still pair
                // with ids in send order. Example: cancels for ids A and then B are pending; this
                // failure discards A, and the next success removes B's row.
                if (!pendingCancelIds.isEmpty()) {
                    pendingCancelIds.remove(0);
                }
                MessageUtil.show(getActivity(), message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int tag) {
        switch (tag) {
            case 1136:
                LogUtil.info("我的抢单列表--网络错误");
                // Dismisses the wait dialog that initData, onNetChanged or a cancel showed.
                getBaseActivity().dismissLoadingDialog();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                touchBlocked = false;
                break;
            case 1137:
                LogUtil.info("我的抢单列表---更多--网络错误");
                getBaseActivity().dismissLoadingDialog();
                // Same rollback as the failure path, so the page that hit the network error is
                // requested again on retry.
                pageNumber--;
                adapter.loadMoreFail();
                break;
            case 1138:
                LogUtil.info("我的抢单列表---取消抢单--网络错误");
                getBaseActivity().dismissLoadingDialog();
                // Keeps the queue in step with the replies, as onFailure does for the same tag.
                if (!pendingCancelIds.isEmpty()) {
                    pendingCancelIds.remove(0);
                }
                break;
            default:
                break;
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // A pull always starts over from page 1, and the shown rows are cleared before the request
        // goes out.
        pageNumber = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        touchBlocked = true;
        ServerApi.queryOneNeedObjsInfo(pageNumber + "", "8", presenter);
        // The spinner stops as soon as the request is sent, not when the reply arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request and is rolled back if the request
        // fails.
        pageNumber++;
        // Uses the same page size, 8, as the full reloads, so the page numbers of both requests
        // count in the same units.
        ServerApi.queryOneNeedObjsInfoAlt(pageNumber + "", "8", presenter);
    }

    /**
     * Removes the first row whose id equals the given one and stops, so duplicate ids lose only
     * one row. A null id, or an id no longer shown (for example after a refresh replaced the rows
     * before the reply came), removes nothing.
     */
    private void removeCancelledRow(Object id) {
        List<GrabASingleListMyData> rows = adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (id != null && id.equals(rows.get(i).getId())) {
                adapter.remove(i);
                return;
            }
        }
    }

    /**
     * Binds one GrabASingleListMyData to a help_fragment_one row, with the layout chosen in
     * initViews.
     */
    private class MyGrabAdapter extends BaseQuickAdapter<GrabASingleListMyData, BaseViewHolder> {

        public MyGrabAdapter(@LayoutRes int layoutResId, @Nullable List<GrabASingleListMyData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GrabASingleListMyData item) {
            // Each visibility is set on every bind, so a recycled row does not keep the state of
            // the row it showed before.
            holder.setVisible(R.id.cancleBtn, true);
            holder.setText(R.id.cancleBtn, "取消抢单");

            holder.setVisible(R.id.releaseStatus, true);

            // Status comes from needType: "0" in progress, "1" cancelled, "3" under review, and
            // "2" split by isRob into completed ("0") or ended ("1"); other values set no text.
            if (item.getNeedType().equals("0")) {
                holder.setText(R.id.releaseStatus, "进行中");
            } else if (item.getNeedType().equals("1")) {
                holder.setText(R.id.releaseStatus, "取消");
            } else if (item.getNeedType().equals("2")) {
                if (item.getIsRob().equals("0")) {
                    holder.setText(R.id.releaseStatus, "已完成");
                } else if (item.getIsRob().equals("1")) {
                        holder.setText(R.id.releaseStatus, "已结束");
                }
            } else if (item.getNeedType().equals("3")) {
                holder.setText(R.id.releaseStatus, "审核中");
            }
            holder.setVisible(R.id.grabPeople, false);
            holder.setVisible(R.id.qiangdanButton, false);
            holder.setText(R.id.fragmentOneStr1, item.getCreateName());
            holder.setText(R.id.fragmentOneStr2, item.getCreateClaName());
            holder.setText(R.id.fragmentOneStr3, item.getCreateTime());
            holder.setText(R.id.fragmentOneStr4, item.getNeedName());
            holder.setText(R.id.fragmentOneStr5, "需求人数:" + item.getNeedNum());
            holder.setText(R.id.fragmentOneStr6, "已抢人数:" + item.getJoinNum());

            // payType "0" shows the payMoney amount with a yuan sign, "1" shows the needGoods text
            // instead, and any other value sets no reward text.
            if (item.getPayType().equals("0")) {
                holder.setText(R.id.reward, "￥" + item.getPayMoney());
            } else if (item.getPayType().equals("1")) {
                holder.setText(R.id.reward, item.getNeedGoods());
            }

            // A non-empty logo URL is loaded by Glide with a centre crop; an empty or null one
            // falls back to default_avatar.
            if (!"".equals(item.getCreateLogo()) && item.getCreateLogo() != null) {
                Glide.with(mContext)
                        .load(item.getCreateLogo())
                        .centerCrop()
                        .into((ImageView) holder.getView(R.id.fragmentOneimage01));
            } else {
                holder.setImageResource(R.id.fragmentOneimage01, R.drawable.default_avatar);
            }
            // The need image follows the same rule, with empty_photo as its fallback.
            if (!"".equals(item.getNeedLogo()) && item.getNeedLogo() != null) {
                Glide.with(mContext)
                        .load(item.getNeedLogo())
                        .centerCrop()
                        .into((ImageView) holder.getView(R.id.fragmentOneimage02));
            } else {
                holder.setImageResource(R.id.fragmentOneimage02, R.drawable.empty_photo);
            }
            // Registering the avatar and the cancel button here is what sends their taps to the
            // child click listener set in initViews.
            holder.addOnClickListener(R.id.fragmentOneimage01).addOnLongClickListener(R.id.fragmentOneimage01);
            holder.addOnClickListener(R.id.cancleBtn).addOnLongClickListener(R.id.cancleBtn);
        }
    }

}
