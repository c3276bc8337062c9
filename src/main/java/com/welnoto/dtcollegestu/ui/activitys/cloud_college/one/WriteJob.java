/*
 * Loads one homework by its id, shows its name, content, comment and the saved answer, and submits
 * the edited answer. Both requests go through presenter with this activity as listener, and
 * onSuccess2 and onFailure tell them apart by request code. A load failure turns the loading
 * layout to its error state, whose reload repeats the same query.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.TaskAndOperationData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

/**
 * 写作业: shows one homework ("zyId") with the student's answer so far and submits the answer.
 * "ifWork" "0" (not written yet) titles it 写作业, "1" 查看作业. 1281 loads the task, 1279 answers
 * the submit.
 */
public class WriteJob extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    private TextView headName;
    private TextView taskNameText;
    private TextView taskContentText;
    private TextView commentDesText;
    private EditText answerInput;
    private LoadingLayout loadingLayout;
    /**
     * Homework id taken from the launch extras; the same id is used to load and to submit.
     */
    private String zyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_job);
    }

    @Override
    protected void initViews() {
        // The launch intent must carry an extras bundle with "zyId"; without extras getExtras()
        // returns null and this line throws.
        zyId = getIntent().getExtras().getString("zyId");
        presenter.setOnCallbackListener(this);
        RelativeLayout headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        ImageView headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        // Any value other than "1", a missing extra included, gives the title 写作业.
        headName.setText("1".equals(getIntent().getExtras().getString("ifWork")) ? "查看作业" : "写作业");
        RelativeLayout headRight = (RelativeLayout) findViewById(R.id.head_right);
        headRight.setOnClickListener(this);
        TextView headRightText = (TextView) findViewById(R.id.head_right_text);
        headRightText.setText("提交");
        headRightText.setVisibility(View.VISIBLE);
        taskNameText = (TextView) findViewById(R.id.taskName);
        taskContentText = (TextView) findViewById(R.id.taskContent);
        commentDesText = (TextView) findViewById(R.id.commentDes);
        answerInput = (EditText) findViewById(R.id.editText);
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        // Reload repeats the initial query, whose answer arrives again as request code 1281.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ServerApi.queryTaskObjById(zyId, presenter);
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.queryTaskObjById(zyId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
    }

    @Override
    protected void onNetDisconnected() {
        // Losing the network switches the layout to its no-network view, which offers the reload
        // above.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1281:
                TaskAndOperationData task = JsonUtils.fromJson(result, TaskAndOperationData.class);
                taskNameText.setText(task.getTaskName());
                taskContentText.setText(task.getTaskContent());
                commentDesText.setText(task.getCommentDes());
                // The saved answer prefills the editor, so submitting again sends the edited text.
                answerInput.setText(task.getComment());
                loadingLayout.setStatus(LoadingLayout.Success);
                break;
            case 1279:
                ToastUtil.show(this, "提交成功");
                // The screen closes only after the server accepts the answer.
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1281:
                // A load failure shows the error view with reload.
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            case 1279:
                // A submit failure shows the server's message and keeps the screen, so the typed
                // answer is not lost.
                ToastUtil.show(this, msg);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        // A network-level failure of either request only shows a toast; the loading layout is not
        // changed.
        showNoNetToast();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                // Only an exactly empty answer is refused; whitespace alone is submitted.
                if (answerInput.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写作业内容");
                } else {
                    // Sends the id, the answer text, an empty string and "1"; the result arrives
                    // as request code 1279.
                    ServerApi.updTaskObjByStu(zyId, answerInput.getText().toString(), "", "1", presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
        }
    }
}
