/*
 * Shows one flea-market web page inside a WebView, with the user's parameters appended to its
 * address. page() supplies the page name and its own query, and subclasses change only that. Links
 * open in the same WebView, so both the header back button and the hardware back key step back
 * through its history before closing the screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;

import java.util.HashMap;

/**
 * Web page of one second-hand item (zc-xiangqing.html), whose id arrives as the "itemId" extra.
 */
public class WebViewDetail extends BaseActivity {
	private WebView webView;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_one);
	}

	@Override
	protected void initViews() {
		webView = (WebView) findViewById(R.id.myWebView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		findViewById(R.id.backRelative).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Walks back through pages opened inside the WebView; finish() only once there is
				// no history left.
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
			}
		});

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading every link in this WebView keeps navigation in the app and builds the
				// history the back handling relies on.
				view.loadUrl(url);
				return true;
			}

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
		});
		// The cast needs buildParams to return a HashMap at runtime; any other Map type throws
		// ClassCastException here.
		HashMap<String, String> params = (HashMap<String, String>) RequestHelper.buildParams(this);
		// page() must end in "?" or "&" so that "userId=" joins its query; for itemId 42 the
		// address ends "zc-xiangqing.html?id=42&userId=…&source=…&token=…&roleId=…". Values are
		// appended as they are, without URL encoding.
		String page = "https://www.campus.example/html/doubleSpace-APP/" + page() + "userId=" + params.get("userId");
		webView.loadUrl(page + "&source=" + params.get("source") + "&token=" + params.get("token") + "&roleId=" + params.get("roleId"));
		// Logs the address only up to userId, without source, token and roleId.
		LogUtil.info("url===" + page);
	}

	/** The page and its own query, up to the user's parameters. */
	protected String page() {
		// Requires the "itemId" extra; WebViewMyOrder overrides this to load another page with the
		// same parameters.
		return "zc-xiangqing.html?id=" + getIntent().getExtras().getString("itemId") + "&";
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
	public void onSuccess2(String response, int requestCode) {

	}

	@Override
	public void onFailure(String message, String code, int requestCode) {

	}

	@Override
	public void onError2(int requestCode) {

	}

	/**
	 * 监听返回键，WebView能后退时先返回上一页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key follows the same rule as the header back button.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
