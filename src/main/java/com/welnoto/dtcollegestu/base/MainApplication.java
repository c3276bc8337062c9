/*
 * Sets up process-wide state when the app starts: the RongIM SDK, a shared OkHttp client, dialog
 * and loading-view libraries, QR scanning, image loading for NineGridView, Qiniu upload settings
 * and the network-state receiver. It also exposes static handles to the instance and its context,
 * loads and saves user info through PreferenceHelper, and kills its own process on low memory. The
 * system property campus.server feeds both the OkHttp interceptor and the upload configuration,
 * and each reads it again every time it runs.
 */
package com.welnoto.dtcollegestu.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hss01248.dialog.ActivityStackManager;
import com.hss01248.dialog.StyledDialog;
import com.lzy.ninegrid.NineGridView;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UploadManager;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.entity.UserInfoEntity;
import com.welnoto.dtcollegestu.netstatelib.NetStateReceiver;
import com.welnoto.dtcollegestu.rongcloud.CustomExtensionModule;
import com.welnoto.dtcollegestu.rongcloud.RongCloudManager;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.PreferenceHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainApplication extends Application {
    /**
     * Set in onCreate; null until the application is created.
     */
    public static MainApplication instance;
    public static Context appContext;
    static Configuration uploadConfiguration;
    public UserInfoEntity userInfo;

    public static Map<String, Long> requestTimestamps;
    /**
     * Each call builds a new instance from the shared static configuration, itself built again at
     * each call.
     */
    public static UploadManager getUploadManager() {
        // The setting campus.server is read as it stands now: it may be set after onCreate.
        return new UploadManager(uploadConfiguration = uploadConfig());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        initThirdParty();
        StyledDialog.init(getApplicationContext());

        //注册Activity监听回调(为dialog做准备)
        registerActivityCallbacks();
        ZXingLibrary.initDisplayOpinion(this);
        initLoadingLayout();
        //全局设置NineGridView的图片加载框架
        NineGridView.setImageLoader(new GridImageLoader());
        // 七牛上传配置 (the setting campus.server also takes the uploads)
        uploadConfiguration = uploadConfig();

        // Registered here and unregistered only in onLowMemory, just before the process is killed.
        NetStateReceiver.registerNetworkStateReceiver(this);

    }

    private static Configuration uploadConfig() {
        HttpUrl server = HttpUrl.parse(String.valueOf(System.getProperty("campus.server")));
        return new Configuration.Builder()
                .chunkSize(262144)
                .putThreshhold(512 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                .recorder((Recorder) null)
                .recorder(null, null)
                .zone(server == null ? (Zone) null : new FixedZone(new String[]{server.host() + ":" + server.port()}))
                .build();
    }

    private void initLoadingLayout() {
        // LoadingLayout全局配置
        LoadingLayout.getConfig()
                .setErrorText("")
                .setEmptyText("")
                .setNoNetworkText("")
                .setEmptyImage(R.drawable.image_no_nothing)
                .setErrorImage(R.drawable.image_no_error)
                .setNoNetworkImage(R.drawable.image_no_wifi)
                .setAllTipTextColor(R.color.font_text_small)
                .setAllTipTextSize(0)
                .setReloadButtonText("")
                .setReloadButtonTextSize(0)
                .setReloadButtonTextColor(R.color.font_text_small)
                .setReloadButtonWidthAndHeight(0, 0);
    }

    private void registerActivityCallbacks() {
        // Every activity is added to the dialog library's ActivityStackManager on creation and
        // removed on destruction. This list is separate from the ActivityStack kept by
        // BaseActivity.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().removeActivity(activity);
            }
        });
    }

    private void initThirdParty() {
        RongIM.init(this);
        CustomExtensionModule.replaceExtensionModule();
        RongCloudManager.init(this);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)

                .addInterceptor(new LoggerInterceptor("OkHttpUtils"))
                // The setting campus.server sends every backend request to that root, path kept.
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        HttpUrl root = HttpUrl.parse(String.valueOf(System.getProperty("campus.server")));
                        Request request = chain.request();
                        if (root != null) {
                            request = request.newBuilder().url(request.url().newBuilder()
                                    .scheme(root.scheme()).host(root.host()).port(root.port()).build()).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();

        // Installs this client for OkHttpUtils. Interceptors run in the order they were added, so
        // the logger sees each request before its URL is rewritten.
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 获取进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    public static String getProcessName(Context context) {
        // Matches this process's pid against the running processes; returns the empty string when
        // none matches.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : am
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes held in secondary dex files can load during
        // onCreate.
        MultiDex.install(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public UserInfoEntity getUserInfo() {

        // Loaded once from the preference key "user_info" and cached in the field. An empty stored
        // string yields a new blank entity that is not saved. A stored JSON string is parsed and
        // passed to setUserInfo, which writes it back.
        if (userInfo == null) {
            String userInfoStr = PreferenceHelper.getInstance(instance).getString("user_info", "");
            LogUtil.info(userInfoStr);
            if (userInfoStr.equals("")) {
                userInfo = new UserInfoEntity();
            } else {
                setUserInfo(new Gson().fromJson(userInfoStr, UserInfoEntity.class));
            }
        }
        return userInfo;
    }

    /**
     * Updates the cached value and stores it as Gson JSON under "user_info", where getUserInfo
     * reads it back in a later process.
     */
    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
        PreferenceHelper.getInstance(instance).putString("user_info", new Gson().toJson(userInfo));
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        //解注册网络监听广播
        NetStateReceiver.unregisterNetworkStateReceiver(this);

        //内存不足，结束进程
        int pid = android.os.Process.myPid();
        // Ends the process outright after the receiver is unregistered, so nothing later in the
        // lifecycle runs.
        android.os.Process.killProcess(pid);
    }

    private class GridImageLoader implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            // empty_photo is shown while the image at url loads.
            Glide.with(context).load(url).placeholder(R.drawable.empty_photo).into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            // Always null: no cached bitmap is ever offered.
            return null;
        }
    }

}
