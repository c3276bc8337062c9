/*
 * Shows one notification category page in a WebView, chosen by the launching Intent's id extra.
 * initViews maps ids -1 to -6 to a header title and configures the WebView. initData relies on
 * initViews having set typeId and webView: it adds the user's id, source, role and token from
 * RequestHelper's parameters to the page address and loads it. Any other id leaves the title unset
 * and loads nothing. A progress bar tracks loading, the header's left area closes the screen, and
 * the back key walks the WebView's history before leaving.
 */
package com.welnoto.dtcollegestu.rongcloud;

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

/**
 * 用于显示 融云的通知信息
 *
 */

public class WebViewActivity extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener{

    /**
     * Taken from the layout in initViews; initData and onKeyDown both use it afterwards.
     */
    private WebView webView;
    private RelativeLayout leftRelative;
    //返回键
    private ImageView leftImage;
    private TextView headName;
    //通知里 公告的类型id
    private String typeId;
    //webView加载进度
    private ProgressBar progressBar;


    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw must be called before any WebView is created, so it runs
        // before setContentView inflates myWebView; it makes the WebView draw the whole page
        // rather than just the visible part.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }

        //软键盘弹出时平移窗口，避免挤压布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_mywebview);
    }

    @Override
    protected void initViews() {

        // The Intent must carry extras with an id, since typeId is compared with equals here and
        // in initData.
        typeId = this.getIntent().getExtras().getString("id");
        LogUtil.info("传递过来的id---" + typeId);

        // Registers this screen for the presenter's results; the result callbacks below are empty.
        presenter.setOnCallbackListener(this);
        leftRelative= (RelativeLayout) this.findViewById(R.id.head_left);
        leftRelative.setOnClickListener(this);
        leftImage= (ImageView) this.findViewById(R.id.head_left_image);
        leftImage.setVisibility(View.VISIBLE);
        headName= (TextView) this.findViewById(R.id.head_name);
        // Titles by id: -1 system notices, -2 contest info, -3 post office, -4 system messages, -5
        // lesson exam info, -6 warnings; any other id keeps the layout's title.
        if (typeId.equals("-1")){
            headName.setText("系统公告");
        }else if (typeId.equals("-2")){
            headName.setText("大赛信息");
        }else if (typeId.equals("-3")){
            headName.setText("小邮局");
        }else if (typeId.equals("-4")) {
            headName.setText("系统消息");
        }else if (typeId.equals("-5")) {
            headName.setText("课时考试信息");
        }else if (typeId.equals("-6")) {
            headName.setText("预警信息");
        }
        webView= (WebView) this.findViewById(R.id.myWebView);
        progressBar= (ProgressBar) this.findViewById(R.id.progressBar);

        //滚动条覆盖在内容上
        webView.setVerticalScrollbarOverlay(true);
        // webSettings and getSettings() return the same settings object, so both forms of call
        // below configure the same WebView.
        final WebSettings webSettings=webView.getSettings();
        //设置支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);//开放所有图片显示
        // From API 21 mixed http and https content is allowed and zoom is turned on; wide viewport
        // and overview mode are then set again below for every version.
        if (Build.VERSION.SDK_INT >= 21) {//设置，可以http和https混合使用
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webSettings.setUseWideViewPort(true);
//          适应内容大小
            webSettings.setLoadWithOverviewMode(true);
            // 启用内置缩放控件
            webSettings.setBuiltInZoomControls(true);
            //设置支持缩放
            webSettings.setSupportZoom(true);
        }
        //让页面自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //点开的链接在本WebView中显示，而不调起系统浏览器
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前的webview中跳转到新的url
                view.loadUrl(url);
                return true;
            }
        });
        //WebView加载web资源
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 页面开始载入时执行的方法
             * @param webView
             * @param url
             * @param bitmap
             */
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // The bar is shown when a page starts and hidden on finish or error, so a failed
                // load does not leave it showing.
                progressBar.setVisibility(View.VISIBLE);
            }

            /**
             * 页面载入完毕后执行的方法
             * @param webView
             * @param url
             */
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                progressBar.setVisibility(View.GONE);
            }

            // This overload is called only on API 23 and later.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void initData() {
        MainApplication instance = MainApplication.instance;
        // buildParams supplies userId, token, source and roleId; a missing key gives null, which
        // string concatenation appends as the text null.
        Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
        String userId = params.get("userId");
        String token = params.get("token");
        String source = params.get("source");
        String roleId= params.get("roleId");
        LogUtil.info("userId====" + userId);
        // All six ids load the same page with typeId in the query, e.g. id -3 with userId 42 gives
        // userId=42&typeId=-3&source=…&roleId=…&token=…; the log line leaves the token out.
        if (typeId.equals("-1")){
            webView.loadUrl("https://www.school-portal.example/app/notice.jsp?userId=" + userId +"&typeId="+ typeId + "&source=" + source+"&roleId="+roleId+"&token="+token);
            LogUtil.info("点击了系统公告https://www.school-portal.example/app/notice.jsp?userId=" + userId + "&typeId=" + typeId + "&source=" + source+"&roleId="+roleId);

        }else if (typeId.equals("-2")){
            webView.loadUrl("https://www.school-portal.example/app/notice.jsp?userId=" + userId + "&typeId=" + typeId + "&source=" + source+"&roleId="+roleId+"&token="+token);
            LogUtil.info("点击了大赛信息https://www.school-portal.example/app/notice.jsp?userId=" + userId + "&typeId=" + typeId + "&source=" + source+"&roleId="+roleId);

        }else if (typeId.equals("-3")){
            webView.loadUrl("https://www.school-portal.example/app/notice.jsp?userId=" + userId + "&typeId=" + typeId + "&source=" + source+"&roleId="+roleId+"&token="+token);
            LogUtil.info("点击了小邮局https://www.school-portal.example/app/notice.jsp?userId=" + userId + "&typeId=" + typeId + "&source=" + source+"&roleId="+roleId);
        }else if (typeId.equals("-4")){
            webView.loadUrl("https://www.school-portal.example/app/notice.jsp?userId=" + userId + "&typeId=" + typeId + "&source=" + source+"&roleId="+roleId+"&token="+token);
            LogUtil.info("点击了系统消息https://www.school-portal.example/app/notice.jsp?userId=" + userId + "&typeId=" + typeId + "&source=" + source+"&roleId="+roleId);
        }else if (typeId.equals("-5")){
            webView.loadUrl("https://www.school-portal.example/app/notice.jsp?userId=" + userId + "&typeId=" + typeId + "&source=" + source+"&roleId="+roleId+"&token="+token);
            LogUtil.info("点击了考试信息https://www.school-portal.example/app/notice.jsp?userId=" + userId + "&typeId=" + typeId + "&source=" + source+"&roleId="+roleId);
        }else if (typeId.equals("-6")){
            webView.loadUrl("https://www.school-portal.example/app/notice.jsp?userId=" + userId + "&typeId=" + typeId + "&source=" + source+"&roleId="+roleId+"&token="+token);
            LogUtil.info("点击了预警信息https://www.school-portal.example/app/notice.jsp?userId=" + userId + "&typeId=" + typeId + "&source=" + source+"&roleId="+roleId);
        }
    }

    /**
     * Network state changes are ignored; the WebView keeps whatever it has already loaded.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * The page content comes from the WebView, so these request result callbacks do nothing.
     */
    @Override
    public void onError2(int requestCode) {

    }

    @Override
    public void onSuccess2(String resultBody, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onClick(View v) {
        // Only the header's left area is registered with this listener, so only that case is
        // handled.
        switch (v.getId()){
            case R.id.head_left:
                finish();
                break;
        }
    }
    //实现webView 按钮事件 回退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through pages opened in the WebView; only when it has no history does
        // the key fall through to the default handling, which closes the screen.
        if (keyCode==KeyEvent.KEYCODE_BACK&&webView.canGoBack()){
            webView.goBack();
            return true;
        }else
            return super.onKeyDown(keyCode, event);
    }
}
