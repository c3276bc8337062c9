/*
 * Shows a paged list of online courses with pull-to-refresh, load-more, and a right-side drawer of
 * categories that filters the list. List pages are requested through ServerApi using the
 * presenter, and each result comes back to onSuccess2, onFailure or onError2 keyed by its request
 * tag. The inherited pageNumber and the categoryId field carry the paging state between these
 * calls. Tapping a course sends a request about that course. On success the detail screen opens.
 * On failure the user is offered a join, and a successful join also opens the detail screen. The
 * drawer categories are fetched separately with a direct OkHttp post, and its callback builds the
 * grid adapter.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ParamFactory;
import com.welnoto.dtcollegestu.api.ProgressCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.adapter.OnLineClassAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.ConfigBuyCourse;
import com.welnoto.dtcollegestu.entity.DrawerLayoutData;
import com.welnoto.dtcollegestu.entity.OnLineClassRightData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.DialogUtil;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云课堂-在线课堂
 */

public class OnLineClassActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener {

    private RecyclerView recyclerView;
    private OnLineClassAdapter adapter;
    /**
     * Data list handed to the adapter. A tag 1168 response replaces this reference with the parsed
     * list, and onRefresh clears whatever list the field holds at that moment.
     */
    private ArrayList<OnLineClassRightData> onLineClassList = new ArrayList<>();
    private RelativeLayout headLeft;
    private ImageView headLeftImage, headRightImage;
    private TextView headName, alreadyJoinView;
    private RelativeLayout headRight, noDataLayout;
    private ImageView noDataImage;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * While true, the RecyclerView touch listener consumes every touch on the list. It is set in
     * onRefresh and cleared when a first-page response, failure or network error arrives.
     */
    private boolean isRefreshing = false;
    private DrawerLayout drawerLayout;
    private GridView drawerGridView;
    private BaseListAdapter<DrawerLayoutData.ResultBody> drawerAdapter;
    /**
     * Rid of the last tapped course. It is kept so the join dialog shown on a 1172 failure can
     * send it with addResMainObj.
     */
    private String selectedRid;
    /**
     * Category filter sent with every list request. It is empty until a drawer item is picked, and
     * it is kept across refresh, load-more and network changes.
     */
    private String categoryId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_classroom);
    }


    @Override
    protected void initViews() {

        //设置ApiList的监听事件
        presenter.setOnCallbackListener(this);

        //返回按钮
        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        //显示返回按钮
        headLeftImage.setVisibility(View.VISIBLE);

        //设置标题
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("在线课堂");

        //设置右上角
        headRight = (RelativeLayout) findViewById(R.id.head_right);
        headRight.setOnClickListener(this);
        headRightImage = (ImageView) findViewById(R.id.head_right_image);
        headRightImage.setVisibility(View.VISIBLE);
        headRightImage.setImageResource(R.drawable.onlineclass_right2);

        //已加入按钮
        alreadyJoinView = (TextView) findViewById(R.id.alreadyJoin);
        alreadyJoinView.setOnClickListener(this);

        //没有数据的显示
        noDataLayout = (RelativeLayout) findViewById(R.id.noNothing);
        noDataImage = (ImageView) findViewById(R.id.noNothingAndnoWiFi);

        //设置下拉刷新的显示变化
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));


        //recyclerView相关的代码部分
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LogUtil.info("集合的长度---" + onLineClassList.size());

        //recyclerView的点击事件是否冲突的后的处理
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isRefreshing;
            }
        });
        // The adapter is created here, but it is attached to the RecyclerView only when a
        // non-empty 1168 page arrives.
        adapter = new OnLineClassAdapter(R.layout.item_online_class_all_two, onLineClassList);

        adapter.setOnLoadMoreListener(OnLineClassActivity.this, recyclerView);
        adapter.openLoadAnimation();

        //item的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OnLineClassRightData item = (OnLineClassRightData) OnLineClassActivity.this.adapter.getItem(position);
                // Stored before the request goes out, so a later 1172 failure can offer to join
                // this same course.
                selectedRid = item.getRid();
                LogUtil.info("rid====" + selectedRid);
                ServerApi.shopRes(selectedRid, presenter);
                showLoadingDialog("请稍等...").show();

            }
        });

        //drawerlayout的初始化
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View v, float offset) {
                LogUtil.info("onDrawerSlide---执行了");
                // Only a drawer tagged "right" moves the content. Example: a 300 px wide drawer at
                // offset 0.5 sets the first child's translationX to 150.
                if (v.getTag().equals("right")) {
                    drawerLayout.getChildAt(0).setTranslationX((int) (v.getWidth() * offset));
                }

            }

            @Override
            public void onDrawerOpened(View v) {
                LogUtil.info("onDrawerOpened---执行了");
            }

            @Override
            public void onDrawerClosed(View v) {
                LogUtil.info("onDrawerClosed---执行了");
            }

            @Override
            public void onDrawerStateChanged(int state) {
                LogUtil.info("onDrawerStateChanged---执行了");
            }
        });

        //drawlayout中gridview的点击事件
        drawerGridView = (GridView) findViewById(R.id.drawerGridView);
        drawerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picking a category restarts paging at page 1 with the new rid, and the header
                // shows the category name from then on.
                DrawerLayoutData.ResultBody item = drawerAdapter.getItem(position);

                categoryId = item.getRid();

                headName.setText(item.getName());

                drawerLayout.closeDrawers();
                pageNumber = 1;
                ServerApi.queryResMain(categoryId, pageNumber + "", "8", presenter);
                showLoadingDialog("请稍等...").show();

                LogUtil.info("点击了----" + position + "itemId=====" + categoryId);
            }
        });
    }


    /**
     * First load: page 1 of the current category, which is empty at start. The drawer request is
     * sent right after, without waiting for the list response.
     */
    @Override
    protected void initData() {

        //onLineClassActivity的在线课堂的列表数据
        pageNumber = 1;
        ServerApi.queryResMain(categoryId, pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();

        //加载抽屉中的数据
        loadDrawerData();
    }

    /**
     * Any network change reloads page 1 of the current category, so the load-more position is
     * reset.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        //在线课堂全部视频的请求
        pageNumber = 1;
        ServerApi.queryResMain(categoryId, pageNumber + "", "8", presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {

        showNoNetToast();
    }

    /**
     * 加载drawerLayout中的内容的时候所用到的方法
     */
    private void loadDrawerData() {

        Map<String, String> requestParams = RequestHelper.buildParams(this);
        String userId = requestParams.get("userId");
        String roleId = requestParams.get("roleId");

        //创建一个空的表单里面
        Map<String, String> params = ParamFactory.createEmptyParams();
        HashMap<String, String> hashMap = (HashMap<String, String>) params;
        hashMap.put("userId", userId);

        hashMap.put("token", "");
        hashMap.put("source", "1");
        hashMap.put("roleId", roleId);

        //然后通过OkHttpUtils调用post用回调
        OkHttpUtils.post()
                .url("http://www.college-app.example/api/v1/resmaintypegen/queryresmaintype")
                .params(hashMap)
                .build()
                .execute(new ProgressCallback(false, this, new ProgressCallback.ProgressListener() {
                    @Override
                    public void onSuccess(String result, int tag) throws JSONException {
                        LogUtil.info("json返回---" + result);
                        DrawerLayoutData drawerData = JsonUtils.fromJson(result, DrawerLayoutData.class);
                        String code = drawerData.getCode();
                        String message = drawerData.getMessage();
                        // Any code other than "0" shows a no-data toast and leaves the grid
                        // without an adapter, so the drawer shows no categories.
                        if (code.equals("0")) {
                            List<DrawerLayoutData.ResultBody> resultBody = drawerData.getResultBody();

                            //简化的adapter的初始化
                            drawerAdapter = new BaseListAdapter<DrawerLayoutData.ResultBody>((ArrayList<DrawerLayoutData.ResultBody>) resultBody, R.layout.item_drawer_layout) {
                                @Override
                                public void convert(BaseListAdapter.CommonViewHolder helper, DrawerLayoutData.ResultBody item) {
                                    // Each cell shows the category name next to the same default
                                    // image.
                                    helper.setText(R.id.name, item.getName());
                                    helper.setImageResource(R.id.image, R.drawable.drawalayout_default_image);
                                }
                            };

                            drawerGridView.setAdapter(drawerAdapter);
                        } else {

                            ToastUtil.show(context, "暂无数据");
                        }
                    }

                    @Override
                    public void onError3(int id) {
                        ToastUtil.show(context, getString(R.string.not_net));
                    }
                }));
    }

    /**
     * Dispatches on the request tag. 1168 replaces the list, 1169 appends a further page, and 1172
     * and 1175 both open the course detail screen.
     */
    @Override
    public void onSuccess2(String result, int tag) throws JSONException {
        JSONObject jsonObject;
        switch (tag) {
            //在线课堂界面的第一个界面的数据
            case 1168:
                jsonObject = new JSONObject(result);
                // Parses the "datas" string as a list of items. If the key is missing, optString
                // gives an empty string, Gson returns null for it, and the fallback below replaces
                // that null with an empty list.
                onLineClassList = getGson().fromJson(jsonObject.optString("datas"), new com.google.gson.reflect.TypeToken<List<OnLineClassRightData>>() {
                }.getType());
                if (onLineClassList == null) {
                    onLineClassList = new ArrayList<>();
                }
                JsonLogUtil.log("在线课堂列表返回的json数据是：" + result);
                LogUtil.info("在线课堂列表的集合长度是：" + onLineClassList.size());
                // For a non-empty page, the adapter gets the data, load-more is turned off when
                // the page does not fill the screen, touches are allowed again, and the adapter is
                // attached. For an empty page, only the no-data view is shown.
                if (onLineClassList != null && onLineClassList.size() > 0) {
                    adapter.setNewData(onLineClassList);
                    LogUtil.info("刚进入界面的时候mList的长度---" + onLineClassList.size());
                    adapter.disableLoadMoreIfNotFullPage();
                    isRefreshing = false;
                    recyclerView.setAdapter(adapter);
                    noDataLayout.setVisibility(View.GONE);
                } else {

                    LogUtil.info("在线课堂的集合长度小于0");
                    isRefreshing = false;

                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataImage.setImageResource(R.drawable.image_no_nothing);
                }
                break;
            //加载更多的数据
            case 1169:
                jsonObject = new JSONObject(result);
                List<OnLineClassRightData> moreList = getGson().fromJson(jsonObject.optString("datas"), new com.google.gson.reflect.TypeToken<List<OnLineClassRightData>>() {
                }.getType());
                // A missing or empty further page ends load-more. Otherwise the items are appended
                // through the adapter, and the footer is reset for the next request.
                if (moreList == null || moreList.size() == 0) {
                    adapter.loadMoreEnd();
                } else {

                    adapter.addData(moreList);
                    LogUtil.info("加载更多集合长度----" + onLineClassList.size());
                    adapter.loadMoreComplete();
                }
                break;
            // Both the check response (1172) and the join response (1175) carry the course id,
            // which is passed to the detail screen as the "idd" extra.
            case 1172:
                ConfigBuyCourse joinedCourse = JsonUtils.fromJson(result, ConfigBuyCourse.class);
                //已经加入跳转到详情界面的activity
                Intent intent = new Intent(this, OnLineClassDetailMyTwo.class);
                intent.putExtra("idd", joinedCourse.getId());
                LogUtil.info("传递的id====" + joinedCourse.getId());
                startActivity(intent);
                break;
            case 1175:

                ConfigBuyCourse addedCourse = JsonUtils.fromJson(result, ConfigBuyCourse.class);
                //跳转到详情界面的activity
                Intent detailIntent = new Intent(this, OnLineClassDetailMyTwo.class);
                detailIntent.putExtra("idd", addedCourse.getId());
                LogUtil.info("传递的id====" + addedCourse.getId());
                startActivity(detailIntent);
                break;

        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        // On failure, 1168 unblocks touches and shows the no-data image, 1169 ends load-more, 1172
        // asks whether to join the course, and 1175 shows the server's message.
        switch (requestCode) {
            case 1168:
                LogUtil.info("在线课堂全部视频----失败" + errorCode);
                LogUtil.info("在线课堂全部视频----失败" + msg);
                isRefreshing = false;
                noDataLayout.setVisibility(View.VISIBLE);
                noDataImage.setImageResource(R.drawable.image_no_nothing);
                break;
            case 1169:
                LogUtil.info("在线课堂全部视频--更多--失败" + errorCode);
                LogUtil.info("在线课堂全部视频--更多--失败" + msg);

                adapter.loadMoreEnd();
                break;
            case 1172:
                LogUtil.info("是否购买--失败" + errorCode);
                LogUtil.info("是否购买--失败" + msg);
                // Confirm sends addResMainObj for the last tapped item and shows the loading dialog.
                // Cancel only dismisses.
                DialogUtil.showDialog("您还没有加入该课程，是否加入？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到资源详情的接口的调用
                        ServerApi.addResMainObj(selectedRid, presenter);
                        showLoadingDialog("请稍等...").show();
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, false, OnLineClassActivity.this);
                break;
            case 1175:
                LogUtil.info("点击dialog上的确定--失败" + errorCode);
                LogUtil.info("点击dialog上的确定--失败" + msg);
                MessageUtil.show(this, msg);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        // On a network error, 1168 unblocks touches and shows the no-Wi-Fi image. 1169 steps
        // pageNumber back and marks the footer as failed, so a retry asks for the same page again.
        switch (requestCode) {
            case 1168:
                LogUtil.info("在线课堂全部视频----网络错误");
                isRefreshing = false;
                showNoNetToast();
                noDataLayout.setVisibility(View.VISIBLE);
                noDataImage.setImageResource(R.drawable.image_no_wifi);
                break;
            case 1169:
                LogUtil.info("在线课堂全部视频----更多--网络错误");
                showNoNetToast();
                // Example: the request for page 3 fails, pageNumber drops to 2, and the next
                // onLoadMoreRequested raises it to 3 again.
                pageNumber--;
                adapter.loadMoreFail();
                break;
            case 1172:
                LogUtil.info("是否购买--网络错误");
                showNoNetToast();
                break;
            case 1175:
                LogUtil.info("dialog上的确定--网络错误");
                showNoNetToast();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // alreadyJoin opens the joined-courses screen and also closes the drawer. head_right opens
        // the drawer from the right edge.
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.alreadyJoin:
                //已加入按钮的点击事件
                Intent intent = new Intent(this, OnLineClassAlreadyBuy.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
                break;
            case R.id.head_right:
                //右上角的按钮的点击事件
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

    //下拉刷新的方法

    @Override
    public void onRefresh() {
        LogUtil.info("下拉刷新执行了====");
        pageNumber = 1;
        //下拉刷新,清空原有数据
        onLineClassList.clear();
        adapter.notifyDataSetChanged();
        isRefreshing = true;
        ServerApi.queryResMain(categoryId, pageNumber + "", "8", presenter);
        // The spinner is stopped right after the request is sent, not when data arrives.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtil.info("加载更多执行了====");
        //上拉加载更多,不需要清空原有数据
        pageNumber++;

        ServerApi.queryResMainAlt(categoryId, pageNumber + "", "8", presenter);
    }
}
