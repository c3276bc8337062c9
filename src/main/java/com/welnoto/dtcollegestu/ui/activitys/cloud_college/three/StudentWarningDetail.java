/*
 * Loads one academic warning by the id passed in as "StudentWarningId" and shows its student,
 * term, course, exam result, total credit, type, level and complaint state. onResume, initData and
 * a network change all send the same queryOneWStudyWarning request. The reply returns to
 * onSuccess2, onFailure or onError2 under requestCode 1308. The parsed warning is kept in a field,
 * and the avatar, message and complaint buttons read its ids, so they do nothing until it has
 * loaded.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.three;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.StudentWarningData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

/**
 * 学业预警的学生端详情页面
 */
public class StudentWarningDetail extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    //布局中的控件
    private RelativeLayout headLeftLayout;//左侧图标的整个布局
    private ImageView headLeftImage;//左侧图标
    private TextView headName;//标题名字
    private LoadingLayout loadingLayout;//布局状态的显示
    private String warningId;//用于保存点击的item关联的预警的id
    /**
     * Stays null until the first 1308 success. onClick checks it before any of its getters are
     * used.
     */
    StudentWarningData warning;
    private ImageView headAvatar;//头像
    private TextView studentNameText;//名字
    private TextView termText;//学期
    private TextView courseText;//预警课程
    private LinearLayout studentFeedbackLayout;//学生反馈按钮整片区域
    private LinearLayout parentFeedbackLayout;//家长反馈整片区域
    private ImageView parentFeedbackIcon;//根据是否为空改变样式的图标改变效果
    private TextView examResultText;//考试成绩
    private TextView scoreText;//总学分
    private TextView warningTypeText;//预警类型
    private TextView warningLevelText;//警告级别

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolwarning_detial_student);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the complaint icon after returning from
        // WarningComplaints, where a complaint may just have been sent.
        ServerApi.queryOneWStudyWarning(warningId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void initViews() {
        // The intent must carry an extras bundle, or getExtras() returns null and this line
        // throws. If the bundle lacks the key, the id is null, and every later query sends that
        // null.
        warningId = getIntent().getExtras().getString("StudentWarningId");
        LogUtil.info("接收到的itemId===" + warningId);
        presenter.setOnCallbackListener(this);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("学业预警");
        headAvatar = (ImageView) findViewById(R.id.headImage);
        headAvatar.setOnClickListener(this);
        studentNameText = (TextView) findViewById(R.id.studentName);
        termText = (TextView) findViewById(R.id.studentClass);
        // The term and course texts reuse the layout ids studentClass and studentWorkNo.
        courseText = (TextView) findViewById(R.id.studentWorkNo);
        studentFeedbackLayout = (LinearLayout) findViewById(R.id.studentFeedBackLinear);
        studentFeedbackLayout.setOnClickListener(this);
        parentFeedbackLayout = (LinearLayout) findViewById(R.id.parentFeedBackLinear);
        parentFeedbackLayout.setOnClickListener(this);
        parentFeedbackIcon = (ImageView) findViewById(R.id.parentFeekBack);
        examResultText = (TextView) findViewById(R.id.kaoshiResults);
        scoreText = (TextView) findViewById(R.id.xuefen);
        warningTypeText = (TextView) findViewById(R.id.warningType);
        warningLevelText = (TextView) findViewById(R.id.warningLevel);
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(StudentWarningDetail.this, "点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.queryOneWStudyWarning(warningId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        ServerApi.queryOneWStudyWarning(warningId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }
    @Override
    public void onSuccess2(String resultJson, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1308://学生端学业预警详情
                // The whole reply body is parsed as one StudentWarningData, unlike the list
                // screen, which reads a "datas" array. The views are filled only after this parse.
                warning = JsonUtils.fromJson(resultJson, StudentWarningData.class);
                //设置布局文字
                headAvatar.setImageResource(R.drawable.default_avatar);
                studentNameText.setText(warning.getStuName());
                termText.setText("学期：" + warning.getTeam());
                courseText.setText("预警课程：" + warning.getCourse());
                examResultText.setText("考试成绩：" + warning.getExamResult());
                scoreText.setText("总学分：" + warning.getSumScore());
                warningTypeText.setText("预警类型："+warning.getWarType());
                warningLevelText.setText("预警级别："+warning.getWarLevel());
                //判断申述的内容是否为""
                if ("".equals(warning.getStuBack()) || warning.getStuBack() == null) {
                    parentFeedbackIcon.setImageResource(R.drawable.warning_student_complaints_no);
                } else {
                    parentFeedbackIcon.setImageResource(R.drawable.warning_student_complaints_yes);
                }
                loadingLayout.setStatus(LoadingLayout.Success);
                break;
            default:
                break;
        }
    }
    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1308://学业预警详情---错误
                LogUtil.info("详情请求失败---" + errorCode);
                LogUtil.info("详情请求失败---" + msg);
                // The warning field keeps the last successful result, so the buttons still work
                // after a later reload fails.
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1308://学业预警详情---没有网络
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Until a detail has loaded, only the back button acts, because the other three cases all
        // dereference warning.
        if (warning == null && view.getId() != R.id.head_left) {
            return;
        }
        switch (view.getId()) {
            case R.id.headImage://点击头像跳转到“学生个人主页”
                Intent iHome = new Intent(this, HomepageStudent.class);
                iHome.putExtra("createId", warning.getStuId());
                startActivity(iHome);
                break;
            case R.id.studentFeedBackLinear://学生反馈按钮
                final Intent studentMessage = new Intent(this, WarningMessage.class);
                studentMessage.putExtra("warId", warning.getId());
                startActivity(studentMessage);
                break;
            case R.id.parentFeedBackLinear://预警申诉
                final Intent parentMessage = new Intent(this, WarningComplaints.class);
                // This is the stuBack from the last successful load. If a complaint has already
                // been sent, WarningComplaints shows it instead of the send form.
                parentMessage.putExtra("stuBack", warning.getStuBack());
                parentMessage.putExtra("itemId", warning.getId());
                startActivity(parentMessage);
                break;
            case R.id.head_left:
                finish();
                break;
            default:
                break;
        }
    }
}
