/*
 * Shows the user's own published mutual-help requests as a paged list with pull-to-refresh and
 * load-more, and lets each row open the creator's homepage, cancel the request, open the list of
 * people who grabbed it, or confirm the order. Requests go out through ServerApi with the
 * presenter as callback, and replies come back to onSuccess2, onFailure or onError2, which branch
 * on an integer flag. currentPage, clickedPosition and isRefreshing are the state shared between
 * the request side and those handlers: load-more raises the page before asking, failures in the
 * further-page branch lower it again, and a cancel remembers the row its success reply removes.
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
import com.welnoto.dtcollegestu.entity.MutualHelpMyData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help.GrabASinglePeopleList;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHelpMyRelease extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {

    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private HelpMyReleaseAdapter adapter;
    /**
     * Set to true in onRefresh and back to false when the first-page request finishes, whatever
     * its result. While it is true, the touch listener consumes every touch on the list.
     */
    private boolean isRefreshing = false;
    /**
     * Handed to the adapter at construction; the first-page success branch replaces this reference
     * with the parsed list and passes that to setNewData, so afterwards it names the list that
     * branch produced, which onRefresh then clears.
     */
    private List<MutualHelpMyData> dataList = new ArrayList<>();

    /**
     * Kept because the reply handler receives only the flag, not the row; the 1262 success branch
     * removes the row at this index.
     */
    private int clickedPosition;//点击的是哪一个条目

    /**
     * Page number sent with the next page request; each first-page request resets it to 1, and
     * load-more raises it before asking.
     */
    private int currentPage;//当前请求的页码

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_double_mutual_help;
    }

    /**
     * The callback is registered before anything else so every reply from the requests below
     * reaches this fragment's onSuccess2, onFailure and onError2.
     */
    @Override
    protected void initViews() {
        //注册监听回调
        presenter.setOnCallbackListener(this);

        //下拉刷新数据
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);//控件的监听事件

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // 刷新期间拦截列表的触摸事件
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes the touch, so while isRefreshing is set the list takes no
            // scrolls or taps, and no child click can act on rows that onRefresh has just cleared.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isRefreshing;
            }
        });

        LogUtil.info("刚开始加载的时候mList的长度======" + dataList.size());

        // The adapter starts on dataList, which is still empty here; setOnLoadMoreListener ties
        // load-more to mRecyclerView so onLoadMoreRequested runs when the user reaches the end of
        // the list.
        adapter = new HelpMyReleaseAdapter(R.layout.help_my_release, dataList);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        //条目的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                final MutualHelpMyData item = (MutualHelpMyData) adapter.getItem(position);

                // Branches on the child view ids registered in bindReleaseItem: the avatar opens
                // the creator's homepage with createId, cancel sends delNeedGen, grab opens
                // GrabASinglePeopleList with the request id under the key "iddd", and confirm
                // sends updNeedStateById.
                switch (view.getId()) {
                    //头像
                    case R.id.fragmentOneimage01:
                        Intent intent = new Intent(getActivity(), HomepageStudent.class);
                        intent.putExtra("createId", item.getCreateId());
                        startActivity(intent);
                        break;
                    case R.id.cancleBtn:
                        // Saved before the request goes out because the cancel success branch
                        // removes the row by this index.
                        clickedPosition = position;
                        ServerApi.delNeedGen(item.getId(), presenter);
                        getBaseActivity().showLoadingDialog("请稍等...");
                        break;
                    case R.id.grabPeople:
                        Intent grabPeopleIntent = new Intent(getActivity(), GrabASinglePeopleList.class);
                        grabPeopleIntent.putExtra("iddd", item.getId());
                        LogUtil.info("传递的id-----" + item.getId());
                        startActivity(grabPeopleIntent);
                        break;
                    case R.id.configDingDan:
                        // The new state is passed as the string "2"; after the 1337 success the
                        // first page is requested again, so the row is redrawn with its new state.
                        ServerApi.updNeedStateById(item.getId(), String.valueOf(2), presenter);
                        getBaseActivity().showLoadingDialog("请稍等...");
                        break;
                    default:
                        break;
                }
            }
        });
        // Reload only shows a toast; it sends no request.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(getBaseActivity(), "点击重试");
            }
        });
    }

    /**
     * Restarts from page 1 each time the fragment resumes, so changes made on the screens opened
     * from a row show when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        ServerApi.queryNeedPage("" + currentPage, "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void initData() {
        currentPage = 1;
        ServerApi.queryNeedPage("" + currentPage, "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Any network change restarts the list from page 1.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        currentPage = 1;
        ServerApi.queryNeedPage("" + currentPage, "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // 无网络
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    //设置适配器
    class HelpMyReleaseAdapter extends BaseQuickAdapter<MutualHelpMyData, BaseViewHolder> {
        public HelpMyReleaseAdapter(@LayoutRes int layoutResId, @Nullable List<MutualHelpMyData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MutualHelpMyData item) {
            //绑定我发布的互助的item
            bindReleaseItem(helper, item);

        }

        /**
         * 设置我发布的item
         *
         * @param helper
         * @param item
         */
        protected void bindReleaseItem(BaseViewHolder helper, MutualHelpMyData item) {

            //判断是已完成还是进行中
            helper.setVisible(R.id.cancleBtn, true);
            helper.setText(R.id.cancleBtn, "取消发布");
            helper.setVisible(R.id.releaseStatus, true);
            // A needState of "0" shows the in-progress label and the confirm button; any other
            // value shows the completed label and hides confirm, so a finished request offers no
            // confirm tap.
            if (item.getNeedState().equals("0")) {
                //进行中
                helper.setText(R.id.releaseStatus, "进行中");
                helper.setTextColor(R.id.releaseStatus, -13062420);
                helper.setVisible(R.id.configDingDan, true);
            } else {
                //已完成
                helper.setText(R.id.releaseStatus, "已完成");
                helper.setTextColor(R.id.releaseStatus, -4076848);
                helper.setVisible(R.id.configDingDan, false);
            }
            helper.setVisible(R.id.grabPeople, true);
            helper.setText(R.id.fragmentOneStr1, item.getCreateName());
            helper.setText(R.id.fragmentOneStr2, item.getCreateClaName());
            helper.setText(R.id.fragmentOneStr3, item.getCreateTime());
            helper.setText(R.id.fragmentOneStr4, item.getNeedName());
            helper.setText(R.id.fragmentOneStr5, "需求人数:" + item.getNeedNum());
            helper.setText(R.id.fragmentOneStr6, "已抢人数:" + item.getJoinNum());
            // payType "0" shows the money after a yuan sign and "1" shows the goods; any other
            // value leaves the reward text as the recycled view last had it.
            if (item.getPayType().equals("0")) {
                //现金
                helper.setText(R.id.reward, "￥" + item.getPayMoney());
            } else if (item.getPayType().equals("1")) {
                //物品
                helper.setText(R.id.reward, item.getNeedGoods());
            }

            //头像
            if ("".equals(item.getCreateLogo()) || item.getCreateLogo() == null) {
                // An empty or null logo falls back to the default avatar; "".equals(null) is
                // false, so a null logo still reaches the null check instead of Glide.
                helper.setImageResource(R.id.fragmentOneimage01, R.drawable.default_avatar);
            } else {
                Glide.with(mContext).load(item.getCreateLogo()).centerCrop().into((ImageView) helper.getView(R.id.fragmentOneimage01));
            }

            if ("".equals(item.getNeedLogo()) || item.getNeedLogo() == null) {
                helper.setImageResource(R.id.fragmentOneimage02, R.drawable.empty_photo);
            } else {
                Glide.with(mContext).load(item.getNeedLogo()).centerCrop().into((ImageView) helper.getView(R.id.fragmentOneimage02));
            }

            //头像的响应
            helper.addOnClickListener(R.id.fragmentOneimage01).addOnLongClickListener(R.id.fragmentOneimage01);
            //取消发布
            helper.addOnClickListener(R.id.cancleBtn).addOnLongClickListener(R.id.cancleBtn);
            //抢人
            helper.addOnClickListener(R.id.grabPeople).addOnLongClickListener(R.id.grabPeople);
            //确认订单
            helper.addOnClickListener(R.id.configDingDan).addOnLongClickListener(R.id.configDingDan);
        }
    }

    @Override
    public void onSuccess2(String jsonData, int invokeFlag) throws JSONException {
        switch (invokeFlag) {
            // Treats the reply as a further page: a missing or empty "datas" ends load-more
            // through loadMoreEnd, otherwise the rows are appended and loadMoreComplete lets the
            // next load-more fire.
            case 1133:
                JSONObject moreJson = new JSONObject(jsonData);
                List<MutualHelpMyData> moreList = getGson().fromJson(moreJson.optString("datas"), new TypeToken<List<MutualHelpMyData>>() {}.getType());
                if (moreList == null || moreList.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(moreList);
                    adapter.loadMoreComplete();
                }
                break;
            case 1132:
                JSONObject data = new JSONObject(jsonData);
                // The first page replaces dataList outright; a missing "datas" gives null, which
                // becomes an empty list so the size checks below cannot throw.
                dataList = getGson().fromJson(data.optString("datas"), new TypeToken<List<MutualHelpMyData>>() {}.getType());
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                JsonLogUtil.json("所有的互助列表返回的json数据是：" + jsonData);
                LogUtil.info("所有的互助列表的集合长度是：" + dataList.size());
                // Cleared before the size check, so the list takes touches again whether the page
                // has rows or not.
                isRefreshing = false;
                if (dataList != null && dataList.size() > 0) {
                    adapter.setNewData(dataList);
                    // disableLoadMoreIfNotFullPage turns load-more off when the first page does
                    // not fill the screen, so a short list does not ask for page 2; setAdapter is
                    // called only here in this class, on each non-empty first page.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    isRefreshing = false;
                    mRecyclerView.setAdapter(adapter);
                    // 成功
                    loadingLayout.setStatus(LoadingLayout.Success);
                } else {
                    // On an empty first page only the loading layout changes to the empty state;
                    // the adapter's rows are not touched here.
                    LogUtil.info("我的互助列表集合长度小于0");
                    // 无数据
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;
            case 1262:
                // No reload follows a cancel; the row is just dropped from the adapter at the
                // remembered index.
                adapter.remove(clickedPosition);
                MessageUtil.show(getActivity(), "取消发布成功");
                break;
            case 1337:
                MessageUtil.show(getActivity(), "确认订单成功");
                // After confirming, the whole list restarts from page 1 rather than updating one
                // row.
                currentPage = 1;
                ServerApi.queryNeedPage("" + currentPage, "8", presenter);
                getBaseActivity().showLoadingDialog("请稍等...").show();
                break;
        }
    }

    /**
     * Only the first-page branch clears isRefreshing and switches the loading layout to the error
     * state; the other flags log and show the server message.
     */
    @Override
    public void onFailure(String message, String detailMsg, int invokeFlag) throws JSONException {
        switch (invokeFlag) {
            case 1132:
                LogUtil.info("MutualHelpMyTwo--错误" + message);
                LogUtil.info("MutualHelpMyTwo--错误" + detailMsg);
                // 出错
                isRefreshing = false;
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1133:
                // Undoes the raise made in onLoadMoreRequested: if page 2 fails, currentPage drops
                // back to 1 and the next load-more asks for page 2 again.
                currentPage--;
                adapter.loadMoreFail();
                LogUtil.info("MutualHelpMyTwo--错误--更多" + message);
                LogUtil.info("MutualHelpMyTwo--错误--更多" + detailMsg);
                MessageUtil.show(getActivity(), message);
                break;
            case 1262:
                LogUtil.info("MutualHelpMyTwo--错误--更多" + message);
                LogUtil.info("MutualHelpMyTwo--错误--更多" + detailMsg);
                MessageUtil.show(getActivity(), message);
                break;
            case 1337:
                LogUtil.info("MutualHelpMyTwo----确认订单---" + message);
                LogUtil.info("MutualHelpMyTwo--确认订单" + detailMsg);
                MessageUtil.show(getActivity(), message);
                break;
        }
    }

    /**
     * The first-page branch releases the touch block and shows the no-network state; the
     * further-page branch rolls currentPage back as onFailure does.
     */
    @Override
    public void onError2(int invokeFlag) {
        switch (invokeFlag) {
            case 1132:
                LogUtil.info("MutualHelpMyTwo--没有网络");
                isRefreshing = false;
                getBaseActivity().showNoNetToast();
                // 无网络
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1133:
                LogUtil.info("MutualHelpMyTwo--没有网络--更多");
                // Same rollback as in onFailure, so a retry asks for the page that failed.
                currentPage--;
                adapter.loadMoreFail();
                getBaseActivity().showNoNetToast();
                break;
            case 1262:
                LogUtil.info("取消发布--没有网络");
                getBaseActivity().showNoNetToast();
                break;
            case 1337:
                getBaseActivity().showNoNetToast();
                break;
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // Clearing dataList and notifying empties the visible list at once, and isRefreshing then
        // blocks touches until a first-page reply arrives; the swipe spinner is hidden as soon as
        // the request is sent, not when the reply comes.
        currentPage = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        isRefreshing = true;
        ServerApi.queryNeedPage("" + currentPage, "8", presenter);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request is built, so with page 1 shown this asks for page
        // 2; this path uses queryNeedPageAlt, not queryNeedPage.
        currentPage++;
        ServerApi.queryNeedPageAlt("" + currentPage, "8", presenter);

    }
}
