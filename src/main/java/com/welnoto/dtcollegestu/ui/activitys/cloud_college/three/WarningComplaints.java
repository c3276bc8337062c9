/*
 * Lets a student send a complaint text for one warning, or view the one already sent. The warning
 * id and any sent text arrive as "itemId" and "stuBack". When stuBack is non-empty, the send and
 * cancel buttons are hidden and the text is shown. Sending calls updWStudyWarning. A 1304 success
 * shows a toast and closes the screen; a failure or no-network reply leaves the typed text in
 * place for another try.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.three;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

/**
 * 学生端预警申诉页面
 */
public class WarningComplaints extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    //布局控件
    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headName;
    private LinearLayout containButtonLayout;
    private EditText complaintEdit;
    private Button cancelBtn;
    private Button sendBtn;
    private LoadingLayout loadingLayout;
    /**
     * A null or empty value means no complaint has been sent yet, which is the case that shows the
     * send and cancel buttons.
     */
    private String stuBack;//从上个页面接收到的学生申述的内容
    private String itemId;//从上个页面接收到的预警的id

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_complaints_studentside);
    }

    @Override
    protected void initViews() {
        // Both extras are read through getExtras(), so the screen must be started with an extras
        // bundle; the list and detail screens both supply "itemId" and "stuBack".
        itemId = getIntent().getExtras().getString("itemId");
        stuBack = getIntent().getExtras().getString("stuBack");
        LogUtil.info("接收到的学生申述的内容====" + stuBack);
        LogUtil.info("接收到的itemId====" + itemId);

        presenter.setOnCallbackListener(this);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("预警申诉");
        containButtonLayout = (LinearLayout) findViewById(R.id.containButtonLinear);
        cancelBtn = (Button) findViewById(R.id.cancleBtn);
        cancelBtn.setOnClickListener(this);
        sendBtn = (Button) findViewById(R.id.sendBtn);
        sendBtn.setOnClickListener(this);
        complaintEdit = (EditText) findViewById(R.id.complaintsText);
        //判断如果学生申述内容存在的话，就隐藏按钮，禁止修改
        if (!"".equals(stuBack) && stuBack != null) {
            containButtonLayout.setVisibility(View.GONE);
            complaintEdit.setText(stuBack);
        } else {
            containButtonLayout.setVisibility(View.VISIBLE);
        }
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(WarningComplaints.this, "点击重试");
            }
        });
        // No request is made when the screen opens, so the loading layout is switched straight to
        // Success to show the form.
        loadingLayout.setStatus(LoadingLayout.Success);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Reruns initViews, which reads the extras again, re-registers the listeners and reapplies
        // stuBack. A sent text is put back into the box; when stuBack is empty, the typed text is
        // left as it is.
        initViews();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String resultJson, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1304://发送申诉内容
                ToastUtil.show(this, "申诉发送成功");
                // Closing returns to the caller. Both the list and detail screens refetch in
                // onResume, so they show the new complaint state.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1304:
                LogUtil.info("发送失败---" + errorCode);
                LogUtil.info("发送失败---" + msg);
                // The toast shows msg. errorCode goes only to the log.
                ToastUtil.show(this, msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1304:
                showNoNetToast();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancleBtn://点击取消按钮
                complaintEdit.setText("");
                finish();
                break;
            case R.id.sendBtn:
                //进行判断处理
                if ("".equals(complaintEdit.getText().toString())) {//编辑框无内容
                    ToastUtil.show(this, "您还没有输入申诉内容哦");
                } else {
                    // The typed text is sent unchanged, together with the warning id received as
                    // "itemId".
                    ServerApi.updWStudyWarning(itemId, complaintEdit.getText().toString(), presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
            case R.id.head_left:
                finish();
                break;
            default:
                break;
        }
    }

}
