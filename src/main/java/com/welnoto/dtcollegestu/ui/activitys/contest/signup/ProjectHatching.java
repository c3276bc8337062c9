/*
 * Shows a contest's project-incubation text for the match id passed in the intent extra "iddd".
 * initViews reads the id and sets up the header, the content TextView and the LoadingLayout's
 * retry listener. initData and onNetChanged each send querySingleMatch and open a loading dialog.
 * The three result callbacks act only on protocol 1003. They render the projectBreeder field as
 * HTML, or switch the LoadingLayout to Empty, Error or No_Network.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest.signup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.MatchInfoEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class ProjectHatching extends BaseActivity implements View.OnClickListener {

    /**
     * Set by ProjectHatching_ViewBinding from the view with id loadingEmpty. initViews needs it
     * non-null to attach the retry listener.
     */
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;
    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headTitle;
    private TextView contentText;
    /**
     * Holds the match id from the intent. It is reused for the first request and for every resend
     * after a network change.
     */
    private String  itemId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_porpose);
    }

    @Override
    protected void initViews() {
        // The intent must carry extras: getExtras() is null otherwise and this throws. An absent
        // "iddd" key leaves itemId null.
        itemId = getIntent().getExtras().getString("iddd");
        LogUtil.info("传递过来的itemID=="+itemId);

        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headTitle = (TextView) findViewById(R.id.head_name);
        headTitle.setText("项目孵化");
        contentText = (TextView) findViewById(R.id.text);

        // Retry only raises a toast. Nothing here sends the query again.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(ProjectHatching.this,"点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.querySingleMatch(itemId, presenter);
        showLoadingDialog("").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Every network change repeats the full request and opens a new loading dialog.
        ServerApi.querySingleMatch(itemId, presenter);
        showLoadingDialog("").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network); // no network
    }

    @Override
    public void onSuccess2(String result, int protocol) throws JSONException {
        // Only protocol 1003 has a case. Other values leave the screen as it was.
        switch (protocol) {
            case 1003:
                MatchInfoEntity matchInfoEntity = JsonUtils.fromJson(result, MatchInfoEntity.class);
                String projectBreeder = matchInfoEntity.getProjectBreeder();
                // Null or "" selects Empty. A string of spaces counts as content, so it reaches
                // Success with an empty-looking page.
                if(projectBreeder != null && !projectBreeder.equals("")){
                    // The text is read as HTML, so tags become styling and are not shown as text.
                    contentText.setText(Html.fromHtml(projectBreeder));
                    loadingLayout.setStatus(LoadingLayout.Success); // success
                }else{
                    LogUtil.info("项目孵化---是空的");
                    loadingLayout.setStatus(LoadingLayout.Empty); // empty
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int protocol) throws JSONException {
        switch (protocol) {
            case 1003:
                LogUtil.info("项目孵化--失败"+errorCode);
                LogUtil.info("项目孵化--失败"+msg);
                // A failure reported by the server sets Error. Network failures are handled
                // separately in onError2.
                loadingLayout.setStatus(LoadingLayout.Error); // error
                break;
        }
    }

    @Override
    public void onError2(int protocol) {
        switch (protocol) {
            case 1003:
                LogUtil.info("项目孵化--网络失败");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network); // no network
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_left:
                finish();
                break;
            default:
                break;
        }
    }
}
