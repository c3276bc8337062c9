/*
 * Shows a server page inside a WebView, choosing one of two pages by the "flag" extra, "1" or "2",
 * with userId, source, roleId and token from RequestHelper.buildParams in the query. Page events
 * drive a progress bar and the header title, and the back area walks the WebView history before
 * finishing. BaseActivity's network callbacks either rebuild and reload the same URL or switch the
 * LoadingLayout to its no-network state. The API listener methods are empty.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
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

/**
 * Registers as the presenter's callback listener, but makes no API calls of its own; all content
 * comes from the WebView.
 */
public class OnLineExamination extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headTitle;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Selects the page: "1" or "2"; any other value loads nothing.
     */
    private String flag;
    private LoadingLayout loadingLayout;
    /**
     * Filled once in initViews and reused by onNetChanged to rebuild the URL.
     */
    String userId, token, source, roleId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlineexamination);
    }

    @Override
    protected void initViews() {
        // getExtras() is dereferenced directly, so the "flag" extra must be present and non-null,
        // or the later equals calls throw.
        flag = getIntent().getExtras().getString("flag");
        LogUtil.info("接收的的flag=====" + flag);
        presenter.setOnCallbackListener(this);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headTitle = (TextView) findViewById(R.id.head_name);
        webView = (WebView) findViewById(R.id.myWebView);
        webView.setVerticalScrollbarOverlay(true);

        WebSettings webSettings = webView.getSettings();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        webView.getSettings().setBlockNetworkImage(false);

        // On Lollipop and later, mixed content is allowed so http resources still load inside an
        // https page, and zoom is enabled only there. The wide-viewport settings are repeated
        // below for all versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webSettings.setUseWideViewPort(true);//关键点
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);

        }
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {// 覆盖网页打开浏览器这一问题，即使用自身打开网页
            @Override
            // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转,不跳到浏览器那边
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        //取出schoolId
        String schoolId = MainApplication.instance.getUserInfo().getSchId();
        HashMap<String, String> map = (HashMap<String, String>) RequestHelper.buildParams(this);
        token = map.get("token");
        userId = map.get("userId");
        source = map.get("source");
        roleId = map.get("roleId");

        LogUtil.info("schoolId==" + schoolId);
        // The token value is masked in the log.
        LogUtil.info("token==***");
        LogUtil.info("userId==" + userId);
        LogUtil.info("source==" + source);

        if (flag.equals("1")) {
            webView.loadUrl("https://www.campus.example/html/app/cloud/stu-examine.jsp?userId=" + userId + "&source=" + source + "&roleId=" + roleId + "&token=" + token);
            LogUtil.info("url===https://www.campus.example/html/app/cloud/stu-examine.jsp?userId=" + userId + "&source=" + source + "&roleId=" + roleId + "&token=***");
        } else if (flag.equals("2")) {
            webView.loadUrl("https://www.campus.example/html/app/cloud/stu-qiandaotongji-list.jsp?userId=" + userId + "&source=" + source + "&roleId=" + roleId + "&token=" + token);
            LogUtil.info("url===https://www.campus.example/html/app/cloud/stu-qiandaotongji-list.jsp?userId=" + userId + "&source=" + source + "&roleId=" + roleId + "&token=***");
        }

        // Shows the progress bar when a page starts and hides it on finish or on error. It also
        // sets the header title from the finished page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                headTitle.setText(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
            }
        });
        // Sets the title as soon as the page reports it, which can be before onPageFinished.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                headTitle.setText(title);
                LogUtil.info("webView的title===" + title);
            }
        });


        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        // The retry action only shows a toast; actual reloads happen in onNetChanged.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                //重试 view

                ToastUtil.show(OnLineExamination.this, "点击重试");
            }
        });

        // Starts in the success state so the WebView content is visible.
        loadingLayout.setStatus(LoadingLayout.Success);

    }

    @Override
    protected void initData() {

    }

    /**
     * Rebuilds the URL for the current flag from the stored fields, reloads it, then restores the
     * Success state that onNetDisconnected replaced.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netMobile) {
        //重新加载
        if (flag.equals("1")) {
            webView.loadUrl("https://www.campus.example/html/app/cloud/stu-examine.jsp?userId=" + userId + "&source=" + source + "&roleId=" + roleId + "&token=" + token);
            LogUtil.info("url===https://www.campus.example/html/app/cloud/stu-examine.jsp?userId=" + userId + "&source=" + source + "&roleId=" + roleId + "&token=***");
        } else if (flag.equals("2")) {
            webView.loadUrl("https://www.campus.example/html/app/cloud/stu-qiandaotongji-list.jsp?userId=" + userId + "&source=" + source + "&token=" + token + "&roleId=" + roleId);
            LogUtil.info("url===https://www.campus.example/html/app/cloud/stu-qiandaotongji-list.jsp?userId=" + userId + "&source=" + source + "&roleId=" + roleId + "&token=***");
        }

        loadingLayout.setStatus(LoadingLayout.Success);

    }

    @Override
    protected void onNetDisconnected() {
        // Covers the page with the LoadingLayout's no-network state until onNetChanged runs.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String response, int apiid) throws JSONException {
    }

    @Override
    public void onFailure(String msg, String errorCode, int apiid) throws JSONException {
    }

    @Override
    public void onError2(int apiid) {
    }


    /**
     * The back area steps back through WebView history first and closes the activity only when no
     * history is left.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                if (webView.canGoBack()) {
                    webView.goBack();
                    LogUtil.info("执行了webView的goback");
                } else {
                    finish();
                    LogUtil.info("执行了finishi");
                }

                break;
            default:
                break;
        }
    }
}
