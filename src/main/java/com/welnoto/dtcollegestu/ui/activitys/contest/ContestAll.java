/*
 * Shows a paged two-column grid of contests and opens a contest's detail screen when a tile is
 * tapped. The first page is requested on start, on a network change and on pull-to-refresh, and
 * its response, handled under request code 1002, replaces the list. Responses handled under
 * request code 1008 append the further pages that the adapter's load-more callback asks for. The
 * shared pageNumber holds the last page asked for, and isRefreshing blocks list touches until a
 * first-page outcome arrives. The LoadingLayout switches between success, empty, error and
 * no-network states according to each outcome.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.ContestAdapterTwo;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.MatchInfoEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  大赛 - 列表
 */
public class ContestAll extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headNameText;
    /**
     * Title read from the launching intent's "name" extra and shown in the header.
     */
    private String contestName;
    private RelativeLayout headRightLayout;
    private TextView headRightText;

    private RecyclerView recyclerView;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout; //异常布局

    /**
     * Handed to the adapter at construction, then replaced by the parsed list on each first-page
     * response, which is passed to the adapter with setNewData.
     */
    private ArrayList<MatchInfoEntity> matchList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private ContestAdapterTwo adapter;

    /**
     * Set when a pull-to-refresh starts and cleared when a first-page response, failure or network
     * error arrives. While it is true the touch listener consumes every list touch.
     */
    private boolean isRefreshing = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_plan_two);
    }

    @Override
    protected void initViews() {
        // Requires the launching intent to carry extras; the "name" extra becomes the header
        // title.
        contestName = getIntent().getExtras().getString("name");
        LogUtil.info("接收到的大赛name===" + contestName);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headNameText = (TextView) findViewById(R.id.head_name);
        headNameText.setText(contestName);

        // The right header button opens MatchListActivity (see onClick).
        headRightLayout = (RelativeLayout) findViewById(R.id.head_right);
        headRightLayout.setOnClickListener(this);
        headRightText = (TextView) findViewById(R.id.head_right_text);
        headRightText.setText("已报名");
        headRightText.setVisibility(View.VISIBLE);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);                //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        // Two columns, matching the span count of 2 given to the spacing decoration below, so both
        // must change together.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
        recyclerView.setLayoutManager(manager);
        LogUtil.info("集合的长度---" + matchList.size());

        //刷新期间拦截列表的触摸事件
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return isRefreshing;
            }
        });

        adapter = new ContestAdapterTwo(R.layout.item_contest_all_two, matchList);
        // The adapter calls onLoadMoreRequested when the user scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the tapped contest's id and name, plus match_flag 1, to ContestSignUp,
                // which reads these same three keys in its initViews.
                MatchInfoEntity item = (MatchInfoEntity) adapter.getItem(position);
                Intent intent = new Intent(ContestAll.this, ContestSignUp.class);
                intent.putExtra("id", item.getId());
                LogUtil.info("itemId====" + item.getId());
                intent.putExtra("MatchName", item.getMatchName());
                LogUtil.info("大赛的名字----" + item.getMatchName());
                intent.putExtra("match_flag", 1);
                startActivity(intent);
            }
        });

        //重试点击
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(ContestAll.this, "点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        // pageNumber is the page number, starting at 1, and each page asks for 8 items.
        pageNumber = 1;
        ServerApi.loadMatchPage(pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Any network change restarts at page 1 and reloads the first page, just as initData does.
        pageNumber = 1;
        ServerApi.loadMatchPage(pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1002:     //大赛列表
                JSONObject jsonObject = new JSONObject(result);
                matchList = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<MatchInfoEntity>>() {
                }.getType());
                // optString returns an empty string when "datas" is absent, and Gson yields null
                // for empty input, so this fallback turns that case into the Empty state instead
                // of a crash on size().
                if (matchList == null) matchList = new ArrayList<>();
                JsonLogUtil.json("大赛列表返回的json数据是：" + result);
                LogUtil.info("大赛列表的集合长度是：" + matchList.size());

                if (matchList != null && matchList.size() > 0) {
                    adapter.setNewData(matchList);
                    LogUtil.info("刚进入界面的时候mList的长度---" + matchList.size());
                    // Keeps a short first page, for example 3 items that fit on screen, from
                    // triggering a load-more request at once.
                    adapter.disableLoadMoreIfNotFullPage();
                    isRefreshing = false;
                    // The adapter is attached to the list only here, so after an empty or failed
                    // first page the list has no adapter and only the LoadingLayout state is
                    // shown.
                    recyclerView.setAdapter(adapter);
                    loadingLayout.setStatus(LoadingLayout.Success);
                } else {
                    LogUtil.info("大赛列表的集合长度小于0");
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    // Clearing the flag lets touches reach the list again even though nothing was
                    // loaded.
                    isRefreshing = false;
                }
                break;

            case 1008:    //大赛列表-加载更多
                JSONObject moreObject = new JSONObject(result);
                List<MatchInfoEntity> moreList = getGson().fromJson(moreObject.optString("datas"), new TypeToken<List<MatchInfoEntity>>() {
                }.getType());
                // An empty page ends load-more; otherwise the items are appended and the loader is
                // reset for the next page. Example: with 8 tiles shown and a page-2 response of 5,
                // the grid holds 13 and the next scroll to the end asks for page 3.
                if (moreList.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(moreList);
                    LogUtil.info("加载更多集合长度----" + matchList.size());
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1002:    // 大赛列表
                LogUtil.info("大赛列表--失败" + errorCode);
                LogUtil.info("大赛列表--失败" + msg);
                loadingLayout.setStatus(LoadingLayout.Error);
                isRefreshing = false;
                break;

            case 1008:
                LogUtil.info("加载更多--失败" + errorCode);
                LogUtil.info("加载更多--失败" + msg);
                // A server failure on load-more ends loading instead of offering a retry, and
                // pageNumber keeps its incremented value.
                adapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        // 网络异常
        switch (requestCode) {
            case 1002:    //大赛列表 错误
                LogUtil.info("大赛列表--网络错误");
                showNoNetToast();
                // Unlike a server failure, a network error on the first page shows the no-network
                // state as well as a toast.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                isRefreshing = false;
                break;

            case 1008:    //加载更多
                LogUtil.info("加载更多--网络错误");
                // A network error on load-more shows a toast, steps the page number back and marks
                // the loader as failed so the same page can be requested again.
                showNoNetToast();
                pageNumber--;
                adapter.loadMoreFail();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                // Opens MatchListActivity without extras.
                startActivity(new Intent(this, MatchListActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        LogUtil.info("下拉刷新执行了====");
        // Resets to page 1 and empties the shown list before the request, so old items are not
        // mixed with the new first page.
        pageNumber = 1;
        matchList.clear();
        adapter.notifyDataSetChanged();
        // Set before the request so list touches are blocked until a first-page response, failure
        // or network error arrives.
        isRefreshing = true;
        ServerApi.loadMatchPage(pageNumber + "", "8", presenter);
        // The spinner is hidden at once, leaving isRefreshing as the only guard while the reload
        // is pending.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtil.info("加载更多执行了====");
        // Example: after the first page pageNumber is 1, so this asks for page 2 with 8 items; a
        // network error steps it back to 1, and the next attempt asks for page 2 again.
        pageNumber++;
        ServerApi.loadMatchPageAlt(pageNumber + "", "8", presenter);
    }
}
