/*
 * Shows a web page inside the app. The launching Intent supplies a relative page path and a title.
 * initViews reads both, sets up the header and the WebView, appends the user's parameters from
 * RequestHelper as a query string, and starts the load. A progress bar is shown while a page
 * loads. The ApiListener callbacks are empty because this class sends no request through the
 * presenter. The back key first steps back through the WebView's history and leaves the screen
 * only when there is none.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.talent_applicationnn;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;

import java.util.Map;

import org.json.JSONException;

public class TalentApplicationnActivity extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener{
    /**
     * Relative page path from the "urll" extra; it is placed directly after the host's trailing
     * slash, so a leading slash here would give a doubled slash in the final URL.
     */
    private String url;
    private String menuName;
    private RelativeLayout leftRelative;
    private ImageView leftImage;
    private TextView titleName;
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw only takes effect if it is called before any WebView is
        // created in the process, which is why it runs before setContentView inflates the layout
        // holding one.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_mywebview);
    }

    //初始化View的代码写在这个方法中
    @Override
    protected void initViews() {
        // The extras are read under the exact keys "urll" and "munuName"; the launching code must
        // use the same spelling, or getString returns null and the page path and title are null.
        url = getIntent().getExtras().getString("urll");
        LogUtil.info("传递过来的url---"+url);
        menuName = getIntent().getExtras().getString("munuName");
        LogUtil.info("传递过来的name---"+menuName);
        // presenter comes from BaseActivity; registering here routes its replies to this class's
        // empty ApiListener methods.
        presenter.setOnCallbackListener(this);
        leftRelative = (RelativeLayout)findViewById(R.id.head_left);
        leftRelative.setOnClickListener(this);
        leftImage = (ImageView)findViewById(R.id.head_left_image);
        leftImage.setVisibility(View.VISIBLE);
        titleName = (TextView) findViewById(R.id.head_name);
        titleName.setText(menuName);
        webView = (WebView) findViewById(R.id.myWebView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);//解决图片不显示
        //网页缩放
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 mixed content is allowed, so http resources can load inside https pages;
            // zoom support and the built-in zoom controls are also only switched on in this
            // branch.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
            webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);//支持放大
        }
        // Wide viewport and overview mode are set again outside the version check so pages are
        // fitted to the screen on every API level; on 21 and up these calls just repeat the ones
        // above.
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webView.setWebViewClient(new WebViewClient() {
                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         view.loadUrl(url);//使用当前WebView处理跳转
                                         return true;//true表示此事件在此处被处理，不需要再广播
                                     }
                                 }
        );
        // Shows the bar when any page starts loading and hides it when loading finishes or fails,
        // so it stays visible only during a load; this onReceivedError overload is delivered by
        // API 23 and later.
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
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
            }
        });

        // Only userId, token, source and roleId are taken from the map; a key missing from it is
        // appended by string concatenation as the text "null".
        Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
        String userId = params.get("userId");
        String token = params.get("token");
        String source = params.get("source");
        String roleId = params.get("roleId");
        LogUtil.info("userId===="+userId);
        String fullUrl = "https://www.campus.example/"+url+"?userId="+userId+"&source="+source+"&roleId="+roleId+"&token="+token;
        webView.loadUrl(fullUrl);
        // The logged copy repeats the URL with the token replaced by ***, so the token value is
        // not written to the log.
        LogUtil.info("路径===https://www.campus.example/"+url+"?userId="+userId+"&source="+source+"&roleId="+roleId+"&token=***");
    }

    /**
     * Nothing to fetch here, since initViews already starts the page load.
     */
    @Override
    protected void initData() {

    }

    /**
     * Network changes and disconnects leave the loaded page as it is.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * 请求成功后返回的数据
     * @param jsonResult
     * @param what
     */
    @Override
    public void onSuccess2(String jsonResult, int what) throws JSONException {
    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
    }

    @Override
    public void onError2(int requestCode) {
    }


    /**
     * Only the header's left area reacts, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Back moves one step back in the WebView's history while there is one; otherwise the key goes
     * to the base class's normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
