/*
 * Drives the profile tab: it shows the student's avatar, name and school logo, the app cache size
 * and whether a newer build exists, and turns taps on its rows into screen changes, a scanner, a
 * phone call or a download. Personal-info and version requests go out through the inherited
 * presenter from initData, onResume, onRefresh and onNetChanged, and their replies come back to
 * onSuccess2, onFailure and onError2, keyed by data type 1081 or 1206. The raw personal-info JSON
 * is kept in the inherited cache under one key, so the avatar can be shown with no network.
 * Actions that need runtime permissions go through EasyPermissions with request codes 123, 124 and
 * 126, and the grant or denial callbacks finish the action the tap started.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.jingewenku.abrahamcaijin.commonutil.AppCleanMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.MyData;
import com.welnoto.dtcollegestu.entity.UpdateVersionData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.AboutWe;
import com.welnoto.dtcollegestu.ui.activitys.my.AccountSecurity;
import com.welnoto.dtcollegestu.ui.activitys.my.ElectronicSignatureHtml;
import com.welnoto.dtcollegestu.ui.activitys.my.FeekBack;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.ui.activitys.other.CustomScan;
import com.welnoto.dtcollegestu.ui.activitys.other.DownLoadActivity;
import com.welnoto.dtcollegestu.util.AppUtils;
import com.welnoto.dtcollegestu.util.CacheUtil;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;

import java.util.List;

import org.json.JSONException;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own refresh listener, click listener for every row, API listener and permission
 * callback receiver, so each user action and each async result enters through one of the
 * overridden methods below.
 */
public class FouthFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ApiCallback.ApiListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.linearLayoutMyAssets)
    LinearLayout myAssets;
    @BindView(R.id.headerBg)
    RelativeLayout headerBg;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.leftImage)
    ImageView leftImage;
    @BindView(R.id.net_view)
    LinearLayout netView;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.imageView)
    ImageView schoolImage;
    @BindView(R.id.linearLayoutMyStudy)
    LinearLayout myStudy;
    @BindView(R.id.textViewMyName)
    TextView textViewMyName;
    @BindView(R.id.serviceAndFanKui)
    LinearLayout serviceAndFanKui;
    @BindView(R.id.clearCache)
    LinearLayout clearCache;
    @BindView(R.id.cacheSize)
    TextView cacheSize;
    @BindView(R.id.updateVersion)
    LinearLayout updateLinearLayout;
    @BindView(R.id.updateText)
    TextView updateText;
    @BindView(R.id.redCircle)
    ImageView redCircle;
    @BindView(R.id.linearLayoutMyCustomerService)
    LinearLayout myCustomerService;
    @BindView(R.id.linearLayoutSign)
    LinearLayout linearLayoutSign;
    @BindView(R.id.loginWeb)
    LinearLayout loginWeb;
    @BindView(R.id.myLinearLayout1)
    LinearLayout myLinearLayout1;

    /**
     * Last parsed version reply. Only the 1206 branch of onSuccess2 sets it, so it is null until a
     * version check has succeeded.
     */
    private UpdateVersionData versionData;
    /**
     * Download address from the last version reply. It is set together with versionData and also
     * written to shared preferences under "updateUrl".
     */
    private String downloadUrl;
    private AlertDialog alertDialog = null;
    private AlertDialog.Builder dialogBuilder = null;



    @Override
    protected int getLayoutId() {
        // The layout inflated by BaseFragment; every @BindView id above must exist in it.
        return R.layout.fragment_fourth;
    }

    @Override
    protected void initViews() {
        //设置回调监听
        presenter.setOnCallbackListener(this);

        // Every row shares this fragment as its listener, and onClick tells the rows apart by view
        // id. initViews can run again from onNetChanged, which simply sets the same listeners
        // again.
        clearCache.setOnClickListener(this);
        myLinearLayout1.setOnClickListener(this);
        myAssets.setOnClickListener(this);
        myStudy.setOnClickListener(this);
        serviceAndFanKui.setOnClickListener(this);
        myCustomerService.setOnClickListener(this);
        updateLinearLayout.setOnClickListener(this);
        linearLayoutSign.setOnClickListener(this);
        loginWeb.setOnClickListener(this);

        titleName.setText("我的");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.INVISIBLE);
        headerBg.setBackgroundColor(Color.BLACK);

        // An empty logo string falls back to the bundled dt_logo. Any other value is handed to
        // Glide as the image source.
        String schoolLogo = MainApplication.instance.getUserInfo().getSchLogo();
        LogUtil.info("schoolLogo============" + schoolLogo);

        if (schoolLogo.equals("")) {
            schoolImage.setImageResource(R.drawable.dt_logo);
        } else {
            Glide.with(this)
                    .load(schoolLogo)
                    .into(schoolImage);
        }
        //设置缓存大小
        try {
            // getTotalCacheSize can throw. The catch leaves the label with its previous text
            // instead of failing the whole view setup.
            cacheSize.setText(CacheUtil.getTotalCacheSize(getActivity()));
            LogUtil.info("DataCleanManager-----" + CacheUtil.getTotalCacheSize(getActivity()));
            LogUtil.info("AppCleanMgr-----" + AppCleanMgr.getAppClearSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //下拉刷新颜色设置
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);


    }


    @Override
    public void onResume() {
        super.onResume();
    if (AppNetworkMgr.isNetworkConnected(getActivity())) {
        //重新获取个人资料
        //1081
        ServerApi.queryPersonalInfo(presenter);
        // The request is asynchronous, so the loading dialog goes up right after it is sent rather
        // than before.
        getBaseActivity().showLoadingDialog("请稍等...").show();
    } else {
        ToastUtil.show(getActivity(), getString(R.string.not_net_two));
        netView.setVisibility(View.VISIBLE);
        netView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openNetSettings(getActivity());
            }
        });

    }
    }

    @Override
    protected void initData() {

        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            //获得头像，名字
            //1081
            ServerApi.queryPersonalInfo(presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
            //网络请求获取版本
            //1206
            ServerApi.queryVersion(presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
        } else {
            ToastUtil.show(getActivity(), getString(R.string.not_net_two));
            netView.setVisibility(View.VISIBLE);
            netView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openNetSettings(getActivity());
                }
            });
            //没有网络--拿到缓存中的个人的头像
            if (cache.getAsString("fourFragmentStuPInformation") == null) {
                LogUtil.info("initData方法没有网络--个人信息获得头像--清除缓存了--");
            } else {
                LogUtil.info("缓存中取出的个人的头像----" + cache.getAsString("fourFragmentStuPInformation"));
                // The cached string is the raw 1081 reply stored by onSuccess2, so it parses into
                // the same MyData shape as a live response.
                MyData myData =
                        JsonUtils.fromJson(cache.getAsString("fourFragmentStuPInformation"), MyData.class);
                Glide.with(this)
                        .load(myData.getHeadPortrait())
                        .into(circleImageView);
                textViewMyName.setText(myData.getUserName());
            }

        }

    }


    @Override
    protected void lazyLoad() {
        LogUtil.info("FourthFragment----开始加载。。。。");


    }

    //有网络
    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        netView.setVisibility(View.GONE);
        initViews();
        //获得头像，名字
        //1081
        if (cache.getAsString("fourFragmentStuPInformation") == null) {
            LogUtil.info("个人信息获得头像--缓存中没有--开始网络请求");
            ServerApi.queryPersonalInfo(presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();

        } else {
            LogUtil.info("缓存中取出的个人的头像----" + cache.getAsString("fourFragmentStuPInformation"));
            MyData myData =
                    JsonUtils.fromJson(cache.getAsString("fourFragmentStuPInformation"), MyData.class);
            Glide.with(this)
                    .load(myData.getHeadPortrait())
                    .into(circleImageView);
        }

        //网络请求获取版本
        //1206
        ServerApi.queryVersion(presenter);
        getBaseActivity().showLoadingDialog("请稍等...").show();


    }

    //没有网络
    @Override
    protected void onNetDisconnected() {
        ToastUtil.show(getActivity(), getString(R.string.not_net_two));
        netView.setVisibility(View.VISIBLE);
        netView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openNetSettings(getActivity());
            }
        });
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        switch (view.getId()) {
            case R.id.myLinearLayout1:
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    //跳转学生主页
                    Intent intentHomePage = new Intent(getActivity(), HomepageStudent.class);
                    // Passes the current user's id as createId, so HomepageStudent opens the
                    // student's own page.
                    intentHomePage.putExtra("createId", MainApplication.instance.getUserInfo().getUserId());
                    startActivity(intentHomePage);
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
                break;
            case R.id.linearLayoutMyAssets:
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), AccountSecurity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
                break;
            case R.id.loginWeb://网页登录
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    // The web-login row goes through openCamera, which needs the CAMERA permission
                    // before the scanner can start.
                    openCamera();
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
                break;

            case R.id.linearLayoutSign:     //电子签名
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {

                    Intent intent = new Intent(getActivity(), ElectronicSignatureHtml.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
                break;
            case R.id.linearLayoutMyStudy:
                if (AppNetworkMgr.isNetworkConnected(getActivity())){
                    Intent intent = new Intent(getActivity(), AboutWe.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
                break;
            case R.id.serviceAndFanKui:
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), FeekBack.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
                break;
            case R.id.linearLayoutMyCustomerService:
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    // The call intent below uses ACTION_CALL, which needs CALL_PHONE. If the
                    // permission is missing, it is requested with code 123, and
                    // onPermissionsGranted then shows this same dialog.
                    if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                        StyledDialog.buildIosAlert("", "4000000000", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                                // The first button places the call straight away with a tel: URI.
                                // The second and third buttons do nothing, and the dialog can be
                                // cancelled.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.CALL");
                                intent.setData(Uri.parse("tel:4000000000"));
                                startActivity(intent);
                            }

                            @Override
                            public void onSecond() {

                            }

                            @Override
                            public void onThird() {

                            }
                        }).setBtnSize(30)
                                .setBtnText("确定", "取消", "")
                                .setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary)
                                .setCancelable(true, true)
                                .show();
                        Log.i("hehe", "已经有了打电话的权限--执行了");


                    } else {
                        EasyPermissions.requestPermissions(this, "需要打电话的权限！",
                                123, Manifest.permission.CALL_PHONE);
                        LogUtil.info("hehe", "没有权限的时候请求权限--执行了");
                    }
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
                break;
            case R.id.clearCache:
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    // Clearing only happens after the user confirms in the dialog; cancelling
                    // leaves the cache untouched.
                    StyledDialog.buildIosAlert("", "您确定清空本应用的缓存数据?", new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            try {
                                // The size is measured again right after clearing, so the label
                                // shows what is left instead of the old total.
                                CacheUtil.clearCache(getActivity());
                                cacheSize.setText(CacheUtil.getTotalCacheSize(getActivity()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSecond() {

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
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
                break;
            case R.id.updateVersion:
                if (AppNetworkMgr.isNetworkConnected(getActivity())) {
                    // The label text set by the 1206 branch of onSuccess2 decides the action. The
                    // up-to-date text disables the row, so a disabled view stops delivering later
                    // clicks. Any other text enables the row and starts downloadApk.
                    if (updateText.getText().toString().equals("已是最新版本")) {
                        //不可点击状态
                        updateLinearLayout.setEnabled(false);
                    } else {
                        updateLinearLayout.setEnabled(true);
                        downloadApk();
                    }
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.not_net_two));
                }
                break;

        }
    }


    public void openCamera() {
        // Starts the CustomScan activity when CAMERA is already held. Otherwise it asks for CAMERA
        // with code 124, and onPermissionsGranted starts the same activity once the permission is
        // given.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {

            startActivity(new Intent(getActivity(), CustomScan.class));
            Log.i("hehe", "已经有了相机的权限--执行了");


        } else {
            EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。",
                    124, Manifest.permission.CAMERA);
            Log.i("hehe", "没有权限的时候请求权限--执行了");
        }

    }

    /**
     * 请求成功回调
     */
    @Override
    public void onSuccess2(String result, int dataType) throws JSONException {
        switch (dataType) {

            case 1081:       //个人资料的
                MyData myData = JsonUtils.fromJson(result, MyData.class);
                JsonLogUtil.printJson("FourthFragment--个人资料的json数据是" + result);
                LogUtil.info("FourthFragment--个人资料的json数据是" + result);
                // A null or empty avatar path shows the bundled default_avatar, so the view never
                // keeps a stale image from an earlier reply.
                if (myData.getHeadPortrait() == null || myData.getHeadPortrait().equals("")) {
                    LogUtil.info("FourthFragment--头像路径是空的");
                    circleImageView.setImageResource(R.drawable.default_avatar);
                } else {
                    Glide.with(getActivity())
                            .load(myData.getHeadPortrait())
                            .into(circleImageView);
                }
                textViewMyName.setText(myData.getUserName());
                // Stores the raw reply for offline use by initData and onNetChanged. A later reply
                // overwrites it.
                cache.put("fourFragmentStuPInformation", result);
                // Sends the avatar URL under "RefreshData" as a local broadcast with the action
                // string below. Only receivers in this app registered for that exact action will
                // get it.
                Intent intent = new Intent();
                intent.setAction("谁来接收我啊");
                intent.putExtra("RefreshData", myData.getHeadPortrait());
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);


                break;

            case 1206:       //版本更新
                int versionCode = AppUtils.getVersionCode(getActivity());
                versionData = JsonUtils.fromJson(result, UpdateVersionData.class);
                // The address is kept both in the field and in shared preferences under
                // "updateUrl", whether or not a newer version exists.
                downloadUrl = versionData.getUrl();
                LogUtil.info("版本更新存储路径====" + downloadUrl);
                SpUtil.put(getActivity(), "updateUrl", downloadUrl);
                // Compares the installed build number with the server's number. Installed 5 and
                // server "7": 5 < 7, so the update text and red dot appear. Server "5": the row
                // shows the up-to-date text and hides the dot. A non-numeric versionNu makes
                // Integer.valueOf throw NumberFormatException.
                if (versionCode < Integer.valueOf(versionData.getVersionNu())) {
                    updateText.setText("有新版本点击下载");
                    redCircle.setVisibility(View.VISIBLE);
                } else {
                    LogUtil.info("当前已是最新版本---没有新的版本--不弹出对话框");
                    updateText.setText("已是最新版本");
                    redCircle.setVisibility(View.INVISIBLE);

                }
                break;

        }
    }

    /**
     * 请求失败回调
     */
    @Override
    public void onFailure(String message, String code, int dataType) throws JSONException {
        switch (dataType) {

            case 1081:       //个人资料的

                LogUtil.info("FourthFragment---获得头像，名字---失败" + message);
                LogUtil.info("FourthFragment---获得头像，名字---失败" + code);
                break;


            case 1206:
                LogUtil.info("版本更新失败------" + message);
                LogUtil.info("版本更新失败----" + code);
                break;

        }
    }

    @Override
    public void onError2(int dataType) {
        switch (dataType) {

            case 1081:
                getBaseActivity().showNoNetToast();
                LogUtil.info("FourthFragment---获得头像，名字---网络错误");
                break;

            case 1206:
                getBaseActivity().showNoNetToast();
                break;

        }
    }

    /**
     * The download screen needs read and write access to external storage. If either permission is
     * missing, both are requested together with code 126.
     */
    private void downloadApk() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            startActivity(new Intent(getActivity(), DownLoadActivity.class));

        } else {
            EasyPermissions.requestPermissions(this, "我们需要访问您的SD卡,才能进行后续操作",
                    126, perms);
            LogUtil.info("hehe", "没有权限的时候请求权限--执行了");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 123:
                LogUtil.info("授予的方法执行了:" + requestCode + ":" + perms.size());
                // Same confirm-then-call dialog as the customer-service branch of onClick, shown
                // now that CALL_PHONE has been granted.
                StyledDialog.buildIosAlert("", "4000000000", new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }

                    @Override
                    public void onSecond() {

                    }

                    @Override
                    public void onThird() {

                    }
                }).setBtnSize(30)
                        .setBtnText("确定", "取消", "")
                        .setBtnColor(R.color.main_color, R.color.dialog_list, R.color.colorPrimary)
                        .setCancelable(true, true)
                        .show();


                break;

            case 124:
                LogUtil.info("授予的方法执行了:" + requestCode + ":" + perms.size());
                startActivity(new Intent(getActivity(), CustomScan.class));
                break;

            case 126:
                LogUtil.info("版本更新的时候访问sd卡:" + requestCode + ":" + perms.size());
                startActivity(new Intent(getActivity(), DownLoadActivity.class));
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        switch (requestCode) {
            case 123:
                LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + perms.size());
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消", null)
                            .setRequestCode(125)
                            .build()
                            .show();
                }
                break;

            case 124:
                LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + perms.size());
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消", null)
                            .setRequestCode(125)
                            .build()
                            .show();
                }
                break;

            case 126:
                LogUtil.info("版本更新--请求sd卡的权限:" + requestCode + ":" + perms.size());
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消", null)
                            .setRequestCode(125)
                            .build()
                            .show();
                }
                break;


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("打电话---请求码是：" + requestCode + ",权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());

                break;

            case 124:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("相机---请求码是：" + requestCode + ",权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());


                break;

            case 126:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("版本更新---请求码是：" + requestCode + ",权限是：" + permissions.toString() + ",授予结果是：" + grantResults
                        .toString());

                break;

        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        if (AppNetworkMgr.isNetworkConnected(getActivity())) {
            //获得头像，名字
            //1081
            ServerApi.queryPersonalInfo(presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();
            //网络请求获取版本
            //1206
            ServerApi.queryVersion(presenter);
            getBaseActivity().showLoadingDialog("请稍等...").show();

            // The spinner stops as soon as the requests are sent, not when replies arrive. The
            // loading dialog covers the wait instead.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtil.show(getActivity(), getString(R.string.not_net_two));
            netView.setVisibility(View.VISIBLE);
            netView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openNetSettings(getActivity());
                }
            });
            // The spinner is stopped offline too; otherwise it would keep spinning with no request
            // pending.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


}
