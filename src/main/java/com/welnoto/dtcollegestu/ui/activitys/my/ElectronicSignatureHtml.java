/*
 * Opens a web page inside the app for drawing an electronic signature. initViews sets up the
 * WebView, builds the page URL from the session values that RequestHelper.buildParams returns
 * (userId, source, roleId and token) and loads it. Web callbacks then show and hide a progress bar
 * and set the header text to the page title. The header's back area finishes the activity, and the
 * request callbacks this class registers for are empty.
 */
package com.welnoto.dtcollegestu.ui.activitys.my;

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

public class ElectronicSignatureHtml extends BaseActivity implements
		View.OnClickListener, ApiCallback.ApiListener {

	private RelativeLayout headLeftLayout;
	private ImageView headLeftImage;
	private TextView headName;
	private WebView webView;
	private ProgressBar progressBar;
	private LoadingLayout loadingLayout;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signature_htmll);
	}

	@Override
	protected void initViews() {

		// Registers this activity as the presenter's listener; every result callback here is
		// empty, so any response is ignored.
		presenter.setOnCallbackListener(this);

		headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
		headLeftLayout.setOnClickListener(this);
		headLeftImage = (ImageView) findViewById(R.id.head_left_image);
		headLeftImage.setVisibility(View.VISIBLE);
		headName = (TextView) findViewById(R.id.head_name);

		webView = (WebView) findViewById(R.id.myWebView);
		webView.setVerticalScrollbarOverlay(true);// 隐藏滚动条
		WebSettings webSettings = webView.getSettings();
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		/**
		 * 该属性表示的读图模式意思就是不显示图片 如果该值为true 则图片会缺
		 */
		webView.getSettings().setBlockNetworkImage(false);

		int currentapiVersion = android.os.Build.VERSION.SDK_INT;

		// setMixedContentMode exists only from API 21, hence the version check. On those versions
		// the page may load http content inside an https page, and zoom controls are turned on.
		if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings
					.setMixedContentMode(webSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 注意这个是从android
																					// level
																					// 5.0以上适用。
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setBuiltInZoomControls(true);
			webSettings.setSupportZoom(true);
		}
		// Wide viewport and overview mode are set on every version, so the page is laid out at its
		// own width and scaled down to fit the screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// 如果打开的是网页,就用本应用打开,这样就不会再用浏览器打开
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				webView.loadUrl(url);

				return true;
			}
		});
		// 支持javascript
		webView.getSettings().setJavaScriptEnabled(true);
		// The school id is only logged; it does not go into the signature URL.
		String schId = MainApplication.instance.getUserInfo().getSchId();// 学校id

		// buildParams supplies the session values for the page, and the cast requires that it
		// returns a HashMap.
		HashMap<String, String> params = (HashMap<String, String>) RequestHelper
				.buildParams(this);
		String token = params.get("token");
		String userId = params.get("userId");
		String source = params.get("source");
		String roleId = params.get("roleId");
		LogUtil.info("schoolId==" + schId);
		// Both log lines write the token as ***, while the loaded URL carries the real value.
		LogUtil.info("token==***");
		LogUtil.info("userId==" + userId);
		LogUtil.info("source==" + source);
		// The four values are joined into the query as they are, in the order userId, source,
		// roleId, token.
		webView.loadUrl("http://www.campuslink.example/html/app/jq-signature/index.html?userId=" + userId + "&source=" + source + "&roleId=" + roleId + "&token=" + token);
		LogUtil.info("签名的路径===="+"http://www.campuslink.example/html/app/jq-signature/index.html?userId=" + userId + "&source=" + source + "&roleId=" + roleId + "&token=***");

		// This client shows the progress bar when a page starts, and hides it when the page
		// finishes or a request reports an error, so the bar follows each navigation.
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
			public void onReceivedError(WebView view, WebResourceRequest request,
					WebResourceError error) {
				super.onReceivedError(view, request, error);
				progressBar.setVisibility(View.GONE);

			}

		});
		webView.setWebChromeClient(new WebChromeClient() {
			// The header has no fixed title; it takes each loaded page's title, so it changes as
			// the page navigates.
			@Override
			public void onReceivedTitle(WebView webView, String title) {
				super.onReceivedTitle(webView, title);
				headName.setText(title);
			}
		});

		loadingLayout = (LoadingLayout)findViewById(R.id.loadingEmpty);
		loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View view) {
				ToastUtil.show(ElectronicSignatureHtml.this,"点击重试");
			}
		});
		// The loading layout is put straight into its success state so the WebView is visible;
		// retry only shows a toast.
		loadingLayout.setStatus(LoadingLayout.Success);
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
	public void onSuccess2(String response, int requestCode) throws JSONException {

	}

	@Override
	public void onFailure(String msg, String code, int requestCode) throws JSONException {

	}

	@Override
	public void onError2(int requestCode) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left:
			finish();
			break;
		}
	}

}
