/*
 * Lets a student pick a teacher and send them a question. Tapping the teacher row calls
 * ServerApi.queryTeacher, and a 1157 result builds a dialog listing teacher names. Choosing a name
 * shows it in teacherNameView and keeps the id in teacherId. The header's right button checks that
 * a teacher name and the question text are both present and sends them with addTeaFeedback. A 1158
 * success finishes the screen. Results reach onSuccess2, onFailure and onError2 because initViews
 * registers this activity with presenter.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.two;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hss01248.dialog.StyledDialog;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.StudentSideAddProblemTNameData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;

public class StudentSideQAAddRequest extends BaseActivity implements View.OnClickListener, ApiListener {

    /* 顶部 左标题 标题1 标题2 */
    private RelativeLayout headLeftLayout;
    private RelativeLayout headRightLayout;
    private ImageView headLeftImage;
    private TextView headTitle;
    private TextView headRightText;

    /**
     * Read from the "flag" extra in initViews and only logged.
     */
    private String flag;

    /* view */
    private LoadingLayout loadingView;
    private LinearLayout teacherLayout;// 老师选择布局
    private TextView teacherNameView;// 老师名字
    private EditText problemInput;//输入问题
    /**
     * Set only when a name is chosen in the teacher dialog; before that it holds the int default
     * of 0.
     */
    private int teacherId;// 老师id
    /**
     * Replaced by each 1157 result, and the dialog's adapter is built over it.
     */
    private ArrayList<StudentSideAddProblemTNameData.ResultBody> teachers;
    private BaseListAdapter<StudentSideAddProblemTNameData.ResultBody> teacherAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentside_qa_addrequest);
    }

    @Override
    protected void initViews() {
        // getExtras() must be non-null here. StudentSideQA starts this screen with a "flag" extra,
        // so extras exist on that path.
        flag = getIntent().getExtras().getString("flag");
        LogUtil.info("接收到的flag的值是---" + flag);
        // Registering here routes presenter results to this activity's onSuccess2, onFailure and
        // onError2; without it this screen would get no answers.
        presenter.setOnCallbackListener(this);

        /* 顶部 头部 */
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headRightLayout = (RelativeLayout) findViewById(R.id.head_right);
        headRightLayout.setOnClickListener(this);

        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headRightText = (TextView) findViewById(R.id.head_right_text);
        headRightText.setVisibility(View.VISIBLE);

        headTitle = (TextView) findViewById(R.id.head_name);
        headTitle.setText("添加问题");

        teacherLayout = (LinearLayout) findViewById(R.id.linearLayout);
        teacherLayout.setOnClickListener(this);
        teacherNameView = (TextView) findViewById(R.id.teacherName);

        problemInput = (EditText) findViewById(R.id.editText);

        // loading
        loadingView = (LoadingLayout) this.findViewById(R.id.loadingEmpty);
        loadingView.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.showToast(StudentSideQAAddRequest.this, "点击重试");
            }
        });
        // Starts in the success state because this screen loads nothing when it opens.
        loadingView.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // A network change reruns initViews. That finds the views again, registers with presenter
        // again and sets the loading view back to Success, which clears a No_Network state left by
        // onNetDisconnected.
        initViews();
    }

    @Override
    protected void onNetDisconnected() {
        loadingView.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1157:
                // Parses the whole result into teacher entries.
                teachers = JsonUtils.fromJsonList(result, StudentSideAddProblemTNameData.ResultBody.class);
                // Each successful fetch builds a new adapter and dialog. An empty list only shows
                // a toast and leaves any earlier choice as it was.
                if (teachers.size() > 0) {
                    teacherAdapter = new BaseListAdapter<StudentSideAddProblemTNameData.ResultBody>(teachers, R.layout.popup_listview_item) {
                        @Override
                        public void convert(CommonViewHolder holder, StudentSideAddProblemTNameData.ResultBody item) {
                            holder.setText(R.id.item, item.getTeacherName());
                        }
                    };


                    final ViewGroup dialogView = (ViewGroup) View.inflate(this, R.layout.styledialog_choice1, null);
                    final ListView listView = (ListView) dialogView.findViewById(R.id.listView);
                    TextView cancelView = (TextView) dialogView.findViewById(R.id.cancle);
                    listView.setAdapter(teacherAdapter);
                    // The dialog is shown right away; the cancel and item listeners below both
                    // close it through this reference.
                    final Dialog dialog = StyledDialog.buildCustom(dialogView, Gravity.CENTER)
                            .setCancelable(true, true)
                            .show();
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reads the entry at the tapped position and keeps both the shown name
                            // and the id that is sent on submit.
                            StudentSideAddProblemTNameData.ResultBody item = teacherAdapter.getItem(position);
                            teacherNameView.setText(item.getTeacherName());
                            teacherId = item.getTeacherId();
                            LogUtil.info("获得的teacherId==" + teacherId);
                            dialog.dismiss();
                        }
                    });
                } else {
                    LogUtil.info("集合的长度小于0");
                    ToastUtil.showToast(this, "暂无教师信息");
                }
                break;
            case 1158:
                // Finishing returns to StudentSideQA, whose onResume reloads page 1 so the new
                // question appears there.
                MessageUtil.showMessage(this, "添加成功");
                finish();
                break;
        }

    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1157:
                LogUtil.info("获得老师的名字---错误==" + errorCode);
                LogUtil.info("获得老师的名字---错误==" + msg);
                // The teacher list is not cached, so after a failure the student can tap the row
                // again to refetch it.
                MessageUtil.showMessage(this, msg);
                break;
            case 1158:
                LogUtil.info("添加问题---错误==" + errorCode);
                LogUtil.info("添加问题---错误==" + msg);
                MessageUtil.showMessage(this, msg);
                break;

        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1157:
                LogUtil.info("获得老师的名字---网络错误");
                showNoNetToast();
                break;
            case 1158:
                LogUtil.info("添加问题--网络错误");
                showNoNetToast();
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLayout:
                // The teacher list is fetched again on every tap, and each result opens a fresh
                // dialog.
                ServerApi.queryTeacher(presenter);
                break;
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                // Whether a teacher was chosen is judged by the name view, which in this code is
                // set only by a pick in the teacher dialog.
                if (teacherNameView.getText().toString().equals("")) {
                    MessageUtil.showMessage(this, "请选择老师");
                } else if (problemInput.getText().toString().equals("")) {
                    MessageUtil.showMessage(this, "您还没有输入问题");
                } else {
                    // The question text is sent as typed and teacherId as a decimal string; the
                    // wait dialog covers the screen until the result arrives.
                    ServerApi.addTeaFeedback(problemInput.getText().toString(), String.valueOf(teacherId), presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
        }

    }
}
