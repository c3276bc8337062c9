/*
 * Shows one of five server web pages in a WebView, chosen by the "flag" string in the launching
 * intent's extras ("1" to "5"), and sets the header title to match. initViews reads flag and
 * itemId and configures the WebView. It also copies the token, userId, source and roleId request
 * parameters and the school id into fields, then builds the page URL from them and loads it.
 * onNetChanged rebuilds and reloads the same URL from those fields, so it depends on initViews
 * having run first. onNetDisconnected switches the loading layout to its no-network state. For
 * flag "2" the header back button, and for every flag the hardware back key, step back through the
 * WebView's history before leaving the screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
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

public class OperationFile extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    private RelativeLayout headLeft;
    private ImageView headLeftImage;
    private TextView headName;
    /**
     * Selects the page and the header: initViews, onNetChanged, onClick and the page callbacks all
     * compare it against "1" to "5". Any other value gets no title and no page, and a null value
     * throws on the first equals call.
     */
    private String flag;
    /**
     * Document id used only by the flag "5" page, where it comes first in the query as id=; a
     * missing extra leaves it null, which concatenation writes as the text null.
     */
    private String itemId;


    private WebView webView;

    private LoadingLayout loadingLayout;
    private ProgressBar progressBar;
    /**
     * userId, token, source and roleId are copied from RequestHelper.buildParams in initViews and
     * kept so onNetChanged can rebuild the same query strings.
     */
    String userId;
    String token;
    /**
     * Sent only to the flag "2" page, as schId between token and roleId.
     */
    String schoolId;
    String source;
    String roleId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_has_file);
    }

    @Override
    protected void initViews() {
        // Extras are required here: a missing extras bundle throws at once, and a missing "flag"
        // key leaves null for the equals checks below.
        flag = getIntent().getExtras().getString("flag");
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的flag===" + flag);
        LogUtil.info("接收到的itemId===" + itemId);


        // Routes the presenter's ApiListener callbacks to this activity's onSuccess2, onFailure
        // and onError2.
        presenter.setOnCallbackListener(this);

        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        // Fixed header text per flag; for flag "2" it is later replaced by the loaded page's
        // title.
        if (flag.equals("1")) {
            headName.setText("平台数据统计");
        } else if (flag.equals("2")) {
            headName.setText("人才中心");
        } else if (flag.equals("3")) {
            headName.setText("成绩管理");
        } else if (flag.equals("4")) {
            headName.setText("教学统计");
        } else if (flag.equals("5")) {
            headName.setText("作业附件");
        }

        webView = (WebView) findViewById(R.id.myWebView);
        webView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = webView.getSettings();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        webView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so this block is guarded by the SDK
        // version.
        if (Build.VERSION.SDK_INT >= 21) {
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
                view.loadUrl(url);
                return true;
            }
        });
        // Enabled before the loadUrl calls below, so the first page load already runs its scripts.
        webView.getSettings().setJavaScriptEnabled(true);

        // The school id comes from the logged-in user held by MainApplication, not from the
        // request params.
        schoolId = MainApplication.instance.getUserInfo().getSchId();
        // buildParams supplies the common request parameters and only four keys are read; a
        // missing key yields null, which string concatenation writes as the text null.
        HashMap<String, String> params = (HashMap<String, String>) RequestHelper.buildParams(this);
        token = params.get("token");
        userId = params.get("userId");
        source = params.get("source");
        roleId = params.get("roleId");
        LogUtil.info("schoolId==" + schoolId);
        LogUtil.info("userId==" + userId);
        LogUtil.info("source==" + source);
        // Each URL is a query string in the fixed order userId, source, token, roleId, with schId
        // before roleId for flag "2" and id first for flag "5". For example, flag "1" with userId
        // 7, source 1, token t and roleId 3 gives ?userId=7&source=1&token=t&roleId=3. The logged
        // copy shows the token as ***.
        if (flag.equals("1")) {
            webView.loadUrl("https://www.school-portal.example/html/app/cloud/stat.jsp?userId=" + userId + "&source=" + source
                            + "&token=" + token + "&roleId=" + roleId
            );
            LogUtil.info("url===" + "https://www.school-portal.example/html/app/cloud/stat.jsp?userId=" + userId + "&source=" + source
                    + "&token=***" + "&roleId=" + roleId
            );
        } else if (flag.equals("2")) {
            webView.loadUrl("https://www.school-portal.example/html/app/cloud/rencai-list.jsp?userId=" + userId + "&source=" + source
                            + "&token=" + token + "&schId=" + schoolId + "&roleId=" + roleId
            );
            LogUtil.info("url===" + "https://www.school-portal.example/html/app/cloud/stat.jsp?userId=" + userId + "&source=" + source
                    + "&token=***" + "schId=" + schoolId + "&roleId=" + roleId
            );
        } else if (flag.equals("3")) {
            webView.loadUrl("https://www.school-portal.example/html/app/cloud/stu-qiandaotongji-list.jsp?userId=" + userId + "&source=" + source
                            + "&token=" + token + "&roleId=" + roleId
            );
            LogUtil.info("url===" + "https://www.school-portal.example/html/app/cloud/stu-qiandaotongji-list.jsp?userId=" + userId + "&source=" + source
                    + "&token=***" + "&roleId=" + roleId
            );
        } else if (flag.equals("4")) {
            webView.loadUrl("https://www.school-portal.example/html/app/cloud/qiandaotongji-list.jsp?userId=" + userId + "&source=" + source
                            + "&token=" + token + "&roleId=" + roleId
            );
            LogUtil.info("url===" + "https://www.school-portal.example/html/app/cloud/qiandaotongji-list.jsp?userId=" + userId + "&source=" + source
                    + "&token=***" + "&roleId=" + roleId
            );
        } else if (flag.equals("5")) {
            webView.loadUrl("https://www.school-portal.example/app/word2.html?id=" + itemId
                            + "&userId=" + userId + "&source=" + source
                            + "&token=" + token + "&roleId=" + roleId
            );
            LogUtil.info("url===" + "https://www.school-portal.example/app/word2.html?id=" + itemId
                    + "&userId=" + userId + "&source=" + source
                    + "&token=***" + "&roleId=" + roleId
            );
        }





        // Drives the progress bar: it is shown when a page starts and hidden when the page
        // finishes or fails.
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
                // Only the flag "2" page supplies the header text; the other flags keep the fixed
                // titles set above.
                if (flag.equals("2")) {
                    headName.setText(view.getTitle());
                }


            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Hiding the bar here keeps it from staying visible after a failed load.
                progressBar.setVisibility(View.GONE);
                //可以做出错时的工作，当然也可以不做
            }
        });

        //加载网页Title，通过这个回调
        webView.setWebChromeClient(new WebChromeClient() {
            // A title can arrive before onPageFinished, so flag "2" gets its header updated early;
            // onPageFinished sets it again from view.getTitle().
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.info("webView的title===" + title);
                if (flag.equals("2")) {
                    headName.setText(title);
                }

            }
        });



        /**
         * 状态切换
         * 正常布局状态
         * 无网络状态
         * 加载中状态（显示动画）
         * 错误状态（重试）
         * 空状态（重试）
         * webView
         */
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);

        // 状态添加监听（重试、重新加载会触发此回调）
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            // Retry taps only show a toast; the page itself is reloaded by onNetChanged when the
            // network comes back.
            @Override
            public void onReload(View v) {
                //在这里处理网络加载失败后的点击事件
                ToastUtil.show(OperationFile.this, "点击重试");
            }
        });

        // 正常布局状态
        loadingLayout.setStatus(LoadingLayout.Success);
    }


    @Override
    protected void initData() {

    }

    /**
     * 网络ok时做的事情
     */
    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Reloads the page for the current flag with the same URLs as initViews, built from the
        // saved fields, then sets the layout back to Success to clear the No_Network state set by
        // onNetDisconnected. A change to any URL has to be made both here and in initViews.
        if (flag.equals("1")) {
            webView.loadUrl("https://www.school-portal.example/html/app/cloud/stat.jsp?userId=" + userId + "&source=" + source
                            + "&token=" + token + "&roleId=" + roleId
            );
            LogUtil.info("url===" + "https://www.school-portal.example/html/app/cloud/stat.jsp?userId=" + userId + "&source=" + source
                    + "&token=***" + "&roleId=" + roleId
            );
        } else if (flag.equals("2")) {
            webView.loadUrl("https://www.school-portal.example/html/app/cloud/rencai-list.jsp?userId=" + userId + "&source=" + source
                            + "&token=" + token + "&schId=" + schoolId + "&roleId=" + roleId
            );
            LogUtil.info("url===" + "https://www.school-portal.example/html/app/cloud/stat.jsp?userId=" + userId + "&source=" + source
                    + "&token=***" + "schId=" + schoolId + "&roleId=" + roleId
            );
        } else if (flag.equals("3")) {
            webView.loadUrl("https://www.school-portal.example/html/app/cloud/stu-qiandaotongji-list.jsp?userId=" + userId + "&source=" + source
                            + "&token=" + token + "&roleId=" + roleId
            );
            LogUtil.info("url===" + "https://www.school-portal.example/html/app/cloud/stu-qiandaotongji-list.jsp?userId=" + userId + "&source=" + source
                    + "&token=***" + "&roleId=" + roleId
            );
        } else if (flag.equals("4")) {
            webView.loadUrl("https://www.school-portal.example/html/app/cloud/qiandaotongji-list.jsp?userId=" + userId + "&source=" + source
                            + "&token=" + token + "&roleId=" + roleId
            );
            LogUtil.info("url===" + "https://www.school-portal.example/html/app/cloud/qiandaotongji-list.jsp?userId=" + userId + "&source=" + source
                    + "&token=***" + "&roleId=" + roleId
            );
        } else if (flag.equals("5")) {
            webView.loadUrl("https://www.school-portal.example/app/word2.html?id=" + itemId
                            + "&userId=" + userId + "&source=" + source
                            + "&token=" + token + "&roleId=" + roleId
            );
            LogUtil.info("url===" + "https://www.school-portal.example/app/word2.html?id=" + itemId
                    + "&userId=" + userId + "&source=" + source
                    + "&token=***" + "&roleId=" + roleId
            );
        }
        // 恢复正常布局状态
        loadingLayout.setStatus(LoadingLayout.Success);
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
        switch (v.getId()) {
            case R.id.head_left:
                // Only flag "2" steps back through web history from the header button, matching
                // its in-page navigation; the other flags close the screen at once.
                if (flag.equals("1")) {
                    finish();
                } else if (flag.equals("2")) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        LogUtil.info("执行了webView的goback");
                    } else {
                        finish();
                        LogUtil.info("执行了finishi");
                    }
                } else if (flag.equals("3")) {
                    finish();
                } else if (flag.equals("4")) {
                    finish();
                } else if (flag.equals("5")) {
                    finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 安卓手机实现回退，不退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key goes back one page and the event is consumed
        // by returning true; otherwise it goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
