/*
 * Shows one student's attendance record as a web page. initViews reads the student number and name
 * from the intent extras, configures the WebView, and builds a URL from the parameters
 * RequestHelper supplies plus the student number. It loads that URL and then installs a client
 * that drives the progress bar. onNetChanged reloads the same URL from the fields saved in
 * initViews, and onNetDisconnected switches the loading layout to its no-network view. This
 * activity sends no API request, so its presenter callbacks have nothing to do.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class AttendanceMangementDetail extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    private RelativeLayout headLeftLayout;//左标签
    //头部左边图片
    private ImageView headLeftImage;
    //标题文字显示的位置
    private TextView headNameText;
    private WebView webView;
    private ProgressBar progressBar;
    private String userNum;
    private String studentName;
    /**
     * These four fields are copied from the RequestHelper parameters in initViews and reused when
     * onNetChanged rebuilds the URL.
     */
    String source;
    String token;
    String userId;
    String roleId;
    private LoadingLayout loadingLayout;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlineexamination);
    }

    //初始化控件的方法
    @Override
    protected void initViews() {
        //studentName学生姓名，userNum学号
        userNum = getIntent().getExtras().getString("userNum");
        // Both values come from the extras that AttendanceManagement puts on its intent. Without
        // extras, getExtras returns null and these lines throw.
        studentName = getIntent().getExtras().getString("studentName");
        LogUtil.info("接收到的userNum===" + userNum);
        LogUtil.info("接收到的studentName===" + studentName);
        presenter.setOnCallbackListener(this);
        //左边标签
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        //标题文字
        headNameText = (TextView) findViewById(R.id.head_name);
        headNameText.setText(studentName);
        //网络加载控件
        webView = (WebView) findViewById(R.id.myWebView);
        //滚动条覆盖在内容上
        webView.setVerticalScrollbarOverlay(true);
        //网络加载的设置
        WebSettings webSettings = webView.getSettings();
        //进度条
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        //允许加载网络图片
        webView.getSettings().setBlockNetworkImage(false);

        //允许混合内容加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content, wide viewport with overview mode, and zoom are set only on Lollipop
            // and above. The two viewport settings are repeated after this block so that older
            // versions get them too.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            /**
             * setUseWideViewPort方法设置webview推荐使用的窗口。
             setLoadWithOverviewMode方法是设置webview加载的页面的模式。
             */
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            //支持缩放
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //当加载的网页需要重新定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载,如果应用程序接管，
        //则 返回TRUE, 不接管则返回 FALSE
        webView.setWebViewClient(new WebViewClient() {
            // Returning true after calling loadUrl keeps every navigated URL inside this same
            // WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //加载javascript
        webView.getSettings().setJavaScriptEnabled(true);
        String schoolId = MainApplication.instance.getUserInfo().getSchId();
        // The request parameters supply token, userId, source and roleId, which go into the page
        // URL as query values along with usernum.
        HashMap<String, String> params = (HashMap<String, String>) RequestHelper.buildParams(this);
        token = params.get("token");
        userId = params.get("userId");
        source = params.get("source");
        roleId = params.get("roleId");
        LogUtil.info("schoolId==" + schoolId);
        LogUtil.info("userId==" + userId);
        LogUtil.info("source==" + source);
        // Query values are joined without encoding, so each one must already be URL-safe.
        webView.loadUrl("https://www.campus.example/html/app/cloud/kaoqin.html?userId=" + userId + "&source=" + source + "&token=" + token + "&usernum=" + userNum + "&roleId=" + roleId);
        LogUtil.info("url===" + "https://www.campus.example/html/app/cloud/stat.jsp?userId=" + userId + "&source=" + source + "&token=***" + "&usernum=" + userNum + "&roleId=" + roleId);
        //回掉接口监听，下面用于处理加载时候的进度条和异常时候的样式更改
        webView.setWebViewClient(new WebViewClient() {
            // A WebView holds one client at a time, so this one takes over from the client set
            // above. It shows the progress bar when a page starts and hides it when the page
            // finishes or an error is reported.
            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
            // This overload, taking WebResourceRequest, is called only from API 23 upward; older
            // versions call the other overload, which is not overridden here.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
            }
        });
        // 缺省页面加载自定义的布局样式
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        // Tapping retry only shows a toast and does not reload the page.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(AttendanceMangementDetail.this, "点击重试");
            }
        });
        //显示成功
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    //初始化数据的方法
    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Reconnecting resets the layout and loads the URL again from the fields that initViews
        // must already have set.
        loadingLayout.setStatus(LoadingLayout.Success);
        webView.loadUrl("https://www.campus.example/html/app/cloud/kaoqin.html?userId=" + userId + "&source=" + source + "&token=" + token + "&usernum=" + userNum + "&roleId=" + roleId);
        LogUtil.info("url===" + "https://www.campus.example/html/app/cloud/stat.jsp?userId=" + userId + "&source=" + source + "&token=***" + "&usernum=" + userNum + "&roleId=" + roleId);
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }

    /**
     * No request is sent from this activity, so these callbacks have nothing to handle.
     */
    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {
    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
    }

    @Override
    public void onError2(int requestCode) {
    }
}
