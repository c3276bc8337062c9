/*
 * Shows the people who grabbed one mutual-help need as a paged list with pull-to-refresh and
 * load-more, for the need named by the "iddd" Intent extra. Replies come back through onSuccess2,
 * onFailure and onError2, keyed by request code: 1140 fills the first page, 1141 appends a later
 * page and 1142 confirms one person. pageNumber is shared by initData, onRefresh and
 * onLoadMoreRequested, and it is rolled back when a later page fails. touchBlocked freezes the
 * list from a refresh until the first page answers, and clickedPosition carries the tapped row
 * from the button handler to the 1142 reply.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.GrabASingPeopleListData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DividerItemDecorationList;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh, click, load-more and API listener, so every callback runs on this
 * instance and shares its fields.
 */
public class GrabASinglePeopleList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {


    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headNameText;


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private LoadingLayout loadingLayout;
    /**
     * Adapter position of the row whose confirm request was sent last; each tap overwrites it and
     * the 1142 reply reads it.
     */
    private int clickedPosition;

    /**
     * Need id from the "iddd" extra, sent with every page request.
     */
    String listId;


    /**
     * Returned from the list's touch listener. It is set true in onRefresh and cleared when the
     * first-page reply arrives or fails.
     */
    private boolean touchBlocked = false;
    /**
     * Handed to the adapter when it is created; the 1140 reply replaces this reference with the
     * parsed list and passes that to setNewData.
     */
    private ArrayList<GrabASingPeopleListData> peopleList = new ArrayList<GrabASingPeopleListData>();  //互帮需求中抢单人列表



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_a_single_people);
    }

    @Override
    protected void initViews() {

        // getExtras() is null when the Intent carries no extras, so this screen must be started
        // with the "iddd" extra present.
        listId = getIntent().getExtras().getString("iddd");

        // Registers this activity for replies; it has to happen before initData sends the first
        // request.
        presenter.setOnCallbackListener(this);


        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);


        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);


        headNameText = (TextView) findViewById(R.id.head_name);
        headNameText.setText("抢单人列表");


        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecorationList(this, LinearLayoutManager.VERTICAL));
        // Returning true consumes the touch, so while touchBlocked is set the list can't be
        // scrolled or tapped.
        mRecyclerView.setOnTouchListener(new RecyclerView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return touchBlocked;
            }
        });


        // The adapter wraps peopleList, which is still empty here, so rows appear only once a
        // reply supplies data.
        adapter = new PeopleListAdapter(R.layout.item_grab_a_single_people, peopleList);
        // Tying the listener to mRecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the last row.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The row's data is read before the switch so that the request below can send its
                // id.
                GrabASingPeopleListData item = (GrabASingPeopleListData) adapter.getItem(position);

                switch (view.getId()){

                    case R.id.configGrabSinglePeopleButton:

                        // Saved because the request carries only the item id, and the 1142 reply
                        // still has to know which row to update.
                        clickedPosition = position;
                        LogUtil.info("修改的position===="+clickedPosition);

                        ServerApi.addNeedRob(item.getId(), String.valueOf(0), presenter);
                        showLoadingDialog("请稍等...").show();

                        break;

                    default:
                        break;

                }

            }
        });


        mRecyclerView.setAdapter(adapter);


        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {

                ToastUtil.show(GrabASinglePeopleList.this, "点击重试");
            }
        });
    }

    @Override
    protected void initData() {


        // Pages are numbered from 1. pageNumber holds the last requested page and
        // onLoadMoreRequested increments it.
        int pageNum = 1;
        pageNumber = pageNum;

        // Page size goes as the string "8", and onRefresh and onLoadMoreRequested send the same
        // size, so page numbers mean the same thing in every request.
        ServerApi.queryNeedObjsPageById(listId,  pageNum + "", "8", presenter);
        showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {

        switch (requestCode) {


            case 1140:  //确认互帮需求中已有抢单人列表

                JSONObject object = new JSONObject(response);
                // The "datas" field is parsed as a JSON array; optString gives "" when the key is
                // missing, and Gson returns null for empty input, which the check below turns into
                // an empty list.
                peopleList = getGson().fromJson(object.optString("datas"), new TypeToken<List<GrabASingPeopleListData>>() {
                }.getType());
                if (peopleList == null) {
                    peopleList = new ArrayList<GrabASingPeopleListData>();
                }
                JsonLogUtil.log("确认抢单人列表返回的json数据是："+response);

                LogUtil.info("确认抢单人列表的集合长度是："+peopleList.size());

                if (peopleList != null && peopleList.size() > 0) {


                    loadingLayout.setStatus(LoadingLayout.Success);
                    // setNewData makes the parsed list the adapter's data, replacing whatever rows
                    // it held before.
                    adapter.setNewData(peopleList);
                    // Turns load-more off when the first page doesn't fill the RecyclerView,
                    // because there is then no scroll to the end to trigger it.
                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    // The first page has arrived, so the list accepts touches again.
                    touchBlocked = false;
                    mRecyclerView.setAdapter(adapter);


                }else {
                    LogUtil.info("确认抢单人列表集合长度小于0");
                    // An empty first page shows status Empty instead of the list.
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    touchBlocked = false;

                }

                break;


            case 1141:  //确认需求中已有抢单人更多列表

                JSONObject moreJson = new JSONObject(response);
                List<GrabASingPeopleListData> listMore = getGson().fromJson(moreJson.optString("datas"), new TypeToken<List<GrabASingPeopleListData>>() {
                }.getType());

                // An empty page means there is no more data, and loadMoreEnd stops further
                // requests. Otherwise the rows are appended and loadMoreComplete resets the
                // footer, so the next scroll to the end asks for pageNumber + 1.
                if (listMore.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(listMore);
                    adapter.loadMoreComplete();
                }

                break;



            case 1142:  //确认一个抢单人


                // The row's data is marked confirmed, so it shows so when it is bound again.
                adapter.getItem(clickedPosition).setIsRob("0");
                // findViewByPosition returns null when the row is off screen; in that case only
                // the data change above applies, and the row shows as confirmed when it is bound
                // again. The cast assumes the item layout's root is a LinearLayout.
                LinearLayout linear = (LinearLayout) mRecyclerView.getLayoutManager().findViewByPosition(clickedPosition);
                if (linear != null) {
                    Button button = (Button) linear.findViewById(R.id.configGrabSinglePeopleButton);
                    button.setText("已确定");
                    button.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao_btn2));
                    // Removes the tap handler so a confirmed row can't send a second request.
                    button.setOnClickListener(null);
                }

                MessageUtil.show(GrabASinglePeopleList.this, "确定抢单人成功");

                break;


        }


    }

    @Override
    public void onFailure(String errorMessage, String errorCode, int requestCode) throws JSONException {

        switch (requestCode) {


            case 1140:

                LogUtil.info("GrabASinglePeopleList--列表--失败" + errorCode);
                LogUtil.info("GrabASinglePeopleList--列表--失败" + errorMessage);

                // The loading layout shows its Error state, and touches are released so the user
                // can pull to refresh again.
                loadingLayout.setStatus(LoadingLayout.Error);
                touchBlocked = false;
                break;


            case 1141:

                LogUtil.info("GrabASinglePeopleList--列表更多--失败" + errorCode);
                LogUtil.info("GrabASinglePeopleList--列表更多--失败" + errorMessage);
                // Undoes the increment from onLoadMoreRequested so a retry asks for the same page.
                // For example, a request for page 2 fails, pageNumber drops back to 1, and the
                // next load-more requests page 2 again.
                pageNumber--;
                // loadMoreFail puts the footer in its failed state instead of leaving it loading.
                adapter.loadMoreFail();
                MessageUtil.show(GrabASinglePeopleList.this, errorMessage);
                break;



            case 1142:  //确认一个抢单人


                LogUtil.info("GrabASinglePeopleList--确认抢单人--失败");

                MessageUtil.show(GrabASinglePeopleList.this, errorMessage);

                break;

        }
    }

    @Override
    public void onError2(int requestCode) {

        switch (requestCode) {


            case 1140:

                LogUtil.info("GrabASinglePeopleList--列表--没有网络");
                showNoNetToast();
                // A first-page request without a network leaves the list empty behind the
                // No_Network status.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                touchBlocked = false;
                break;


            case 1141:

                LogUtil.info("GrabASinglePeopleList--列表更多--没有网络");
                // Same rollback as the failure case, so the page that failed is requested again.
                pageNumber--;
                adapter.loadMoreFail();
                showNoNetToast();
                break;



            case 1142:  //确认一个抢单人


                LogUtil.info("GrabASinglePeopleList--确认抢单人--没有网络");
                showNoNetToast();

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


    private PeopleListAdapter adapter;

    @Override
    public void onRefresh() {

        // Offline, nothing is cleared: the list keeps its rows and only the spinner is stopped.
        if (AppNetworkMgr.isNetworkConnected(this)) {

            int pageNum = 1;
            // Resetting pageNumber here means the load-more after a refresh asks for page 2.
            pageNumber = pageNum;   //刷新将列表重置为第一页

            // The old rows are removed at once, so stale grabbers aren't shown while the new page
            // loads.
            peopleList.clear();
            adapter.notifyDataSetChanged();
            // Touches are blocked until the 1140 reply comes back or fails.
            touchBlocked = true;

            ServerApi.queryNeedObjsPageById(listId, pageNum + "", "8", presenter);
            // The spinner stops as soon as the request is sent; after that, touchBlocked is what
            // marks the wait.
            mSwipeRefreshLayout.setRefreshing(false);

        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onLoadMoreRequested() {


        if (AppNetworkMgr.isNetworkConnected(this)) {

            // Incremented before the request so that the reply and any rollback in onFailure or
            // onError2 refer to the same page number.
            pageNumber++;

            ServerApi.queryNeedObjsPageByIdAlt(listId, pageNumber + "", "8", presenter);

        } else {
            ToastUtil.show(this, getString(R.string.not_net_two));
            // Offline, the footer is completed and then ended, so the adapter stops asking for
            // more instead of retrying without a connection.
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }

    }

    /**
     * Binds one grabber per row. Clicks on the confirm button reach the activity's
     * OnItemChildClickListener through addOnClickListener.
     */
    class PeopleListAdapter extends BaseQuickAdapter<GrabASingPeopleListData, BaseViewHolder> {

        public PeopleListAdapter(int layoutResId, @Nullable List<GrabASingPeopleListData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GrabASingPeopleListData item) {

            fillItem(helper, item);

        }

        protected void fillItem(BaseViewHolder helper, GrabASingPeopleListData item) {


            // Each label text is the fixed prefix joined to the raw field value, so a null field
            // shows as "null".
            helper.setText(R.id.name, "抢单人：" + item.getRobName());
            helper.setText(R.id.phone, "手机号：" + item.getRobPhone());
            helper.setText(R.id.tag, "标签：" + item.getRobLable());
            helper.setText(R.id.time, "抢单时间：" + item.getStartTime());


            Button button = helper.getView(R.id.configGrabSinglePeopleButton);


            // When isRob is "1", the button is active and its child click is registered; when it
            // is "0", the button is shown as confirmed.
            if (item.getIsRob().equals("1")) {   //未确定


                button.setText("确定抢单人");
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao_btn));
                helper.addOnClickListener(R.id.configGrabSinglePeopleButton).addOnLongClickListener(R.id.configGrabSinglePeopleButton);
            }else if (item.getIsRob().equals("0")){  //已确定

                button.setText("已确定");
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao_btn2));
                // A recycled row may still carry the tap handler of a "1" row.
                button.setOnClickListener(null);
            }

        }
    }

}
