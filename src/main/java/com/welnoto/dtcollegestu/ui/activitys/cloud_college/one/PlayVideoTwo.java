/*
 * Plays a course video by loading a server video page in a WebView, with the video id taken from
 * the "videoItemId" preference. PlayVideoTwo_ViewBinding must bind the three @BindView fields
 * before initViews sets up the WebView, its clients and the header. initViews then reads token,
 * userId, source and roleId from RequestHelper.buildParams and loads the page. onNetChanged loads
 * the same URL from those saved fields. onResume and onPause forward the activity lifecycle to the
 * WebView's own methods. The header's right button opens a bubble popup whose two entries start
 * ExerciseBefore with flag "0" or "1".
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.content.Intent;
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

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.zyyoona7.lib.EasyPopup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 此Acticity是使用webView来播放视频的
 */
public class PlayVideoTwo extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    /**
     * These three fields are filled by PlayVideoTwo_ViewBinding and used unguarded in initViews,
     * so binding must happen first.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    /**
     * Request parameters read in initViews and reused by onNetChanged to rebuild the video URL.
     */
    String userId;
    String token;
    String source;
    String roleId;
    private RelativeLayout headLeft;
    private ImageView headLeftImage;
    private TextView headName;
    private RelativeLayout headRight;
    private TextView headRightText;
    /**
     * Bubble popup created once in initViews; its before and after entries send their clicks to
     * onClick.
     */
    private EasyPopup popup;
    /**
     * Video id read from the "videoItemId" preference; when it is absent the default "" leaves id=
     * empty in the URL.
     */
    String videoItemId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);

        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headRight = (RelativeLayout) findViewById(R.id.head_right);
        headRight.setOnClickListener(this);
        headRightText = (TextView) findViewById(R.id.head_right_text);
        headRightText.setText("习题");
        headRightText.setVisibility(View.VISIBLE);
        // Built once and reused: onClick shows it at the right header button and dismisses it
        // before starting an exercise screen.
        popup = new EasyPopup(this)
                .setContentView(R.layout.easypopup_bubble_playvideotwo)
                .setAnimationStyle(R.style.EasyPopupBubble)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        // Both popup entries share this activity's onClick and are told apart by view id.
        TextView before = (TextView) popup.getView(R.id.before);
        before.setOnClickListener(this);
        TextView after = (TextView) popup.getView(R.id.after);
        after.setOnClickListener(this);

        WebSettings webSettings = webView.getSettings();

        // Scripts and DOM storage are switched on before any page is loaded, so the first load
        // already has them.
        webView.getSettings().setJavaScriptEnabled(true);
        // 启用 DOM Storage
        webView.getSettings().setDomStorageEnabled(true);
        // 设置是否允许 WebView 使用 File 协议
        webView.getSettings().setAllowFileAccess(true);
        // 允许 file URL 中的 JavaScript 访问其他来源
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // 启用插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 垂直滚动条覆盖在内容上
        webView.setVerticalScrollbarOverlay(true);
        //设置网站图片是否自动加载
        webView.getSettings().setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, so this block is guarded by the SDK
        // version.
        if (Build.VERSION.SDK_INT >= 21) {
            //使得 https 和非https可以协同
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // 支持缩放
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
        }

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


        // Shows the progress bar while a page loads and copies each finished page's title into the
        // header.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //开始加载网页时要做的工作
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //加载完成要做的工作
                progressBar.setVisibility(View.GONE);
                headName.setText(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
                //可以做出错时的工作，当然也可以不做
            }
        });

        //加载网页Title，通过这个回调
        webView.setWebChromeClient(new WebChromeClient() {
            // A title can arrive before onPageFinished, so the header is updated here as well.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.info("webView的title===" + title);
                headName.setText(title);
            }
        });


        //获取请求参数中的userId, token, source, roleId
        HashMap<String, String> params = (HashMap<String, String>) RequestHelper.buildParams(this);
        token = params.get("token");
        userId = params.get("userId");
        source = params.get("source");
        roleId = params.get("roleId");
        // SpUtil.get returns the stored value or the "" default; the cast to String relies on the
        // preference having been saved as a string.
        videoItemId = (String) SpUtil.get(this, "videoItemId", "");
        LogUtil.info("视频中取到的itemId====" + videoItemId);
        // The query order is id, userId, source, roleId, token. For example, id 12, userId 7,
        // source 1, roleId 3 and token t give ?id=12&userId=7&source=1&roleId=3&token=t. The
        // logged copy masks the token as ***.
        webView.loadUrl("http://www.school-portal.example/html/app/cloud/vedio.jsp?id=" + videoItemId + "&userId=" + userId + "&source=" + source
                + "&roleId=" + roleId + "&token=" + token);
        LogUtil.info("路径=====" + "http://www.school-portal.example/html/app/cloud/vedio.jsp?id=" + videoItemId + "&userId=" + userId + "&source=" + source
                + "&roleId=" + roleId + "&token=***");


        /**
         * 状态切换
         * 正常布局状态
         * 无网络状态
         * 加载中状态（显示动画）
         * 错误状态（重试）
         * 空状态（重试）
         * webView
         */
        // 状态添加监听（重试、重新加载会触发此回调）
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            // Retry taps only show a toast; onNetChanged reloads the page.
            @Override
            public void onReload(View v) {
                //在这里处理网络加载失败后的点击事件
                ToastUtil.show(PlayVideoTwo.this, "点击重试");
            }
        });

        // 正常布局状态
        loadingLayout.setStatus(LoadingLayout.Success);

    }

    /**
     * 通过反射调用WebView的onResume
     */
    @Override
    protected void onResume() {
        // Calls the WebView's public onResume by reflection after the activity has resumed. Each
        // failure type is only logged, and the markers 1, 2 and 3 tell them apart.
        super.onResume();
        try {
            Method onResume = webView.getClass().getMethod("onResume");
            onResume.invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            LogUtil.info("======1========" + e);
        } catch (InvocationTargetException e) {
            LogUtil.info("======2========" + e);
        } catch (NoSuchMethodException e) {
            LogUtil.info("=======3=======" + e);
        }
    }

    /**
     * 通过反射调用WebView的onPause
     */
    @Override
    protected void onPause() {
        // Mirror of onResume: the WebView is paused after the activity's own onPause, and failures
        // are logged with the markers 11, 22 and 33.
        super.onPause();
        try {
            Method onPause = webView.getClass().getMethod("onPause");
            onPause.invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            LogUtil.info("=======11=======" + e);
        } catch (InvocationTargetException e) {
            LogUtil.info("=======22=======" + e);
        } catch (NoSuchMethodException e) {
            LogUtil.info("=======33=======" + e);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 网络ok时做的事情
     */
    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Reloads the same URL from the saved fields, so it depends on initViews having filled
        // them and read videoItemId.
        webView.loadUrl("http://www.school-portal.example/html/app/cloud/vedio.jsp?id=" + videoItemId + "&userId=" + userId + "&source=" + source
                + "&roleId=" + roleId + "&token=" + token);
        LogUtil.info("路径=====" + "http://www.school-portal.example/html/app/cloud/vedio.jsp?id=" + videoItemId + "&userId=" + userId + "&source=" + source
                + "&roleId=" + roleId + "&token=***");
    }

    /**
     * 断网时做的事情
     */
    @Override
    protected void onNetDisconnected() {
        // 无网络状态
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int link_id) throws JSONException {

    }

    @Override
    public void onFailure(String message, String errorCode, int link_id) throws JSONException {

    }

    @Override
    public void onError2(int link_id) {

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Both popup entries close the popup and open ExerciseBefore, passing flag "0" from
            // the before entry and "1" from the after entry.
            case R.id.before:
                popup.dismiss();
                intent = new Intent(PlayVideoTwo.this, ExerciseBefore.class);
                intent.putExtra("flag", "0");
                startActivity(intent);
                break;
            case R.id.after:
                popup.dismiss();
                intent = new Intent(PlayVideoTwo.this, ExerciseBefore.class);
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
            // The header back button closes the screen directly, without stepping back through the
            // WebView's history.
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                // Shows the bubble anchored to the clicked right header button.
                popup.showAtAnchorView(v, 2, 1, 200, 0);
                break;
            default:
                break;
        }
    }
}
