/*
 * Shows the server's paged list of problem entries, with pull-to-refresh, load-more paging,
 * tap-to-open details and long-press deletion after a confirmation dialog. Every request goes
 * through ServerApi with the shared presenter, and results come back through onSuccess2, onFailure
 * and onError2, each switched on a request code. The page counter, the backing list, the position
 * awaiting deletion and the touch-block flag are shared between the list handlers and those
 * callbacks. The first page, 15 rows, is requested both from initData and again on every onResume,
 * so returning from the detail or add screens reloads page 1.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.remote_guidance;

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
import com.hss01248.dialog.StyledDialog;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.ProblemListEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProblemList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {
    /**
     * Created in initViews over problemList; the callbacks replace or extend its data.
     */
    private ProblemListAdapter problemAdapter;
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_right_image)
    ImageView rightImage;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * While true, the touch listener consumes every event on the list. It is set when a refresh
     * clears the data and reset when the first-page response arrives, so rows can't be tapped
     * or scrolled while the list is being refilled.
     */
    private boolean blockTouch = false;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    /**
     * Backing list for the adapter; the replace-list branch of onSuccess2 points this field at the
     * freshly parsed list before handing it to the adapter.
     */
    private List<ProblemListEntity> problemList = new ArrayList<ProblemListEntity>();

    /**
     * Row index chosen in the delete dialog, read later when the delete-success branch removes
     * that row.
     */
    private int deletePosition;
    /**
     * One-based page number sent to the server; load-more raises it by one per request, so after
     * two load-mores it is 3, and each refresh or resume resets it to 1.
     */
    private int pageIndex = 1;

    /**
     * Runs after initData on first start as well, so the first page is requested on every return
     * to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        ServerApi.queryDgLongGuidePage(pageIndex + "", "15", presenter);
        showLoadingDialog("请稍等...").show();
    }

    /**
     * 重写该方法，更换activity的布局文件
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talent_guide_far);
    }

    @Override
    protected void initViews() {
        // Routes all presenter results for this screen to the callback methods below.
        presenter.setOnCallbackListener(this);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("问题列表");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);
        rightImage.setVisibility(View.VISIBLE);
        rightRelative.setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Returning blockTouch consumes the event, so while it is true no scroll or tap reaches
        // the rows.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return blockTouch;
            }
        });
        problemAdapter = new ProblemListAdapter(R.layout.item_talent_problem_list, problemList);
        // Load-more fires onLoadMoreRequested when the list nears its end.
        problemAdapter.setOnLoadMoreListener(this, mRecyclerView);
        problemAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        problemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The connectivity check comes first, so offline taps only show a toast and open
                // nothing.
                if (AppNetworkMgr.isNetworkConnected(ProblemList.this)) {
                    ProblemListEntity entity = (ProblemListEntity) adapter.getItem(position);

                    Intent intent = new Intent(ProblemList.this, ProblemDetails.class);
                    intent.putExtra("itemId", entity.getId());
                    LogUtil.info("传递的itemId====" + entity.getId());
                    startActivity(intent);
                } else {
                    ToastUtil.show(ProblemList.this, getString(R.string.not_net_two));
                }
            }
        });

        problemAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppNetworkMgr.isNetworkConnected(ProblemList.this)) {
                    // Only the first button deletes; the others have empty handlers, and
                    // cancelling just closes the dialog.
                    StyledDialog.buildIosAlert("", "您确定删除这条数据?", new com.hss01248.dialog.interfaces.MyDialogListener() {
                        @Override
                        public void onFirst() {
                            StyledDialog.dismiss();
                            ProblemListEntity entity = problemAdapter.getItem(position);
                            // Kept so the success callback knows which row to drop once the server
                            // confirms.
                            deletePosition = position;
                            LogUtil.info("MailingList--删除的id是：" + entity.getId());
                            ServerApi.delDgLongGuide(entity.getId(), presenter);
                        }

                        @Override
                        public void onSecond() {

                        }

                        @Override
                        public void onThird() {

                        }
                    }).setBtnSize(30).setBtnText("确定", "取消", "").setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary).setCancelable(true, true).show();
                } else {
                    ToastUtil.show(ProblemList.this, getString(R.string.not_net_two));
                }
                // Returning true consumes the long press so it does not also count as a click.
                return true;
            }
        });
        mRecyclerView.setAdapter(problemAdapter);

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {//点击重试时触发的操作
                ToastUtil.show(ProblemList.this, "点击重试");
            }
        });
        // Starts in the success state so the list is visible, not a placeholder, before data
        // arrives.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        ServerApi.queryDgLongGuidePage(pageIndex + "", "15", presenter);
        showLoadingDialog("请稍等...").show();
    }

    /**
     * Case 1367 swaps in a whole new list, case 1368 appends a page, and case 1373 removes the
     * deleted row.
     */
    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1367:
                JSONObject result = new JSONObject(response);
                // Gson parses the "datas" array; a missing array gives an empty string, which Gson
                // turns into null, handled by the null check below.
                problemList = getGson().fromJson(result.optString("datas"), new com.google.gson.reflect.TypeToken<List<ProblemListEntity>>() {
                }.getType());
                if (null != problemList && problemList.size() > 0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    problemAdapter.setNewData(problemList);
                    // If the page does not fill the screen, load-more is turned off so it cannot
                    // fire at once for data that isn't there.
                    problemAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    blockTouch = false;
                    mRecyclerView.setAdapter(problemAdapter);
                } else {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    blockTouch = false;
                }
                break;
            // 加载更多
            case 1368:
                result = new JSONObject(response);
                List<ProblemListEntity> datas = getGson().fromJson(result.optString("datas"), new com.google.gson.reflect.TypeToken<List<ProblemListEntity>>() {
                }.getType());
                // An empty or absent page ends paging; otherwise rows are appended and the footer
                // resets for the next request.
                if (datas == null || datas.size() == 0) {
                    problemAdapter.loadMoreEnd();
                } else {
                    LogUtil.info("加载更多集合长度----" + datas.size());
                    problemAdapter.addData(datas);
                    problemAdapter.loadMoreComplete();
                }

                break;

            case 1373:
                // Removes by the stored index from the list the adapter shares; re-setting the
                // adapter then redraws all rows.
                problemList.remove(deletePosition);
                mRecyclerView.setAdapter(problemAdapter);
                MessageUtil.show(this, "删除成功");


                break;

        }
    }

    /**
     * The server answered with an error; the list branch shows the error view, load-more stops
     * paging, delete shows the server message.
     */
    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
        switch (requestCode) {

            case 1367:

                LogUtil.info("远程指导列表====" + code);
                LogUtil.info("远程指导列表====" + message);
                loadingLayout.setStatus(LoadingLayout.Error);
                blockTouch = false;
                break;

            case 1368:
                // Completing and then ending load-more stops the spinner and disables further page
                // requests.
                problemAdapter.loadMoreComplete();
                problemAdapter.loadMoreEnd();


                break;

            case 1373:
                LogUtil.info("删除---失败" + code);
                LogUtil.info("删除---失败" + message);

                MessageUtil.show(ProblemList.this, message);
                break;
        }

    }

    /**
     * Same three branches as onFailure but for network failures: the list branch shows the
     * no-network view and each branch toasts.
     */
    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1367:

                loadingLayout.setStatus(LoadingLayout.No_Network);
                blockTouch = false;
                showNoNetToast();
                break;

            case 1368:
                problemAdapter.loadMoreComplete();
                problemAdapter.loadMoreEnd();
                showNoNetToast();
                break;

            case 1373:
                LogUtil.info("删除---网络错误");
                showNoNetToast();

                break;
        }
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * Refresh clears the rows before the request; offline, it only toasts and stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (AppNetworkMgr.isNetworkConnected(this)) {
            pageIndex = 1;
            // Clears the data and blocks touches before the request. The first-page callbacks
            // restore touches once the response arrives.
            problemList.clear();
            problemAdapter.notifyDataSetChanged();
            blockTouch = true;
            ServerApi.queryDgLongGuidePage(pageIndex + "", "15", presenter);
            // The spinner stops right after sending; progress is shown only by the empty, blocked
            // list until the callbacks refill it.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        if (AppNetworkMgr.isNetworkConnected(this)) {
            // Incremented before the request, so the server receives the next page number, e.g. 2
            // after the first page.
            pageIndex++;
            ServerApi.queryDgLongGuidePageAlt(pageIndex + "", "15", presenter);
        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            // Offline, paging is ended outright and pageIndex is not advanced.
            problemAdapter.loadMoreComplete();
            problemAdapter.loadMoreEnd();
        }
    }

    /**
     * Binds each entry's content, day and guide state to the item layout.
     */
    class ProblemListAdapter extends BaseQuickAdapter<ProblemListEntity, BaseViewHolder> {


        public ProblemListAdapter(int layoutResId, @Nullable List<ProblemListEntity> data) {
            super(layoutResId, data);
        }

        protected void bindItem(BaseViewHolder holder, ProblemListEntity entity) {
            holder.setText(R.id.problem, entity.getContent());
            holder.setText(R.id.time, entity.getDay());

            TextView textView = holder.getView(R.id.status);
            // State "0" shows the pending label in red and "1" the handled label in green; any
            // other value leaves the status view as it was.
            if (entity.getGuideState().equals("0")) {
                textView.setText("待处理");
                textView.setBackground(getResources().getDrawable(R.drawable.shape_yuanjiao_btn_red));
            } else if (entity.getGuideState().equals("1")) {
                textView.setText("已处理");
                textView.setBackground(getResources().getDrawable(R.drawable.shape_yuanjiao_btn_green));

            }


        }

        @Override
        protected void convert(BaseViewHolder helper, ProblemListEntity item) {
            bindItem(helper, item);
        }
    }

    /**
     * The left header button closes the screen; the right one opens the add-problem screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.head_left:            //返回
                finish();
                break;

            case R.id.head_right:           //添加
                intent = new Intent(this, AddProlem.class);
                startActivity(intent);
                break;
        }
    }

}
