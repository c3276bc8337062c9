/*
 * Shows a paged list of student groups and opens a group's detail screen when a row is tapped.
 * initData, onNetChanged and onRefresh reset pageNumber to 1 and call ServerApi.querySelTeamNumber
 * for 8 rows. onLoadMoreRequested raises pageNumber and calls querySelTeamNumberAlt. The answers
 * come back through the presenter to onSuccess2, onFailure or onError2, where tag 1084 replaces
 * the adapter's rows and tag 1085 appends to them. The touchBlocked flag is shared by onRefresh,
 * the list's touch listener and the 1084 handlers, and keeps the list inert while a refresh is
 * pending.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.three;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.GroupInformationData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the back button, pull-to-refresh, the adapter's load-more and the
 * presenter's API callbacks, so every result reaches the switch statements below.
 */
public class GroupInformationAcivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {


    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView titleText;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private GroupInformationAdapter adapter;
    private LoadingLayout loadingLayout;

    // blocks touches on the list while a refresh is running
    private boolean touchBlocked = false;
    /**
     * Starts as the empty list handed to the adapter in initViews; each 1084 success reassigns it
     * to the newly parsed list, which can be null.
     */
    private List<GroupInformationData> groupList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupinformation);
    }

    @Override
    protected void initViews() {
        // Routes the presenter's answers for the requests below to onSuccess2, onFailure and
        // onError2 of this activity.
        presenter.setOnCallbackListener(this);

        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.head_name);
        titleText.setText("学生小组信息");

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL,R.drawable.recycler_fenge_line));
        // Returning true consumes the touch, so the list neither scrolls nor takes taps while
        // touchBlocked is set. onRefresh sets it, and the first-page result, empty or not, or its
        // failure clears it.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchBlocked;
            }
        });


        // The adapter is built on groupList, so it starts with no rows; rows arrive only through
        // setNewData and addData in onSuccess2.
        adapter = new GroupInformationAdapter(R.layout.item_studentside_groupinformation,groupList);
        // Scrolling to the end calls onLoadMoreRequested; disableLoadMoreIfNotFullPage in
        // onSuccess2 switches this off when the first page does not fill the screen.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads the adapter's current rows, appended pages included; the id goes
                // to GroupInformationDetail under the key itemId, which that screen reads back.
                GroupInformationData entity = (GroupInformationData) adapter.getItem(position);
                Intent intent = new Intent(GroupInformationAcivity.this, GroupInformationDetail.class);
                intent.putExtra("itemId",entity.getId());
                LogUtil.info("itemId======="+entity.getId());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        // The reload action only shows a toast; it sends no request.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(GroupInformationAcivity.this, "点击重试");
            }
        });

    }

    @Override
    protected void initData() {
        // pageNumber is the page counter here. It is 1 for the first page and is raised by one
        // before each load-more, so with 8 rows per page the second load-more asks for page 3,
        // rows 17 to 24.
        pageNumber = 1;
        // Page number and page size go to the server as strings; every request of this screen asks
        // for 8 rows.
        ServerApi.querySelTeamNumber(pageNumber+"",String.valueOf(8),presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // A change of network reloads from the first page, the same way initData does.
        pageNumber = 1;
        ServerApi.querySelTeamNumber(pageNumber+"",String.valueOf(8),presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String data, int tag) throws JSONException {
        // Tag 1084 is handled as a first page whose rows replace the adapter's, tag 1085 as a
        // further page whose rows are appended; any other tag is ignored.
        switch (tag) {
            case 1084:
                JSONObject object = new JSONObject(data);
                // The rows sit as a JSON array string under the datas key; a missing key gives an
                // empty string, which Gson parses to null and sends to the empty branch below.
                groupList = getGson().fromJson(object.optString("datas"), new com.google.gson.reflect.TypeToken<List<GroupInformationData>>() {
                }.getType());

                JsonLogUtil.printJson("学生端小组信息返回的json数据是："+data);
                LogUtil.info("学生端小组信息返回的集合长度是："+(groupList == null ? 0 : groupList.size()));
                // A null or empty result leaves the adapter as it was, changes the loading status
                // and unblocks touches.
                if(groupList != null && groupList.size() > 0){
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(groupList);
                    // A short first page, for example 3 rows on a screen that fits 6, turns
                    // load-more off so no request for page 2 is sent.
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                    touchBlocked = false;
                    // This class attaches the adapter to the list only here, so the list has no
                    // adapter until a first page with rows arrives.
                    recyclerView.setAdapter(adapter);
                }else{
                    LogUtil.info("集合小于0，没有数据");
                    touchBlocked = false;
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;

            case 1085:
                JSONObject objectPlus = new JSONObject(data);
                List<GroupInformationData> list = getGson().fromJson(objectPlus.optString("datas"), new com.google.gson.reflect.TypeToken<List<GroupInformationData>>() {
                }.getType());
                // An empty further page ends loading and shows the end footer; pageNumber keeps
                // the raised value.
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    LogUtil.info("加载更多集合长度----"+list.size());
                    // addData appends after the rows already shown: 8 rows on screen plus a
                    // further page of 8 gives 16.
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }


                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int tag) throws JSONException {
        switch (tag) {
            case 1084:
                LogUtil.info("学生端小组信息---错误"+msg);
                LogUtil.info("学生端小组信息---错误"+errorCode);
                // touchBlocked is cleared on failure as well, so a failed refresh does not leave
                // the list unable to scroll.
                touchBlocked = false;
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1085:
                LogUtil.info("学生端小组信息---错误--更多"+msg);
                LogUtil.info("学生端小组信息---错误---更多"+errorCode);
                // Gives back the page that failed so the retry asks for it again: at page 3 a
                // failure returns pageNumber to 2, and the next onLoadMoreRequested raises it to
                // 3.
                pageNumber--;
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onError2(int tag) {
        switch (tag) {
            case 1084:
                LogUtil.info("学生端小组信息---没有网络");
                showNoNetToast();
                // Clearing touchBlocked here keeps the list usable when a refresh meets a missing
                // network.
                touchBlocked = false;
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            case 1085:
                LogUtil.info("学生端小组信息---更多--没有网络");
                showNoNetToast();
                // Same page give-back as in onFailure, so the retry offered by loadMoreFail
                // repeats the failed page.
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
        }
    }



    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 1 and blocks list touches until the result is
        // handled.
        pageNumber = 1;
        // groupList is null when the last first-page answer parsed to null, so the clear is
        // skipped then.
        if (groupList != null) {
            groupList.clear();
            adapter.notifyDataSetChanged();
        }
        touchBlocked = true;
        ServerApi.querySelTeamNumber(pageNumber + "", String.valueOf(8), presenter);
        // The spinner stops at once instead of on the answer; touchBlocked alone marks the pending
        // refresh.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the counter already names the page being asked for;
        // onFailure and onError2 lower it again for tag 1085.
        pageNumber++;
        ServerApi.querySelTeamNumberAlt(pageNumber+"",String.valueOf(8),presenter);

    }

    /**
     * BaseQuickAdapter calls convert for each row it binds, and convert only hands the item on to
     * bindData, which fills the group name, creator and the text under R.id.content.
     */
    class GroupInformationAdapter extends BaseQuickAdapter<GroupInformationData, BaseViewHolder> {

        public GroupInformationAdapter(@LayoutRes int layoutResId, @Nullable List<GroupInformationData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupInformationData item) {
            bindData(helper, item);
        }

        protected void bindData(BaseViewHolder helper, final GroupInformationData data){
            helper.setText(R.id.groupName,data.getTeam());
            helper.setText(R.id.createPeople,"创建："+data.getCreateName());
            helper.setText(R.id.content,"学号："+data.getTeamResume());


        }

    }
}
