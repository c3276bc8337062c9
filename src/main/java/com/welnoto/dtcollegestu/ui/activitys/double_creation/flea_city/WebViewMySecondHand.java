/*
 * Shows the user's second-hand listings as a web page inside a WebView, building the page URL from
 * the session values returned by RequestHelper.buildParams. initViews does all the work: it wires
 * the header back button, configures the WebView, loads the page, then installs a client that
 * shows the progress bar while a page loads and hides it when loading finishes or an error is
 * reported. Back navigation, from the header button or the hardware key, steps back through the
 * WebView history first and otherwise closes the activity or falls to default key handling.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Declares ApiCallback.ApiListener and View.OnClickListener but leaves their methods empty; the
 * behavior sits in initViews and onKeyDown.
 */
public class WebViewMySecondHand extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener{
	private WebView webView;
	private ProgressBar progressBar;
	private RelativeLayout backLayout;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_one);
	}
	
	@Override
	protected void initViews() {
			webView = (WebView) findViewById(R.id.myWebView);
			progressBar = (ProgressBar) findViewById(R.id.progressBar);
			backLayout = (RelativeLayout) findViewById(R.id.backRelative);
			backLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// canGoBack is true when the WebView has earlier history entries, so the
					// button walks back through pages and finishes the activity only once none
					// remain.
					if (webView.canGoBack()) {
						webView.goBack();
						LogUtil.info("执行了webView的goback");
					}else {
						finish();
						LogUtil.info("执行了finishi");
					}
					
				}
			});
		    
			webView.setVerticalScrollbarOverlay(true);
		    WebSettings webSettings = webView.getSettings();
		    // JavaScript is turned on so the loaded page's scripts run, and
		    // setBlockNetworkImage(false) lets its images load over the network.
		    webSettings.setJavaScriptEnabled(true);
		    webSettings.setBlockNetworkImage(false);
		    // setMixedContentMode exists only from API 21, so it sits behind this check; wide
		    // viewport and overview mode are set again after the block so older versions get them
		    // too.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		        webSettings.setUseWideViewPort(true);
		        webSettings.setLoadWithOverviewMode(true);
		        webSettings.setBuiltInZoomControls(true);
		        webSettings.setSupportZoom(true);
		    }
		    webSettings.setUseWideViewPort(true);
	        webSettings.setLoadWithOverviewMode(true);
			webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
					/* 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面 */
				view.loadUrl(url);
				return true;
			}
			});
	        // The Map from buildParams is cast to HashMap, so it must be that type; a missing key
	        // gives null, which concatenation puts into the URL as the text "null".
	        HashMap<String, String> params = (HashMap<String, String>) RequestHelper.buildParams(this);
	        String userId = params.get("userId");
	        String token = params.get("token");
	        String source = params.get("source");
	        String roleId = params.get("roleId");
	        LogUtil.info("userId==" + userId);
	        LogUtil.info("source==" + source);
			// Parameters are joined into the query string without URL encoding, so each value must
			// already be URL-safe.
			webView.loadUrl("http://www.campus-app.example/html/doubleSpace-APP/zc-wodeershou.html?userId="+userId+"&source="+source+"&token="+token+"&roleId="+roleId);
			// The logged copy masks the token as *** while keeping the other parameters readable.
			LogUtil.info("url===http://www.campus-app.example/html/doubleSpace-APP/zc-wodeershou.html?userId="+userId+"&source="+source+"&token=***&roleId="+roleId);
			// The progress bar becomes visible in onPageStarted and is hidden in onPageFinished or
			// onReceivedError; this onReceivedError overload, taking a WebResourceRequest, is the
			// API 23 form.
			webView.setWebViewClient(new WebViewClient(){
		        @Override
		        public void onPageStarted(WebView view, String url, Bitmap favicon) {
		            super.onPageStarted(view, url, favicon);
		            //显示进度条
		            progressBar.setVisibility(View.VISIBLE);
		        }
		        @Override
		        public void onPageFinished(WebView view, String url) {
		            super.onPageFinished(view, url);
		            //关闭进度条
		            progressBar.setVisibility(View.GONE);
		        }

		        @Override
		        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		            super.onReceivedError(view, request, error);
					//出现异常，关闭进度条
					progressBar.setVisibility(View.GONE);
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
	public void onSuccess2(String response, int requestCode) throws JSONException {

	}

	@Override
	public void onFailure(String message, String code, int requestCode) throws JSONException {

	}

	@Override
	public void onError2(int requestCode) {

	}
	
	@Override
	public void onClick(View v) {

	}
	
	/**
	 * 监听返回键，WebView能后退时先返回上一页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Consumes the back key only when there is history to return to; otherwise the default
	    // handling runs.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {  
	    	webView.goBack();//返回上一页面  
	        return true;  
	    }  
	    return super.onKeyDown(keyCode, event);
	}
}
