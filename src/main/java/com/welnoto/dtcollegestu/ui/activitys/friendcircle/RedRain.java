/*
 * Shows a web page in a WebView under a title bar whose text follows the page title, with a
 * progress bar that is visible while a page loads. initViews registers this activity for presenter
 * callbacks and enables JavaScript, wide-viewport scaling and zoom. It also copies the token, user
 * id, source and role id from RequestHelper.buildParams into fields. The back button steps back
 * through the WebView's history before it closes the activity, and the data, network and callback
 * hooks are left empty.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle;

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

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;

import java.util.Map;

import org.json.JSONException;

/**
 * 点猜红包---点我送红包
 */

public class RedRain extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    /**
     * Filled from the layout ids by RedRain_ViewBinding; initViews uses them, so they must be
     * bound before it runs.
     */
    @BindView(R.id.head_left) RelativeLayout leftRelative; //返回
    @BindView(R.id.head_left_image) ImageView leftImage;
    @BindView(R.id.head_name) TextView titleName;//标题
    @BindView(R.id.myWebView) WebView webView;//WebView
    @BindView(R.id.progressBar) ProgressBar progressBar;
    /**
     * Request values copied from RequestHelper.buildParams in initViews; each is null when the map
     * has no entry for its key.
     */
    String token;
    String userId;
    String source;
    String roleId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redrain);
        }

        @Override
        protected void initViews() {
            // Sends presenter results to onSuccess2, onFailure and onError2 below.
            presenter.setOnCallbackListener(this);
            leftImage.setVisibility(View.VISIBLE);
            leftRelative.setOnClickListener(this);

            webView.setVerticalScrollbarOverlay(true);
            WebSettings webSettings = webView.getSettings();
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            webView.getSettings().setBlockNetworkImage(false);
            // Mixed-content mode exists only from Lollipop on, so it is set behind this check;
            // compatibility mode lets an https page load some http resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                //设置自适应屏幕，两者合用
                webSettings.setUseWideViewPort(true);  // 手机端页面
                webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
                //缩放操作
                webSettings.setBuiltInZoomControls(true); //设置支持缩放
                webSettings.setSupportZoom(true);   //设置是否支持变焦

            }
            // Set again outside the version check so wide viewport and overview scaling also apply
            // on older releases.
            webSettings.setUseWideViewPort(true);  // 手机端页面
            webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
            //拦截加载
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            String schoolId = MainApplication.instance.getUserInfo().getSchId();

            Map<String, String> params = RequestHelper.buildParams(this);
            token = params.get("token");
            userId = params.get("userId");
            source = params.get("source");
            roleId = params.get("roleId");
            LogUtil.info("schoolId=="+schoolId);
            LogUtil.info("token=="+(token == null ? null : "***"));
            LogUtil.info("userId=="+userId);
            LogUtil.info("source=="+source);
            // This client tracks page loading: the progress bar shows when a page starts, hides
            // when it finishes or fails, and the title bar takes the page title on finish.
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                    titleName.setText(view.getTitle());
                }
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    progressBar.setVisibility(View.GONE);
                } });
            //设置 WebChromeClient
            webView.setWebChromeClient(new WebChromeClient(){

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Updates the title as soon as the page reports one, before onPageFinished
                    // sets it again.
                    titleName.setText(title);
                    LogUtil.info("webView的title==="+title);
                }
            });

            }

            @Override
            protected void initData() {

            }

            @Override
            protected void onNetChanged(NetUtils.NetType netType) {

            }

            @Override
            protected void onNetDisconnected() {

            }

            @Override
            public void onSuccess2(String data, int tag) throws JSONException {

            }

            @Override
            public void onFailure(String errMsg, String errCode, int tag) throws JSONException {

            }

            @Override
            public void onError2(int tag) {

            }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.head_left:
                    //先判断有没有后退功能
                if (webView.canGoBack()){
                    webView.goBack();
                    LogUtil.info("执行了webView的goback");
                    }else{
                    this.finish();
                    LogUtil.info("执行了finishi");
                }
                    break;

            }
        }


    }
