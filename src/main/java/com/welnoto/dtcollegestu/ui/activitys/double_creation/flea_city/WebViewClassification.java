/*
 * Shows the item category web page in a WebView and turns an order that the page reports into a
 * WeChat payment. initViews registers the "red" bridge and loads the page with the school id from
 * the application's user info and the session values from RequestHelper.buildParams.
 * ClassificationJsBridge.getParameter places the order through ServerApi.unifiedOrder on the main
 * thread with the inherited presenter, and onSuccess2 turns the 1338 reply into a PayReq sent to
 * the WeChat SDK. Back steps through web history before the activity closes.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.WeixinPayEntity;
import com.welnoto.dtcollegestu.entity.WeixinPayEntityTwo;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;

import java.util.HashMap;

import org.json.JSONException;

/**
 * initViews makes this activity the presenter's listener, so order replies arrive in onSuccess2,
 * onFailure or onError2 by request code.
 */
public class WebViewClassification extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener{

    private WebView webView;
    private ProgressBar progressBar;
    private RelativeLayout backLayout;

    /**
     * Created and registered in initViews and used only by onSuccess2 to start the payment.
     */
    private IWXAPI wxApi;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews expects this layout to contain myWebView, progressBar and backRelative.
        setContentView(R.layout.activity_webview_one);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        // The same app id string is written into PayReq.appId in onSuccess2.
        wxApi = WXAPIFactory.createWXAPI(WebViewClassification.this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");//将该app_id 注册到微信中去

        webView = (WebView) findViewById(R.id.myWebView);
        //是否显示滚动条
        webView.setVerticalScrollbarOverlay(true);
        WebSettings settings = webView.getSettings();

        progressBar = (ProgressBar)findViewById(R.id.progressBar);

        backLayout = (RelativeLayout) findViewById(R.id.backRelative);
        // Each tap goes back one web page while there is history, and the activity closes only
        // from the first page, the same as the back key in onKeyDown.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()){
                    webView.goBack();
                    LogUtil.info("执行了goback");
                }else {
                    WebViewClassification.this.finish();
                    LogUtil.info("执行了finishi");
                }
            }
        });

        webView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21; compatibility mode lets some plain HTTP
        // resources load inside the HTTPS page.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            settings.setUseWideViewPort(true); // 关键点 自适应屏幕宽度
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
        }
        settings.setUseWideViewPort(true); // 关键点 自适应屏幕宽度
        settings.setLoadWithOverviewMode(true);

        //设置WebView Client类（监听网页跳转）
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在拦截器中 加载 URL
                view.loadUrl(url);
                //表示WebView消耗了这个URL，不需要启动Intent打开它
                return true;
            }
        });
        //开启JavaScript功能
        webView.getSettings().setJavaScriptEnabled(true);
        // Page script reaches ClassificationJsBridge as "red" and calls red.getParameter(json) to
        // place an order.
        webView.addJavascriptInterface(new ClassificationJsBridge(),"red");

        // MainApplication.instance and its user info must already be set, since getSchId is called
        // on them with no null check.
        String schId = MainApplication.instance.getUserInfo().getSchId();
        //获取token userId roleId 和source
        HashMap<String,String> hashMap = (HashMap<String, String>) RequestHelper.buildParams(this);
        String token = hashMap.get("token");
        String userId = hashMap.get("userId");
        String source = hashMap.get("source");
        String roleId = hashMap.get("roleId");

        LogUtil.info("schoolId=="+schId);
        LogUtil.info("userId=="+userId);
        LogUtil.info("source=="+source);

        //加载需要显示的网页
        webView.loadUrl("https://www.campus.example/html/doubleSpace-APP/zc-fenlei.html?userId="+userId+"&token="+token+
                "&source="+source+"&schId="+schId+"&roleId="+roleId);
        // Logs the loaded URL but with the token replaced by asterisks.
        LogUtil.info("url===https://www.campus.example/html/doubleSpace-APP/zc-fenlei.html?userId="+userId+"&token=***"+
                "&source="+source+"&schId="+schId+"&roleId="+roleId);
        // The progress bar shows while a page loads and hides when it finishes or when an error is
        // reported through this overload, which is called only on API 23 and above.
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
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {
        switch (requestCode) {

            case 1338:// 调用后台接口获取prepayid
                WeixinPayEntityTwo entityTwo = JsonUtils.fromJson(result,WeixinPayEntityTwo.class);
                String appId = entityTwo.getAppid();
                String partnerId = entityTwo.getMch_id();
                String prepayId = entityTwo.getPrepay_id();
                String sign = entityTwo.getSign();
                String noncestr = entityTwo.getNonce_str();
                String timeStamp = entityTwo.getTimestamp();
                String appSign = entityTwo.getAppSgin();
                String packageValue = entityTwo.getPackages();

                LogUtil.info("appId====" + appId);
                LogUtil.info("appId开放平台====YOUR_WECHAT_APP_ID");
                LogUtil.info("partnerId====" + partnerId);
                LogUtil.info("prepayId====" + prepayId);
                LogUtil.info("nonceStrrr====" + noncestr);
                LogUtil.info("appSign====" + appSign);
                LogUtil.info("timeTamp====" + timeStamp);
                LogUtil.info("packages====" + packageValue);

                PayReq request = new PayReq();
                LogUtil.info("checkArgs======" + request.checkArgs());
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.packageValue = "Sign=WXPay";
                request.nonceStr = noncestr;
                request.timeStamp = timeStamp;
                request.sign = appSign;

                LogUtil.info("request.appId====" + request.appId);
                LogUtil.info("request.partnerId====" + request.partnerId);
                LogUtil.info("request.prepayId====" + request.prepayId);
                LogUtil.info("request.packageValue====" + request.packageValue);
                LogUtil.info("request.nonceStr====" + request.nonceStr);
                LogUtil.info("request.timeStamp====" + request.timeStamp);
                LogUtil.info("request.sign====" + request.sign);

                //跳转微信支付
                wxApi.sendReq(request);
                break;
        }
    }

    @Override
    public void onFailure(String error_msg, String result, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1338:// 调用后台接口获取prepayid
                LogUtil.info("微信支付调用后台接口---" + error_msg);
                LogUtil.info("微信支付调用后台接口---" + result);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1338:
                showNoNetToast();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * 定义JavaScript类
     */
    public final class ClassificationJsBridge{
        @JavascriptInterface //申明js接口，否则下面的方法在js中调用不到
        public void getParameter(String str){
            LogUtil.info("接收到的str===="+str);
            // A null argument fails the str != null test, because "".equals(null) is false, so
            // null and the empty string both go to the else branch and are only logged.
            if (!"".equals(str)&&str!=null){
                WeixinPayEntity entity = JsonUtils.fromJson(str,WeixinPayEntity.class);

                String orderNoo = entity.getOrderNo();
                String id = entity.getId();
                String goodsName = entity.getGoodName();
                String goodDes = entity.getGoodDes();
                String price = entity.getNewPrice();

                LogUtil.info("订单的iddddd===="+id);
                LogUtil.info("订单的orderNo===="+orderNoo);
                LogUtil.info("订单的goodsName===="+goodsName);
                LogUtil.info("订单的goodDes===="+goodDes);
                LogUtil.info("订单的price===="+price);
                // The page calls this on the WebView's bridge thread: the order is placed on the
                // main thread, and only while this app's own shop page is shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getUrl has to run on the main thread, so the page check sits inside the
                        // Runnable and not in the bridge method.
                        String page = webView.getUrl();
                        if (page == null || !page.startsWith("https://www.campus.example/")) {
                            return;
                        }
                        // The reply reaches onSuccess2, onFailure or onError2 through the
                        // presenter.
                        ServerApi.unifiedOrder(id,orderNoo,goodsName,goodDes,price,presenter);
                        showLoadingDialog("请稍等...").show();
                    }
                });
            }else {
                LogUtil.info("js传递过来的json字符串-----为空");
            }
        }
    }
}
