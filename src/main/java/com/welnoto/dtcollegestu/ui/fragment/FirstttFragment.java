/*
 * Drives the home tab: a RecyclerView whose header holds a banner and a module grid, above a paged
 * feed of school-circle posts with likes, comments and replies. ServerApi calls share the
 * presenter, whose replies reach onSuccess2, onFailure or onError2, where the integer request tag
 * picks the section to update; module, like and comment requests post through OkHttpUtils and
 * handle their own replies. Banner, module and first-page feed replies are cached, and initData
 * and onNetChanged rebuild those sections from the cache. Location fixes go to shared preferences,
 * and EasyPermissions request codes route granted permissions to the scanner, location start or
 * download page.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ParamFactory;
import com.welnoto.dtcollegestu.api.ProgressCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.NineGridImageAdapter;
import com.welnoto.dtcollegestu.adapter.HorizontalListAdapter;
import com.welnoto.dtcollegestu.baidupush.Talent;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.HomeBannerData;
import com.welnoto.dtcollegestu.entity.HorizontalListViewData;
import com.welnoto.dtcollegestu.entity.SchoolCircleData;
import com.welnoto.dtcollegestu.entity.SchoolCircleDianZanData;
import com.welnoto.dtcollegestu.entity.UpdateVersionData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.CloudCollege;
import com.welnoto.dtcollegestu.ui.activitys.contest.ContestAll;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.CreateGuestActivity;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.ImageScan;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.SchoolCircleDetail;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.ui.activitys.other.CheckInActivity;
import com.welnoto.dtcollegestu.ui.activitys.other.DownLoadActivity;
import com.welnoto.dtcollegestu.ui.activitys.postoffice_small.SmallPostOffice;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.AppUtils;
import com.welnoto.dtcollegestu.weight.CustomBannerView;
import com.welnoto.dtcollegestu.weight.CustomDialog;
import com.welnoto.dtcollegestu.weight.MyGridView;
import com.welnoto.dtcollegestu.weight.MyListView;
import com.welnoto.dtcollegestu.weight.StretchyTextViewTwo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the listener for pull-to-refresh, taps on the scan icon and offline strip, the adapter's
 * load-more trigger, presenter replies and permission results, so each of those flows ends in a
 * method of this class rather than in separate objects.
 */
public class FirstttFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, ApiCallback.ApiListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.leftImage)
    ImageView leftImage;
    /**
     * The field name differs from the view id; initViews registers this fragment as its click
     * listener, which leads to the scanCode case of onClick.
     */
    @BindView(R.id.scanCode)
    ImageView scanCodee;
    @BindView(R.id.headerBg)
    RelativeLayout headerBg;
    @BindView(R.id.school_logo)
    ImageView schoolLogo;
    /**
     * Pull-to-refresh container; onRefresh stops its spinner right away in both the online and
     * offline branches.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Kept as a field because updateFollowState asks it for the first visible position to find a
     * row's on-screen child view.
     */
    LinearLayoutManager layoutManager;

    //刷新时屏蔽列表触摸的标志
    private boolean refreshing = false;

    /**
     * Taken from the logged-in user's info in initViews and passed to every queryCircleGenPage
     * call and to the module request.
     */
    private String schoolId;
    /**
     * Overwritten with each post's comment list as fillHolder binds it, so it holds the list of
     * the row bound most recently rather than that of any particular post.
     */
    private List<SchoolCircleData.ResultBody.Datas.ComList> comLists;
    /**
     * Recorded when the delete dialog opens and read by the 1313 success branch as the index to
     * remove from circleList, so only one pending delete can be tracked at a time.
     */
    private int deletePosition;
    /**
     * userId and roleId come from RequestHelper.buildParams in initViews; userId is compared with
     * each post's createId to decide whether the delete icon shows, and both are sent with likes
     * and replies.
     */
    private String userId;
    private String roleId;
    /**
     * Filled from the detail screen's result under request code 10002; updateFollowState treats 1
     * as a new follow that raises the visible count and 2 as leaving the count unchanged.
     */
    private int attentionFlag;

    /**
     * Reassigned from parsed JSON and then passed to setNewData; the delete branch removes from
     * this field and only notifies the adapter afterwards, so the field and the adapter's data are
     * expected to be the same list.
     */
    private List<SchoolCircleData.ResultBody.Datas> circleList = new ArrayList<>();
    private SchoolCircleAdapter schoolCircleAdapter;
    /**
     * Offline strip inside the header; shown when the network is missing, hidden by onNetChanged,
     * and tapping it opens the system network settings.
     */
    private LinearLayout netView;
    private CustomBannerView bannerView;//banner
    private MyGridView moduleGridView;
    private HorizontalListAdapter horizontalAdapter;
    /**
     * Backing list of the module grid; the grid's click handler indexes it by position, so it must
     * be replaced together with the adapter that displays it.
     */
    private List<HorizontalListViewData.ResultBody> moduleItems;

    //update
    private UpdateVersionData updateInfo;
    /**
     * Download address from the version reply, also saved in shared preferences under the key
     * updateUrl.
     */
    private String updateUrl;
    /**
     * Created by initLocation and started only once location permission is held, either directly
     * in requestLocationPermission or from the grant callback for request code 124.
     */
    LocationClient locationClient;
    /**
     * One listener instance is kept so the same object can be unregistered from an old client in
     * initLocation and in onDestroy.
     */
    public LocationListener locationListener = new LocationListener();


    /**
     * Every resume resets paging and asks for the first feed page, so returning from the detail or
     * homepage screens replaces the feed through the 1194 branch of onSuccess2.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNumber = 1;
        ServerApi.queryCircleGenPage(schoolId, pageNumber + "", "8", presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();
    }

    /**
     * 返回布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_firstt;
    }

    /**
     * Wires the header, feed adapter and location in an order the later steps depend on: the
     * presenter listener is set first so replies reach this fragment, the adapter must exist
     * before initHeaderView adds the header to it, and initLocation must build the client before
     * requestLocationPermission may start it. onNetChanged calls this method again, which rebuilds
     * the adapter and header and replaces the location client.
     */
    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        schoolId = MainApplication.instance.getUserInfo().getSchId();
        //获取userId
        Map<String, String> params = RequestHelper.buildParams(getActivity());
        userId = params.get("userId");
        roleId = params.get("roleId");
        titleName.setText("首页");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.INVISIBLE);
        headerBg.setBackgroundColor(Color.BLACK);
        scanCodee.setOnClickListener(this);
        String picUrl = MainApplication.instance.getUserInfo().getSchLogo();
        // An empty logo URL falls back to the bundled logo drawable; any other value is loaded by
        // Glide.
        if (picUrl.equals("")) {
            schoolLogo.setImageResource(R.drawable.dt_logo);
        } else {
            Glide.with(this).load(picUrl).into(schoolLogo);
        }
        // Spinner color for pull-to-refresh, RGB 47, 223, 189.
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Returning true consumes the event, so while refreshing is set by onRefresh the list
        // ignores taps and scrolls; the 1194 reply branches and the cache loaders set it back to
        // false.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshing;
            }
        });

        // The adapter is built on circleList, the same object that later cache and network loads
        // replace through setNewData.
        schoolCircleAdapter = new SchoolCircleAdapter(R.layout.item_xiaoyouquan_four, circleList);
        // Binds load-more to this RecyclerView so reaching the end of the feed calls
        // onLoadMoreRequested.
        schoolCircleAdapter.setOnLoadMoreListener(this, mRecyclerView);
        schoolCircleAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Opens the post detail for a result, passing the row position so onActivityResult can
        // later update that row's follow count without reloading the feed.
        schoolCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The raw adapter type returns Object, so the entry is cast to the post class.
                SchoolCircleData.ResultBody.Datas item = (SchoolCircleData.ResultBody.Datas) adapter.getItem(position);
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), SchoolCircleDetail.class);
                    // The picture list is passed as a Serializable extra, along with the post id
                    // and the row position.
                    intent.putExtra("imageUrls", (Serializable) item.getPictures());
                    intent.putExtra("itemId", item.getId());
                    intent.putExtra("itemPosition", position);
                    LogUtil.info("传递的itemId======" + item.getId());
                    LogUtil.info("点击的item的position======" + position);
                    // Request code 10002 is matched in onActivityResult, which reads
                    // returnItemPosition and attentionFlag from the reply.
                    startActivityForResult(intent, 10002);
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                }

            }
        });
        // Child clicks only arrive for views registered with addOnClickListener in fillHolder,
        // namely the avatar and the delete icon.
        schoolCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                SchoolCircleData.ResultBody.Datas item = (SchoolCircleData.ResultBody.Datas) adapter
                        .getItem(position);

                switch (view.getId()) {

                    // The avatar opens the author's homepage, keyed by the post's createId.
                    case R.id.xiaoyouquanHead:

                        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                            Intent intent = new Intent(getActivity(), HomepageStudent.class);
                            intent.putExtra("createId", item.getCreateId());
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                        }

                        break;
                    case R.id.delete:

                        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                            // Stored before the dialog opens, because the delete reply arrives
                            // later in onSuccess2 without any position.
                            deletePosition = position;
                            // The first button, labelled confirm, sends the delete; the second
                            // only closes the dialog and the third has an empty label.
                            StyledDialog.buildIosAlert("", "您确定删除本条数据?", new MyDialogListener() {

                                @Override
                                public void onSecond() {

                                }

                                @Override
                                public void onFirst() {

                                    // The reply comes back under tag 1313, which removes the row;
                                    // the loading dialog is shown while it is pending.
                                    ServerApi.delCircle(item.getId(), presenter);
                                    getBaseActivity().showLoadingDialog("请稍等...").show();

                                }

                                @Override
                                public void onThird() {

                                }
                            }).setBtnSize(30)
                                    .setBtnText("确定", "取消", "")
                                    .setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary)
                                    .setCancelable(true, true)
                                    .show();


                        } else {
                            ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                        }

                        break;
                }
            }
        });
        // Must follow the adapter's construction, since initHeaderView attaches the header through
        // schoolCircleAdapter.
        initHeaderView();
        // The header occupies adapter position 0, which updateFollowState accounts for with its +1
        // offset.
        mRecyclerView.setAdapter(schoolCircleAdapter);

        //百度地图定位相关
        initLocation();
        requestLocationPermission();

    }

    /**
     * Builds a fresh location client; any earlier client is first unregistered and stopped because
     * initViews, and with it this method, runs again after a network change.
     */
    private void initLocation() {

        //初始化定位
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        locationClient = new LocationClient(getContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with address lookup and GPS enabled; coordinates come back in the
        // coordinate type set on the next line.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");
        // A scan span of 1000 ms asks for repeated fixes about once per second, so
        // onReceiveLocation keeps overwriting the saved coordinates while the client runs.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(false);
        // 5 * 60 * 1000 = 300000 ms, a five-minute Wi-Fi cache timeout.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    /**
     * Unregisters and stops the client before the base class tears down, so no further fixes
     * arrive at this fragment's listener.
     */
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }


    /**
     * Receives each location fix; only longitude and latitude are stored, under the preference
     * keys longitude and latitude, replacing the previous values.
     */
    public class LocationListener implements BDLocationListener {


        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            bdLocation.getRadius();
            LogUtil.info("hehe", "经度信息=====" + longitude);
            LogUtil.info("hehe", "纬度信息=====" + latitude);
            // The fragment's activity is used as the context for the preference writes.
            SpUtil.put(getActivity(), "longitude", longitude);
            SpUtil.put(getActivity(), "latitude", latitude);
            bdLocation.getCoorType();
            bdLocation.getLocType();


        }
    }

    /**
     * Starts the client at once if both coarse and fine location are already granted; otherwise
     * asks with request code 124, and the client starts later in onPermissionsGranted.
     * locationClient must already have been built by initLocation.
     */
    private void requestLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            locationClient.start();
            Log.i("hehe", "已经有了获取定位的权限");
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "我们需要访问您的位置权限",
                    124, perms);
            Log.i("hehe", "没有定位权限的时候请求权限--执行了");

        }
    }

    /**
     * Inflates the feed header against the RecyclerView's parent to get layout parameters, but
     * without attaching it, since the adapter places it as its header row.
     */
    private void initHeaderView() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_firsttt, (ViewGroup) mRecyclerView
                .getParent(), false);
        netView = (LinearLayout) view.findViewById(R.id.netView);
        // The tap lands in onClick's netView case, which opens the network settings.
        netView.setOnClickListener(this);
        //设置banner的图片
        bannerView = (CustomBannerView) view.findViewById(R.id.banner2);
        //设置点击事件
        bannerView.setOnBannerItemClickListener(new CustomBannerView.BannerItemClickListener() {
            @Override
            public void onBannerItemClick(int index) {
                LogUtil.info("点击了第" + index + "张");
            }
        });
        //获取三级模块的gridView
        moduleGridView = (MyGridView) view.findViewById(R.id.home_mygridview);
        // Dispatches by module id; every handled id first checks the network, then ctype 1 shows a
        // PC-only toast, ctype 2 a not-yet-open toast, and any other ctype navigates locally. A
        // module id not listed here does nothing.
        moduleGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes moduleItems directly, so the list must match the grid
                // adapter's data.
                HorizontalListViewData.ResultBody item = moduleItems.get(position);
                if (item.getMId().equals("10006")) {
                    //点击的是云学院模块
                    if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                        if (item.getCtype().equals("1")) {//表示跳转到PC端
                            ToastUtil.showToast(getActivity(), "请到PC端操作");
                        } else if (item.getCtype().equals("2")) {//表示功能暂未开放
                            ToastUtil.showToast(getActivity(), "此功能暂未开放");
                        } else {
                            //可以在本地进行跳转
                            Bundle bundle = new Bundle();
                            // The module's display name is passed under the key name.
                            bundle.putString("name", item.getModularName());
                            LogUtil.info("传递的name===" + item.getModularName());
                            openActivityWithBundle(CloudCollege.class, bundle);
                            LogUtil.info("返回的0--云学院---可以跳转");
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                    }

                } else if (item.getMId().equals("10007")) {
                    //点击的是大赛模块
                    if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                        if (item.getCtype().equals("1")) {//表示跳转到PC端
                            ToastUtil.showToast(getActivity(), "请到PC端操作");
                        } else if (item.getCtype().equals("2")) {//表示功能暂未开放
                            ToastUtil.showToast(getActivity(), "此功能暂未开放");
                        } else {
                            //可以在本地进行跳转
                            Bundle bundle = new Bundle();
                            bundle.putString("name", item.getModularName());
                            LogUtil.info("传递的大赛name===" + item.getModularName());
                            openActivityWithBundle(ContestAll.class, bundle);
                            LogUtil.info("返回的0--大赛---可以跳转");
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                    }

                } else if (item.getMId().equals("10008")) {
                    //点击的是创客模块
                    if (AppNetworkMgr.isNetworkConnected(getActivity())) {

                        if (item.getCtype().equals("1")) {//表示跳转到PC端
                            ToastUtil.showToast(getActivity(), "请到PC端操作");
                        } else if (item.getCtype().equals("2")) {//表示功能暂未开放
                            ToastUtil.showToast(getActivity(), "此功能暂未开放");
                        } else {
                            //可以在本地进行跳转
                            Bundle bundle = new Bundle();
                            bundle.putString("name", item.getModularName());
                            LogUtil.info("传递的创客的name===" + item.getModularName());
                            openActivityWithBundle(CreateGuestActivity.class, bundle);
                            LogUtil.info("返回的0--创客---可以跳转");
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                    }


                } else if (item.getMId().equals("10009")) {
                    //点击的是人才模块
                    if (AppNetworkMgr.isNetworkConnected(getActivity())) {

                        if (item.getCtype().equals("1")) {//表示跳转到PC端
                            ToastUtil.showToast(getActivity(), "请到PC端操作");
                        } else if (item.getCtype().equals("2")) {//表示功能暂未开放
                            ToastUtil.showToast(getActivity(), "此功能暂未开放");
                        } else {
                            // Unlike the other modules, this one passes the name as an Intent
                            // extra rather than through openActivityWithBundle.
                            Intent intent = new Intent(getActivity(), Talent.class);
                            intent.putExtra("name", item.getModularName());
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                    }
                } else if (item.getMId().equals("10003")) {
                    //点击的是小邮局模块
                    if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                        if (item.getCtype().equals("1")) {//表示跳转到PC端
                            ToastUtil.showToast(getActivity(), "请到PC端操作");
                        } else if (item.getCtype().equals("2")) {//表示功能暂未开放
                            ToastUtil.showToast(getActivity(), "此功能暂未开放");
                        } else {
                            // Opens the post-office screen with no extras.
                            openActivity(SmallPostOffice.class);
                            LogUtil.info("返回的0--小邮局--可以跳转");
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                    }

                } else if (item.getMId().equals("10010")) {
                    //点击的是阿米巴模块
                    if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                        if (item.getCtype().equals("1")) {//表示跳转到PC端
                            ToastUtil.showToast(getActivity(), "请到PC端操作");
                        } else if (item.getCtype().equals("2")) {//表示功能暂未开放
                            ToastUtil.showToast(getActivity(), "此功能暂未开放");
                        } else {
                            LogUtil.info("返回的0--阿米巴--可以跳转");
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                    }

                }
            }
        });


        // Adds the header to the adapter; initViews then sets the adapter on the list.
        schoolCircleAdapter.addHeaderView(view);
    }


    /**
     * Online, requests the banner, modules, the first feed page and version info, each with the
     * loading dialog; offline, shows the network strip and rebuilds each section from its cache
     * key, skipping any key with nothing stored.
     */
    @Override
    protected void initData() {
        if (AppNetworkMgr.isNetworkConnected(getActivity())) {//网络链接上
            //轮播图
            pageNumber = 1;
            // Banner page request with page 1; the second slot carries 10 here, where onNetChanged
            // passes 4.
            ServerApi.querySysNoticePage(pageNumber + "", String.valueOf(10),
                    String.valueOf(1),
                    String.valueOf(1), presenter);

            getBaseActivity().showLoadingDialog("请稍等...").show();
            //加载三级模块
            loadSchoolModules();
            //校友圈
            pageNumber = 1;
            // The feed restarts at page 1; its reply is handled by the 1194 branch, which fills
            // and caches the list.
            ServerApi.queryCircleGenPage(schoolId, pageNumber + "", "8", presenter);

            getBaseActivity().showLoadingDialog("请稍等...").show();

            //获取更新包信息
            ServerApi.queryVersion(presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
            netView.setVisibility(View.VISIBLE);
            // The banner cache is stored as a JSONObject by the 1179 branch, so it is read back
            // with getAsJSONObject; null means nothing was cached or the cache was cleared.
            if (cache.getAsJSONObject("firstFragmentBanner") == null) {
                LogUtil.info("initData方法中没有网络--并且已经清除缓存了--banner---");

            } else {
                //说明在缓存中有值
                JSONObject bannerJson = cache.getAsJSONObject("firstFragmentBanner");
                LogUtil.info("从缓存中取出---轮播图------" + bannerJson);
                // Only the datas field of the cached object is parsed; each entry's img URL is
                // collected in order for the banner.
                ArrayList<HomeBannerData.ResultBody.Datas> datas = getGson().fromJson
                        (bannerJson.optString("datas"), new TypeToken<List<HomeBannerData.ResultBody.Datas>>() {
                        }.getType());
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    urls.add(datas.get(i).getImg());
                }
                bannerView.setViewUrls(urls);
            }

            // The module cache holds the raw response string saved by loadSchoolModules, parsed
            // again into the module list.
            if (cache.getAsString("firstFragmentHListView") == null) {
                LogUtil.info("initData方法中没有网络--并且已经清除缓存了--横向的listView---");
            } else {
                //说明缓存里是有值的
                LogUtil.info("横向的listView---从缓存中读取的--" + cache.getAsString("firstFragmentHListView"));
                moduleItems = JsonUtils.fromJson(cache.getAsString("firstFragmentHListView"), HorizontalListViewData
                        .class).getResultBody();
                // Only a non-empty module list replaces the grid adapter; otherwise the grid keeps
                // what it had.
                if (moduleItems.size() > 0 && moduleItems != null && !moduleItems
                        .equals("")) {
                    // A new grid adapter is built over the reloaded list so the click handler and
                    // the grid share it.
                    horizontalAdapter = new HorizontalListAdapter(getActivity(), moduleItems);
                    moduleGridView.setAdapter(horizontalAdapter);
                } else {
                    LogUtil.info("横向的listView的长度小于0");
                }
            }

            // The feed cache holds the raw first-page JSON saved by the 1194 branch; only its
            // datas array is restored, so the offline feed shows just that first page.
            if (cache.getAsString("firstFragmentSchoolCircle") == null) {
                LogUtil.info("initData方法中没有网络--并且已经清除缓存了--校友圈---");
            } else {
                //说明缓存里是有值的
                LogUtil.info("校友圈从缓存中取出---" + cache.getAsString("firstFragmentSchoolCircle"));
                String data = cache.getAsString("firstFragmentSchoolCircle");
                try {
                    JSONObject circleJson = new JSONObject(data);
                    circleList = getGson().fromJson
                            (circleJson.optString("datas"), new TypeToken<List<SchoolCircleData.ResultBody.Datas>>() {
                            }.getType());

                    // disableLoadMoreIfNotFullPage stops the load-more trigger when the restored
                    // rows do not fill the screen, and refreshing is cleared so touches work
                    // again.
                    schoolCircleAdapter.setNewData(circleList);
                    schoolCircleAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    refreshing = false;
                    mRecyclerView.setAdapter(schoolCircleAdapter);

                } catch (JSONException e) {
                    LogUtil.info("校友圈从缓存中取的时候异常---" + e);
                }
            }
        }
    }

    /**
     * Posts the user id, role, school id and fixed source and token fields to the module endpoint;
     * on code 0 with a non-empty list it replaces the grid adapter and caches the raw reply, and
     * any other code is only logged. onError3 only logs too.
     */
    public void loadSchoolModules() {
        //获取学生的userId--老师的userId
        Map<String, String> params = RequestHelper.buildParams(getActivity());
        String u_id = params.get("userId");
        // This local roleId shadows the field of the same name; both come from the same
        // buildParams map.
        String roleId = params.get("roleId");
        //加载数据
        Map<String, String> map = ParamFactory.createEmptyParams();
        // The endpoint takes the user's id under the key id.
        map.put("id", u_id);
        map.put("token", "");
        map.put("source", "1");
        map.put("schId", schoolId);
        map.put("roleId", roleId);
        OkHttpUtils
                .post()
                .url("http://www.campus-api.example/api/v1/sysmodularschoolgen/queryschoolmodular")
                .params(map)
                .build()
                .execute(new ProgressCallback(false, getBaseActivity(), new ProgressCallback.ProgressListener() {
                    @Override
                    public void onError3(int errorNo) {

                        LogUtil.info("横向的listView网络错误");

                    }

                    @Override
                    public void onSuccess(String jsonString, int requestTag) throws JSONException {
                        LogUtil.info("json返回---" + jsonString);
                        HorizontalListViewData data = JsonUtils.fromJson(jsonString, HorizontalListViewData.class);
                        String code = data.getCode();
                        String msg = data.getMessage();
                        // Code "0" is the only value treated as success here.
                        if (code.equals("0")) {
                            //说明返回的是成功
                            moduleItems = data.getResultBody();
                            if (moduleItems.size() > 0 && moduleItems != null && !moduleItems
                                    .equals("")) {
                                horizontalAdapter = new HorizontalListAdapter(getActivity(), moduleItems);
                                moduleGridView.setAdapter(horizontalAdapter);
                                // Caching happens only after a successful, non-empty reply, so an
                                // empty list never overwrites a good cached one.
                                cache.put("firstFragmentHListView", jsonString);
                                LogUtil.info("第一次缓存横向的listView" + jsonString);
                            } else {
                                LogUtil.info("横向的listView的长度小于0");
                            }

                        } else {
                            LogUtil.info("返回不是0===失败");
                            LogUtil.info("msg===" + msg);
                        }

                    }
                }));

    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * On reconnection, hides the offline strip, rebuilds the views through initViews, then for the
     * banner, modules and feed prefers cached data and only asks the server when a cache key is
     * empty. Sections that were cached are therefore not refreshed here; onRefresh requests all of
     * them.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        netView.setVisibility(View.GONE);

        // Re-running initViews creates a new feed adapter and header and replaces the location
        // client.
        initViews();
        //获取轮播图片
        if (cache.getAsJSONObject("firstFragmentBanner") == null) {
            LogUtil.info("在缓存中取的时候为空--banner---然后网络请求");
            //加载轮播图
            pageNumber = 1;
            // Same banner request as initData but with 4 in the second slot.
            ServerApi.querySysNoticePage(pageNumber + "", String.valueOf(4),
                    String.valueOf(1),
                    String.valueOf(1), presenter);

            getBaseActivity().showLoadingDialog("请稍等...").show();
        } else {
            //说明在缓存中有值
            JSONObject bannerJson = cache.getAsJSONObject("firstFragmentBanner");
            LogUtil.info("从缓存中取出---轮播图------" + bannerJson);
            ArrayList<HomeBannerData.ResultBody.Datas> datas = getGson().fromJson
                    (bannerJson.optString("datas"), new TypeToken<List<HomeBannerData.ResultBody.Datas>>() {
                    }.getType());
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                urls.add(datas.get(i).getImg());
            }
            bannerView.setViewUrls(urls);

        }
        //加载三级模块
        if (cache.getAsString("firstFragmentHListView") == null) {
            LogUtil.info("横向的listView--缓存中为空--开始网络请求");
            //加载横向的listView
            loadSchoolModules();

        } else {
            //说明缓存里是有值的
            LogUtil.info("横向的listView---从缓存中读取的--" + cache.getAsString("firstFragmentHListView"));
            moduleItems = JsonUtils.fromJson(cache.getAsString("firstFragmentHListView"), HorizontalListViewData
                    .class).getResultBody();
            if (moduleItems.size() > 0 && moduleItems != null && !moduleItems
                    .equals("")) {
                horizontalAdapter = new HorizontalListAdapter(getActivity(), moduleItems);
                moduleGridView.setAdapter(horizontalAdapter);
            } else {
                LogUtil.info("横向的listView的长度小于0");
            }
        }
        //加载校友圈
        if (cache.getAsString("firstFragmentSchoolCircle") == null) {
            LogUtil.info("校友圈---缓存中没有---开始网络请求");
            //加载校友圈的数据
            pageNumber = 1;
            // An uncached feed is requested from page 1; the 1194 reply fills and caches it.
            ServerApi.queryCircleGenPage(schoolId, pageNumber + "", "8", presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        } else {
            //说明缓存里是有值的
            LogUtil.info("校友圈从缓存中取出---" + cache.getAsString("firstFragmentSchoolCircle"));
            String data = cache.getAsString("firstFragmentSchoolCircle");
            try {
                JSONObject circleJson = new JSONObject(data);
                circleList = getGson().fromJson
                        (circleJson.optString("datas"), new TypeToken<List<SchoolCircleData.ResultBody.Datas>>() {
                        }.getType());

                schoolCircleAdapter.setNewData(circleList);
                schoolCircleAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                refreshing = false;
                mRecyclerView.setAdapter(schoolCircleAdapter);

            } catch (JSONException e) {
                LogUtil.info("校友圈从缓存中取的时候异常---" + e);
            }
        }


    }

    /**
     * Shows the no-network toast and the offline strip; whatever is already on screen stays.
     */
    @Override
    protected void onNetDisconnected() {
        ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
        netView.setVisibility(View.VISIBLE);

    }

    /**
     * 更新的对话框
     */

    private void showUpdateDialog() {
        // Called only from the 1206 branch after updateInfo has been parsed; the dialog's message
        // is the update's content text.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(updateInfo.getContent())
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Confirm goes through openDownloadPage, which checks storage permission
                        // before opening the download screen.
                        openDownloadPage();
                        dialog.dismiss();
                    }
                });
        // Cancel is disabled on both the builder and the dialog, and outside taps are ignored, so
        // the user must pick one of the two buttons.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Handles presenter replies by request tag; for list replies, content is the reply body whose
     * datas field holds the entries. Tags not listed fall through with no action.
     */
    @Override
    public void onSuccess2(String content, int requestTag) throws JSONException {

        switch (requestTag) {


            case 1194://校友圈

                // A non-empty first page replaces the whole feed and is cached as raw text; an
                // empty page leaves the adapter's data as it is but still releases the touch lock
                // set by onRefresh.
                JSONObject object = new JSONObject(content);
                circleList = getGson().fromJson
                        (object.optString("datas"), new TypeToken<List<SchoolCircleData.ResultBody.Datas>>() {
                        }.getType());
                if (circleList.size() > 0 && circleList != null) {

                    schoolCircleAdapter.setNewData(circleList);
                    // Load-more is disabled when the first page does not fill the screen, so a
                    // short feed does not ask for page 2.
                    schoolCircleAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    refreshing = false;
                    mRecyclerView.setAdapter(schoolCircleAdapter);
                    //加载成功后直接将json数据存入缓存
                    cache.put("firstFragmentSchoolCircle", content);
                    LogUtil.info("第一次缓存校友圈---" + content);
                } else {
                    refreshing = false;
                    LogUtil.info("校友圈的集合长度<000000");
                }

                break;

            case 1195://校友圈的加载更多

                // Load-more reply: an empty page ends paging with the no-more footer; otherwise
                // the rows are appended, so a feed of 16 rows given a page of 5 grows to 21, and
                // loadMoreComplete lets the next scroll to the end trigger the following page.
                JSONObject repeatObject = new JSONObject(content);
                List<SchoolCircleData.ResultBody.Datas> repeatMore = getGson().fromJson
                        (repeatObject.optString("datas"), new TypeToken<List<SchoolCircleData.ResultBody.Datas>>() {
                        }.getType());
                if (repeatMore.size() == 0) {

                    schoolCircleAdapter.loadMoreEnd();
                } else {

                    LogUtil.info("加载更多集合长度----" + repeatMore.size());
                    schoolCircleAdapter.addData(repeatMore);
                    schoolCircleAdapter.loadMoreComplete();
                }

                break;

            case 1179://加载轮播图

                // Banner reply: collects each entry's img URL in order, shows them, and caches the
                // whole JSON object under firstFragmentBanner for offline use.
                JSONObject jsonObject = new JSONObject(content);

                ArrayList<HomeBannerData.ResultBody.Datas> datas = getGson().fromJson(jsonObject.optString
                                ("datas"),
                        new TypeToken<List<HomeBannerData.ResultBody.Datas>>() {
                        }.getType());
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    urls.add(datas.get(i).getImg());
                }
                bannerView.setViewUrls(urls);

                //加载成功后直接将json数据存入缓存
                cache.put("firstFragmentBanner", jsonObject);
                LogUtil.info("第一次缓存轮播图--" + jsonObject);

                break;

            case 1313://删除校友圈

                // Delete reply: removes the row saved in deletePosition from circleList and
                // redraws the whole list.
                circleList.remove(deletePosition);
                schoolCircleAdapter.notifyDataSetChanged();

                break;

            case 1127://学生扫码签到

                // Sign-in reply for a scanned code: confirms with a message and opens the check-in
                // screen.
                MessageUtil.showMessage(getActivity(), "签到成功");
                startActivity(new Intent(getActivity(), CheckInActivity.class));
                LogUtil.info("扫码成功");
                break;

            case 1206://版本更新

                // Compares the installed version code with the server's versionNu parsed as an
                // int; for example local 12 and server "13" shows the update dialog, while 13 or
                // higher locally shows nothing. A non-numeric versionNu throws
                // NumberFormatException from this callback.
                int localVersion = AppUtils.getVersionCode(getActivity());
                updateInfo = JsonUtils.fromJson(content, UpdateVersionData.class);
                updateUrl = updateInfo.getUrl();
                LogUtil.info("版本更新存储路径====" + updateUrl);

                //存储路径
                SpUtil.put(getActivity(), "updateUrl", updateUrl);
                int netVersion = Integer.valueOf(updateInfo.getVersionNu());

                if (localVersion < netVersion) {
                    showUpdateDialog();
                } else {
                    LogUtil.info("当前已是最新版本---没有新的版本--不弹出对话框");
                }

                break;

        }
    }


    /**
     * Handles server-side failures by tag, mainly to undo state set when the request was sent and
     * to show the server's message where the user needs it.
     */
    @Override
    public void onFailure(String result, String code, int requestTag) throws JSONException {
        switch (requestTag) {


            case 1194://校友圈

                LogUtil.info("校友圈-----------失败" + code);
                LogUtil.info("校友圈-----------失败" + result);
                // Releases the touch lock set by onRefresh so the list is usable again even though
                // the reload failed.
                refreshing = false;

                break;

            case 1195://校友圈的加载更多
                LogUtil.info("校友圈----更多-------失败" + code);
                LogUtil.info("校友圈-----更多------失败" + result);
                // Undoes the increment made in onLoadMoreRequested so the next attempt asks for
                // the same page: with page 2 loaded, a failed request for 3 returns pageNumber to
                // 2 and the retry sends 3 again. loadMoreFail shows the retry footer.
                pageNumber--;
                schoolCircleAdapter.loadMoreFail();
                MessageUtil.showMessage(getActivity(), result);

                break;

            case 1313://删除校友圈

                LogUtil.info("校友圈删除失败---" + code);
                LogUtil.info("校友圈删除失败---" + result);
                // Delete failure shows the server's message; the row stays in the list.
                ToastUtil.showToast(getActivity(), result);

                break;

            case 1179://加载轮播图

                LogUtil.info("轮播图--" + code);
                LogUtil.info("轮播图--" + result);

                break;

            case 1206://版本更新

                LogUtil.info("版本更新---失败" + code);
                LogUtil.info("版本更新---失败" + result);

                break;

            case 1127://学生扫码签到

                LogUtil.info("扫码失败：" + code);
                LogUtil.info("扫码失败：" + result);
                // A failed scan sign-in shows the server's message.
                MessageUtil.showMessage(getActivity(), result);

                break;

        }
    }

    /**
     * Handles transport errors by tag; each listed tag shows the base activity's no-network toast,
     * with the same touch-lock release and page rollback as onFailure.
     */
    @Override
    public void onError2(int requestTag) {

        switch (requestTag) {

            case 1194://校友圈
                LogUtil.info("校友圈----没有网络");
                // Same lock release as in onFailure for the first page.
                refreshing = false;
                getBaseActivity().showNoNetToast();
                break;

            case 1195://校友圈的加载更多
                LogUtil.info("校友圈--更多--没有网络");
                // Same page rollback as onFailure, so a retry asks for the failed page again.
                pageNumber--;
                schoolCircleAdapter.loadMoreFail();
                getBaseActivity().showNoNetToast();
                break;

            case 1179://加载轮播图
                LogUtil.info("轮播图--网络错误");
                getBaseActivity().showNoNetToast();
                break;

            case 1206://版本更新
                LogUtil.info("版本更新---网络错误");
                getBaseActivity().showNoNetToast();
                break;

            case 1127://学生扫码签到

                LogUtil.info("扫码---没有网络");
                getBaseActivity().showNoNetToast();
                break;

            case 1313://删除校友圈

                getBaseActivity().showNoNetToast();

                break;


        }
    }

    /**
     * Click dispatch for the views that registered this fragment as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens the current user's own homepage by passing userId as createId.
            case R.id.myHeadImage://个人主页

                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), HomepageStudent.class);
                    LogUtil.info("点击头像进入到个人主页----userId===" + userId);
                    intent.putExtra("createId", userId);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                }

                break;

            case R.id.scanCode://扫一扫

                // Scanning is gated on the network because a scanned sign-in code is sent straight
                // to the server.
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    scanQrCode();
                }  else {
                    ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                }


                break;


            case R.id.netView:


                // The offline strip opens the system network settings.
                AppUtils.openNetworkSettings(getActivity());
                break;


        }
    }


    /**
     * 二维码扫描和详情页返回后的回调方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are processed; a result code of 1 is just logged, and any other
        // code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Scanner result, from scanQrCode or from the camera-permission grant callback.
                case 111:

                    //处理二维码扫描结果

                    if (null != data) {
                        Bundle bundle = data.getExtras();
                        // A reply without extras is dropped.
                        if (bundle == null) {
                            return;
                        }
                        // The scanned text is split on "!"; when a second segment exists and
                        // equals "1" the post-office screen opens, otherwise the first segment is
                        // sent with the student's userId as a sign-in. For example "A!1" opens the
                        // post office, while "A" or "A!2" sends "A".
                        if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                            String resultString = bundle.getString("result_string");
                            String[] result = resultString.split("!");
                            LogUtil.info("总的是--------" + result);

                            if (result.length > 1 && result[1].equals("1")) {

                                LogUtil.info("第一个是---" + result[1]);
                                startActivity(new Intent(getActivity(), SmallPostOffice.class));
                            } else {

                                // Reads the stored account params through the application context
                                // rather than the fragment's activity.
                                Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
                                String stuId = params.get("userId");

                                LogUtil.info("扫码的字符串是：" + result[0]);
                                LogUtil.info("取出的userId：" + stuId);
                                LogUtil.info("解析二维码");
                                ServerApi.queryOneClaHourByStuSign(result[0], stuId, presenter);
                            }


                        } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {

                            // A decode failure from the scanner only shows a message.
                            MessageUtil.showMessage(getActivity(), "解析二维码失败:");
                        }
                    }

                    break;

                // Reply from the post detail opened with 10002: the returned position and follow
                // flag update that row's visible count in place, so the detail screen must return
                // both extras with RESULT_OK.
                case 10002://点击item前往详情页获取关注成功或者取消关注的标志的回调方法

                    int itemPosition = data.getExtras().getInt("returnItemPosition");
                    // Stored before updateFollowState runs, since that method reads the field
                    // rather than taking the flag as an argument.
                    attentionFlag = data.getExtras().getInt("attentionFlag");
                    LogUtil.info("onActivityForResult中的itemPosition===" + itemPosition);
                    //局部刷新
                    schoolCircleAdapter.updateFollowState(itemPosition);

                    break;
            }
        } else if (resultCode == 1) {
            LogUtil.info("onActivityResult----没有回传数据");
        }
    }


    /**
     * 扫描二维码
     */
    public void scanQrCode() {

        // Opens the scanner with request code 111 when the camera permission is held; otherwise
        // requests it with code 123, and the grant callback opens the scanner.
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 111);
            Log.i("hehe", "已经有了相机的权限--执行了");
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。",
                    123, perms);
            Log.i("hehe", "没有权限的时候请求权限--执行了");

        }
    }

    //安装应用的对话框按钮之后的方法
    private void openDownloadPage() {
        // Storage read and write permissions gate the download screen; without them code 126 is
        // requested, and onPermissionsGranted opens the screen on grant.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {

            startActivity(new Intent(getActivity(), DownLoadActivity.class));

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "我们需要访问您的SD卡,才能进行后续操作",
                    126, perms);
            LogUtil.info("hehe", "没有权限的时候请求权限--执行了");

        }
    }

    //------------------------EasyPermissions的覆写方法--------------------------------------

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs the action each request code deferred: 123 opens the scanner with result code 111,
        // 126 the download screen, and 124 starts the location client.
        switch (requestCode) {

            case 123://相机的权限

                LogUtil.info("授予的方法执行了:" + requestCode + ":" + perms.size());

                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 111);

                break;

            case 126://版本更新的权限

                LogUtil.info("版本更新的时候访问sd卡:" + requestCode + ":" + perms.size());
                startActivity(new Intent(getActivity(), DownLoadActivity.class));

                break;

            case 124://获取定位的权限

                // Starts the client built in initLocation when location permission was not held at
                // first.
                locationClient.start();

                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For any of the three codes, a permanently denied permission brings up a dialog leading
        // to the app settings, using request code 125; a plain denial does nothing further.
        switch (requestCode) {

            case 123://相机的权限----被拒绝

                LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + perms.size());
                // somePermissionPermanentlyDenied is true when the user chose not to be asked
                // again, in which case a normal request can no longer show the system prompt.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {  //如果有一项或以上的权限被永久拒绝了
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。" +
                            "打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消", null)
                            .setRequestCode(125)
                            .build().show();
                }

                break;

            case 124://定位的权限


                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {  //如果有一项或以上的权限被永久拒绝了
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。" +
                            "打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消", null)
                            .setRequestCode(125)
                            .build().show();
                }

                break;

            case 126://请求读取sd卡的权限

                LogUtil.info("版本更新--请求sd卡的权限:" + requestCode + ":" + perms.size());
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {  //如果有一项或以上的权限被永久拒绝了
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。" +
                            "打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消", null)
                            .setRequestCode(125)
                            .build().show();
                }

                break;


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only codes 123, 126 and 124 are forwarded to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied; any other code reaches only the base class.
        switch (requestCode) {

            case 123://相机的权限
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("相机---请求码是：" + requestCode + "," +
                        "权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());

                break;

            case 126://版本更新

                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("版本更新---请求码是：" + requestCode + "," +
                        "权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());

                break;

            case 124://定位的权限

                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("百度定位---请求码是：" + requestCode + "," +
                        "权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());

        }

    }


    //下拉刷新
    @Override
    public void onRefresh() {

        // Online, reloads the banner, modules and personal info and restarts the feed at page 1;
        // offline, it only shows a toast and stops the spinner.
        if (AppNetworkMgr.isNetworkConnected(getActivity())) {

            LogUtil.info("有网络执行了");
            //轮播图
            pageNumber = 1;
            // Same banner request as initData, with 10 in the second slot.
            ServerApi.querySysNoticePage(pageNumber + "", String.valueOf(10),
                    String.valueOf(1),
                    String.valueOf(1), presenter);

            getBaseActivity().showLoadingDialog("请稍等...").show();
           //请求三级模块
            loadSchoolModules();
            ServerApi.queryPersonalInfo(presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();

            pageNumber = 1;
            // The list is emptied and the adapter notified before the request, and refreshing
            // blocks touches until the 1194 reply or error clears it, so no tap can reach a
            // position in the emptied list.
            circleList.clear();
            schoolCircleAdapter.notifyDataSetChanged();
            refreshing = true;
            ServerApi.queryCircleGenPage(schoolId, pageNumber + "", "8", presenter);
            // The spinner stops at once; the loading dialogs shown above stand in for it.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
            LogUtil.info("没有网络执行了");
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    //加载更多
   @Override
   public void onLoadMoreRequested() {
       // Each trigger moves to the next page, from 1 to 2 after the first page, and sends the
       // alternate page query; the tag 1195 failure branches roll pageNumber back.
       if (AppNetworkMgr.isNetworkConnected(getActivity())) {

           LogUtil.info("有网络执行了");
           pageNumber++;
           LogUtil.info("加载更多的时候----page====" + pageNumber);
           ServerApi.queryCircleGenPageAlt(schoolId, pageNumber + "", "8", presenter);

       } else {

           // Offline, completing and then ending the load hides the spinner and shows the no-more
           // footer, so scrolling does not keep retrying; pageNumber is left unchanged.
           ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
           schoolCircleAdapter.loadMoreComplete();
           schoolCircleAdapter.loadMoreEnd();
       }


   }

    //-------------------------校园圈的adapter------------------------------------------
    class SchoolCircleAdapter extends BaseQuickAdapter {

        /**
         * The raw BaseQuickAdapter type makes convert receive Object, so it casts to the post
         * class and delegates to fillHolder.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item) {

            fillHolder(helper, (SchoolCircleData.ResultBody.Datas) item);

        }

        /**
         * data is the list circleList refers to when the adapter is built.
         */
        public SchoolCircleAdapter(@LayoutRes int layoutResId, @Nullable List<SchoolCircleData.ResultBody.Datas>
                data) {
            super(layoutResId, data);

        }

        /**
         * 在这里绑定数据
         */
        protected void fillHolder(final BaseViewHolder holder, final SchoolCircleData.ResultBody.Datas
                item) {
            // Binds one post row: avatar, names, date, text, delete icon, view count, like and
            // comment state, comment list and picture grid, and attaches like, comment and image
            // handlers that capture this row's holder and item.
            final String logo = item.getLogo();
            if (logo.equals("") || logo == null) {
                holder.setImageResource(R.id.xiaoyouquanHead, R.drawable.default_avatar);
            } else {
                // Any non-empty logo is loaded with Glide with its default animation turned off.
                Glide.with(mContext)
                        .load(logo)
                        .dontAnimate()
                        .into(((ImageView) holder.getView(R.id.xiaoyouquanHead)));
            }

            holder.setText(R.id.xiaoyouquanName, item.getCreateName());
            holder.setText(R.id.schoolName, item.getSchName());
            holder.setText(R.id.xiaoyouquanDate, item.getCreatetime());

            StretchyTextViewTwo stretchyTextViewTwo = (StretchyTextViewTwo) holder.getView(R.id
                    .xiaoyouquanContent);
            // The post text goes into the expandable text view; its color is set from resources on
            // each bind.
            stretchyTextViewTwo.setContent(item.getContent());
            stretchyTextViewTwo.setContentTextColor(getResources().getColor(R.color.font_text_big));

            //判断显示删除按钮
            String createId = item.getCreateId();
            // The delete icon shows only on the current user's own posts; INVISIBLE rather than
            // GONE keeps the row layout the same for everyone, and clickability follows
            // visibility.
            if (createId.equals(userId)) {
                //显示删除按钮
                ImageView delete = holder.getView(R.id.delete);
                delete.setVisibility(View.VISIBLE);
                delete.setClickable(true);
            } else {
                //隐藏删除按钮
                ImageView delete = holder.getView(R.id.delete);
                delete.setVisibility(View.INVISIBLE);
                delete.setClickable(false);
            }

            //设置阅读的个数
            String num = item.getSeeNum();
            // Null, empty and "0" all display as "0"; any other value such as "12" is shown as it
            // is.
            if ("0".equals(num) || num == null || "".equals(num)) {

                holder.setText(R.id.guanzhuNum, "0");
            } else {
                holder.setText(R.id.guanzhuNum, item.getSeeNum());
            }

            final ImageView imageZan = holder.getView(R.id.imageZan);
            final TextView textZan = holder.getView(R.id.textZan);
            String zanNum = item.getZanNum();
            // No likes shows the empty icon and the word for like; otherwise the filled icon and
            // the count, such as "3".
            if ("0".equals(zanNum) || "".equals(zanNum) || zanNum == null) {
                imageZan.setImageResource(R.drawable.zan_no_two);
                textZan.setText("赞");
            } else {
                imageZan.setImageResource(R.drawable.zan_yes_two);
                textZan.setText(item.getZanNum());
            }
            // Sends a like for this post; on code 0 the icon and text are set from the server's
            // zanNum with the same rule as the initial bind, and code 1001 shows the server
            // message. Other codes change nothing.
            holder.setOnClickListener(R.id.zanRelative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                        // The like request carries the post id with the userId and roleId fields
                        // set in initViews.
                        Map<String, String> params = ParamFactory.createEmptyParams();
                        params.put("userId", userId);
                        params.put("token", "");
                        params.put("source", "1");
                        params.put("roleId", roleId);
                        params.put("id", item.getId());
                        OkHttpUtils
                                .post()
                                .url("http://www.campus-api.example/api/v1/tcirclezangen/addtcirclezangen")
                                .params(params)
                                .build()
                                .execute(new ProgressCallback(false, mContext, new ProgressCallback.ProgressListener() {
                                    @Override
                                    public void onError3(int errorNo) {

                                        ToastUtil.showToast(mContext, getString(R.string.not_net));

                                    }

                                    @Override
                                    public void onSuccess(String jsonString, int requestTag) throws JSONException {

                                        LogUtil.info("json返回---" + jsonString);
                                        SchoolCircleDianZanData data = JsonUtils.fromJson(jsonString, SchoolCircleDianZanData.class);
                                        String code = data.getCode();
                                        String msg = data.getMessage();
                                        if (code.equals("0")) {
                                            LogUtil.info("返回是0===成功");
                                            LogUtil.info("msg===" + msg);
                                            SchoolCircleDianZanData.ResultBody resBody = data.getResultBody();
                                            SchoolCircleDianZanData.ResultBody.Datas datas = resBody.getDatas();
                                            String zanNum = datas.getZanNum();
                                            if ("0".equals(zanNum) || "".equals(zanNum) || zanNum == null) {

                                                imageZan.setImageResource(R.drawable.zan_no_two);
                                                textZan.setText("赞");
                                                LogUtil.info("点赞执行了----呵呵1");
                                            } else {

                                                imageZan.setImageResource(R.drawable.zan_yes_two);
                                                textZan.setText(datas.getZanNum());
                                                LogUtil.info("点赞执行了----呵呵2");
                                            }

                                        } else if (code.equals("1001")) {

                                            ToastUtil.showToast(mContext, msg);
                                        }
                                    }
                                }));
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                    }


                }
            });


            final ImageView imagePinglun = holder.getView(R.id.pinglun);
            final TextView countPinglun = holder.getView(R.id.commentNum);

            String commentNum = item.getCommentNum();
            // Both branches show the comment count text from the item; only the icon distinguishes
            // zero from non-zero.
            if ("0".equals(commentNum) || "".equals(commentNum) || commentNum == null) {

                imagePinglun.setImageResource(R.drawable.message_no);//不是点击的图片
                countPinglun.setText(item.getCommentNum());
            } else {

                imagePinglun.setImageResource(R.drawable.message_yes);
                countPinglun.setText(item.getCommentNum());
            }

            // Registering these ids routes their taps to the onItemChildClick listener set in
            // initViews.
            holder.addOnClickListener(R.id.delete)
                    .addOnLongClickListener(R.id.delete);
            holder.addOnClickListener(R.id.xiaoyouquanHead)
                    .addOnLongClickListener(R.id.xiaoyouquanHead);


            // A non-empty comment list shows the comment panel with a CommentAdapter2 over the
            // item's own list, which later replies edit in place.
            comLists = item.getComList();
            final LinearLayout digCommentBody = holder.getView(R.id.digCommentBody);
            if (comLists.size() > 0) {
                if (item.getComList() != null) {

                    digCommentBody.setVisibility(View.VISIBLE);
                    holder.setAdapter(R.id.myListView, new CommentAdapter2(mContext, item.getComList()));
                } else {

                    digCommentBody.setVisibility(View.GONE);
                }


            } else {
                digCommentBody.setVisibility(View.GONE);
            }
            // Opens the comment dialog; empty text only shows a hint. Otherwise the comment is
            // posted, and on code 0 the row's comment list, count and icon are replaced from the
            // reply; code 1001 shows the message, and the dialog closes on either code.
            holder.setOnClickListener(R.id.pinglunRelative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                        LogUtil.info("点击评论-----position---" + holder.getPosition());
                        final CustomDialog customDialog = new CustomDialog(mContext, R.style.Dialog,
                                R.layout.custom_dialog);
                        customDialog.show();
                        final EditText editText = (EditText) customDialog.findViewById(R.id.customEditText);
                        final TextView title = (TextView) customDialog.findViewById(R.id.textView14);
                        final TextView confirm = (TextView) customDialog.findViewById(R.id.customDialogButton);
                        title.setText("请输入评论内容");
                        confirm.setText("发表");
                        customDialog.setOnCustomClickListener(new CustomDialog.OnCustomClickListener() {
                            @Override
                            public void onConfirm() {
                                // The text is read when confirm is tapped; on empty input the
                                // dialog stays open.
                                String text = editText.getText().toString();
                                if (text.equals("")) {
                                    MessageUtil.showMessage(mContext, "还没有填写内容哦");
                                } else {

                                    // Unlike the like handler, the account ids are read fresh from
                                    // RequestHelper here.
                                    Map<String, String> userParams = RequestHelper.buildParams(mContext);
                                    String uId = userParams.get("userId");
                                    String rId = userParams.get("roleId");

                                    Map<String, String> params = ParamFactory.createEmptyParams();
                                    params.put("id", item.getId());
                                    params.put("comment", editText.getText().toString());
                                    params.put("token", "");
                                    params.put("source", "1");
                                    params.put("roleId", rId);
                                    params.put("userId", uId);
                                    OkHttpUtils
                                            .post()
                                            .url("http://www.campus-api.example/api/v1/circlecommentgen/addcirclecommentgen")
                                            .params(params)
                                            .build()
                                            .execute(new ProgressCallback(false, mContext, new ProgressCallback.ProgressListener() {
                                                @Override
                                                public void onError3(int errorNo) {

                                                    ToastUtil.showToast(mContext, getString(R.string.not_net));

                                                }

                                                @Override
                                                public void onSuccess(String jsonString, int requestTag) throws JSONException {

                                                    LogUtil.info("json返回--评论的点击事件---" + jsonString);
                                                    SchoolCircleData data = JsonUtils.fromJson(jsonString, SchoolCircleData.class);
                                                    String code = data.getCode();
                                                    String msg = data.getMessage();
                                                    if (code.equals("0")) {
                                                        SchoolCircleData.ResultBody resBody = data.getResultBody();
                                                        List<SchoolCircleData.ResultBody.Datas> datas = resBody.getDatas();
                                                        String newCommentNum = null;
                                                        List<SchoolCircleData.ResultBody.Datas.ComList> comList = null;
                                                        // The loop keeps the values of the last entry in
                                                        // datas, which is taken as this post's refreshed
                                                        // state.
                                                        for (int i = 0; i < datas.size(); i++) {
                                                            SchoolCircleData.ResultBody.Datas circle = datas.get(i);
                                                            newCommentNum = circle.getCommentNum();
                                                            comList = circle.getComList();
                                                        }

                                                        // The item's list is cleared and refilled rather
                                                        // than replaced, so the adapter data holds the new
                                                        // comments when the row is bound again.
                                                        item.getComList().clear();
                                                        LogUtil.info("comLists的长度清空===" + item.getComList().size());
                                                        item.getComList().addAll(comList);
                                                        LogUtil.info("comLists的长度addAll===" + item.getComList().size());

                                                        imagePinglun.setImageResource(R.drawable.message_yes);
                                                        countPinglun.setText(newCommentNum);
                                                        digCommentBody.setVisibility(View.VISIBLE);
                                                        // A new adapter over the reply's list is set on the
                                                        // row's comment list view.
                                                        CommentAdapter2 commentAdapter = new CommentAdapter2(mContext, comList);
                                                        holder.setAdapter(R.id.myListView, commentAdapter);
                                                        customDialog.dismiss();
                                                    } else if (code.equals("1001")) {

                                                        ToastUtil.showToast(mContext, msg);
                                                        customDialog.dismiss();
                                                    }
                                                }
                                            }));
                                }
                            }
                        });
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                    }
                }
            });
            // Posts with pictures get a nine-grid whose thumbnail and full-size URLs are the same
            // string; posts without pictures hide the grid.
            final NineGridView gridView = (NineGridView) holder.getView(R.id.gridView);

            if (item.getPictures() != null && item.getPictures().size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                for (int i = 0; i < item.getPictures().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(item.getPictures().get(i));
                    info.setBigImageUrl(item.getPictures().get(i));
                    imageInfo.add(info);
                }

                gridView.setAdapter(new NineGridImageAdapter(mContext, imageInfo) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridView nineGridView, int
                            index, List<ImageInfo> infoList) {

                        // Tapping an image opens the viewer at that index only when online.
                        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                            LogUtil.info("点击了第" + index + "张图片");
                            openImageScan(index, (ArrayList<String>) item.getPictures());
                        }else {
                            ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                        }
                    }
                });
            } else {
                gridView.setVisibility(View.GONE);
            }

        }

        /**
         * Starts the image viewer from the adapter's context with the URL list and the tapped
         * index as extras.
         */
        private void openImageScan(int position, ArrayList<String> datas) {
            Intent intent = new Intent(mContext, ImageScan.class);
            intent.putExtra("image_urls", datas);
            intent.putExtra("image_index", position);
            mContext.startActivity(intent);

        }


        /**
         * 点击关注后局部刷新
         */
        public void updateFollowState(int itemPosition) {


            // Converts the data position from the item click into a RecyclerView child index:
            // subtract the first visible adapter position, then add 1 because the header takes
            // adapter position 0. For example data position 4 with first visible position 3 gives
            // index 1 and child 2, which is adapter position 5. A row scrolled above the screen
            // gives a negative child index and is only logged.
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            int index = itemPosition - firstVisiblePos;
            if (index + 1 >= 0) {
                //加1跳过头布局
                View view = mRecyclerView.getChildAt(index + 1);

                BaseViewHolder childViewHolder = (BaseViewHolder) mRecyclerView.getChildViewHolder(view);

                final TextView guanzhuNum = childViewHolder.getView(R.id.guanzhuNum);

                // Flag 1 adds one to the shown count, so "7" becomes "8" and "0" becomes "1"; flag
                // 2 writes the same text back. Only the on-screen text changes.
                if (attentionFlag == 1) {
                    if (guanzhuNum.getText().equals("0")) {
                        guanzhuNum.setText("1");
                    } else {
                        String num = guanzhuNum.getText().toString();
                        LogUtil.info("没有关注过--1的基础上加---num=======" + num);
                        int i = Integer.parseInt(num) + 1;
                        guanzhuNum.setText(String.valueOf(i));
                        LogUtil.info("关注成功后---1的基础上加---" + String.valueOf(i));
                    }

                } else if (attentionFlag == 2) {
                    String num = guanzhuNum.getText().toString();
                    LogUtil.info("关注过了---num=======" + num);
                    guanzhuNum.setText(num);

                }

            } else {
                LogUtil.info("关注------index<0");
            }

        }
    }


    //------------------评论适配器//-----------------------------------------------------------------------------------
    class CommentAdapter2 extends BaseAdapter {

        /**
         * Used to inflate comment rows and to build the reply dialogs.
         */
        private Context context;
        /**
         * Kept by reference; a successful reply clears and refills this list, which is the post's
         * own comment list when the adapter was created in fillHolder.
         */
        private List<SchoolCircleData.ResultBody.Datas.ComList> comments;

        public CommentAdapter2(Context context, List<SchoolCircleData.ResultBody.Datas.ComList>
                comments) {
            this.context = context;
            this.comments = comments;
        }

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as item ids.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // View-holder reuse: a row is inflated and its views cached in the tag only when no
            // recycled view is supplied.
            CommentViewHolder commentViewHolder = null;
            if (convertView == null) {
                commentViewHolder = new CommentViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout
                        .item_schoolcircle_comment, null);
                commentViewHolder.replyName = (TextView) convertView
                        .findViewById(R.id
                                .releaseName);
                commentViewHolder.commName = (TextView) convertView
                        .findViewById(R.id
                                .commentName);
                commentViewHolder.content = (TextView) convertView.findViewById(R.id.content);
                commentViewHolder.replyButton = (TextView) convertView
                        .findViewById(R.id
                                .huifu);
                convertView.setTag(commentViewHolder);
            } else {
                commentViewHolder = (CommentViewHolder) convertView.getTag();
            }
            final SchoolCircleData.ResultBody.Datas.ComList comment = comments.get(position);

            String replyName = comment.getReplyName();
            // An empty replyName marks a plain comment, hiding the reply-target name and the reply
            // label; otherwise both are shown alongside the commenter's name and text.
            if ("".equals(replyName)) {
                commentViewHolder.replyName.setVisibility(View.GONE);
                commentViewHolder.replyButton.setVisibility(View.GONE);
                commentViewHolder.commName.setText(comment
                        .getCommName());
                commentViewHolder.content.setText(comment
                        .getComment());
            } else {
                commentViewHolder.replyName.setVisibility(View.VISIBLE);
                commentViewHolder.replyButton.setVisibility(View.VISIBLE);

                commentViewHolder.replyName.setText(comment
                        .getReplyName());
                commentViewHolder.commName.setText(comment
                        .getCommName());
                commentViewHolder.content.setText(comment
                        .getComment());
            }
            // Replies to the person named in replyName: the dialog rejects empty text and blocks
            // replying to oneself by comparing replyId with userId, then posts with this comment's
            // cid and replyId.
            commentViewHolder.replyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                        // Climbs three parents from the tapped name to reach the comment ListView,
                        // so the nesting depth of the comment row layout must stay the same or
                        // this cast fails.
                        final ListView listView = (ListView) v.getParent().getParent().getParent();
                        LogUtil.info("点击第一个名字获得的postition=====" + position);
                        final CustomDialog customDialog = new CustomDialog(context, R.style.Dialog,
                                R.layout.custom_dialog);
                        customDialog.show();
                        final EditText editText = (EditText) customDialog.findViewById(R.id.customEditText);
                        final TextView title = (TextView) customDialog.findViewById(R.id.textView14);
                        final TextView confirm = (TextView) customDialog.findViewById(R.id.customDialogButton);
                        title.setText("请输入回复内容");
                        confirm.setText("回复");
                        customDialog.setOnCustomClickListener(new CustomDialog.OnCustomClickListener() {
                            @Override
                            public void onConfirm() {
                                String text = editText.getText().toString();
                                if (text.equals("")) {
                                    MessageUtil.showMessage(context, "还没有填写内容哦");
                                } else if (comment.getReplyId().equals(userId)) {
                                    ToastUtil.showToast(context, "不可以给自己写回复哦!");
                                } else {
                                    Map<String, String> params = ParamFactory.createEmptyParams();
                                    params.put("id", comment.getCid());
                                    params.put("commId", comment.getReplyId());
                                    params.put("comment", editText.getText().toString());
                                    params.put("token", "");
                                    params.put("source", "1");
                                    params.put("userId", userId);
                                    params.put("roleId", roleId);
                                    OkHttpUtils
                                            .post()
                                            .url("http://www.campus-api.example/api/v1/circlecommentgen/addcirclecommentgen")
                                            .params(params)
                                            .build()
                                            .execute(new ProgressCallback(false, context, new ProgressCallback.ProgressListener() {
                                                @Override
                                                public void onError3(int errorNo) {

                                                    ToastUtil.showToast(context, context.getString(R.string.not_net));

                                                }

                                                @Override
                                                public void onSuccess(String jsonString, int requestTag) throws JSONException {

                                                    LogUtil.info("json返回---" + jsonString);
                                                    SchoolCircleData data = JsonUtils.fromJson(jsonString, SchoolCircleData.class);
                                                    String code = data.getCode();
                                                    String msg = data.getMessage();
                                                    if (code.equals("0")) {
                                                        SchoolCircleData.ResultBody resBody = data.getResultBody();
                                                        List<SchoolCircleData.ResultBody.Datas> datas = resBody.getDatas();
                                                        String newCommentNum = null;
                                                        List<SchoolCircleData.ResultBody.Datas.ComList> comList = null;
                                                        // Same last-entry rule as the top-level comment
                                                        // handler in fillHolder.
                                                        for (int i = 0; i < datas.size(); i++) {
                                                            SchoolCircleData.ResultBody.Datas circle = datas.get(i);
                                                            newCommentNum = circle.getCommentNum();
                                                            comList = circle.getComList();
                                                        }
                                                        // Clears and refills the list this adapter holds
                                                        // before a new adapter is set on the row.
                                                        comments.clear();
                                                        LogUtil.info("comLists的长度清空===" + comments.size());
                                                        comments.addAll(comList);
                                                        LogUtil.info("comLists的长度addAll===" + comments.size());

                                                        // Climbs three more parents from the ListView to the
                                                        // feed row, which must be a direct RecyclerView
                                                        // child for getChildViewHolder to return its holder;
                                                        // the feed row layout's nesting depth is part of
                                                        // this contract.
                                                        LinearLayout linearLayout = (LinearLayout) listView.getParent().getParent().getParent();
                                                        BaseViewHolder childViewHolder = (BaseViewHolder) mRecyclerView.getChildViewHolder(linearLayout);
                                                        ImageView pinglun = childViewHolder.getView(R.id.pinglun);
                                                        pinglun.setImageResource(R.drawable.message_yes);
                                                        TextView commentNumView = childViewHolder.getView(R.id.commentNum);
                                                        commentNumView.setText(newCommentNum);
                                                        MyListView myListView = childViewHolder.getView(R.id.myListView);
                                                        CommentAdapter2 commentAdapter2 = new CommentAdapter2(context, comList);
                                                        myListView.setAdapter(commentAdapter2);
                                                        customDialog.dismiss();
                                                    } else if (code.equals("1001")) {

                                                        ToastUtil.showToast(context, msg);
                                                        customDialog.dismiss();
                                                    }
                                                }
                                            }));
                                }
                            }
                        });

                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                    }
                }
            });
            // Same flow as the replyName handler, but aimed at the commenter: the self check and
            // the commId parameter both use getCommId.
            commentViewHolder.commName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                        final ListView listView = (ListView) v.getParent().getParent().getParent();
                        LogUtil.info("点击第二个名字获得的postition=====" + position);
                        final CustomDialog customDialog = new CustomDialog(context, R.style.Dialog,
                                R.layout.custom_dialog);
                        customDialog.show();
                        final EditText editText = (EditText) customDialog.findViewById(R.id.customEditText);
                        final TextView title = (TextView) customDialog.findViewById(R.id.textView14);
                        final TextView confirm = (TextView) customDialog.findViewById(R.id.customDialogButton);
                        title.setText("请输入回复内容");
                        confirm.setText("回复");

                        customDialog.setOnCustomClickListener(new CustomDialog.OnCustomClickListener() {
                            @Override
                            public void onConfirm() {
                                String text = editText.getText().toString();
                                if (text.equals("")) {
                                    MessageUtil.showMessage(context, "还没有填写内容哦");
                                } else if (comment.getCommId().equals(userId)) {
                                    ToastUtil.showToast(context, "不可以给自己写回复哦!");
                                } else {
                                    Map<String, String> params = ParamFactory.createEmptyParams();
                                    params.put("id", comment.getCid());
                                    params.put("commId", comment.getCommId());
                                    params.put("comment", editText.getText().toString());
                                    params.put("token", "");
                                    params.put("source", "1");
                                    params.put("userId", userId);
                                    params.put("roleId", roleId);
                                    OkHttpUtils
                                            .post()
                                            .url("http://www.campus-api.example/api/v1/circlecommentgen/addcirclecommentgen")
                                            .params(params)
                                            .build()
                                            .execute(new ProgressCallback(false, context, new ProgressCallback.ProgressListener() {
                                                @Override
                                                public void onError3(int errorNo) {

                                                    ToastUtil.showToast(context, context.getString(R.string.not_net));

                                                }

                                                @Override
                                                public void onSuccess(String jsonString, int requestTag) throws JSONException {

                                                    LogUtil.info("json返回---" + jsonString);
                                                    SchoolCircleData data = JsonUtils.fromJson(jsonString, SchoolCircleData.class);
                                                    String code = data.getCode();
                                                    String msg = data.getMessage();
                                                    if (code.equals("0")) {
                                                        SchoolCircleData.ResultBody resBody = data.getResultBody();

                                                        List<SchoolCircleData.ResultBody.Datas> datas = resBody.getDatas();
                                                        String newCommentNum = null;
                                                        List<SchoolCircleData.ResultBody.Datas.ComList> comList = null;
                                                        for (int i = 0; i < datas.size(); i++) {
                                                            SchoolCircleData.ResultBody.Datas circle = datas.get(i);
                                                            newCommentNum = circle.getCommentNum();
                                                            comList = circle.getComList();
                                                        }
                                                        comments.clear();
                                                        LogUtil.info("comLists的长度清空===" + comments.size());
                                                        comments.addAll(comList);
                                                        LogUtil.info("comLists的长度addAll===" + comments.size());

                                                        LinearLayout linearLayout = (LinearLayout) listView.getParent().getParent().getParent();
                                                        BaseViewHolder childViewHolder = (BaseViewHolder) mRecyclerView.getChildViewHolder(linearLayout);
                                                        ImageView pinglun = childViewHolder.getView(R.id.pinglun);
                                                        pinglun.setImageResource(R.drawable.message_yes);
                                                        TextView commentNumView = childViewHolder.getView(R.id.commentNum);
                                                        commentNumView.setText(newCommentNum);
                                                        MyListView myListView = childViewHolder.getView(R.id.myListView);
                                                        CommentAdapter2 commentAdapter2 = new CommentAdapter2(context, comList);
                                                        myListView.setAdapter(commentAdapter2);
                                                        customDialog.dismiss();
                                                    } else if (code.equals("1001")) {

                                                        ToastUtil.showToast(context, msg);
                                                        customDialog.dismiss();
                                                    }
                                                }
                                            }));

                                }
                            }
                        });
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.not_net_two));
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches the four text views of a comment row so recycled rows skip repeated findViewById
         * calls.
         */
        class CommentViewHolder {
            private TextView replyName;
            private TextView commName;
            private TextView content;
            private TextView replyButton;
        }
    }


}
