/*
 * Shows one exam score record and its class statistics for the id passed in the "itemId" extra.
 * initData, and onNetChanged after a reconnect, send two requests with that id: one for the record
 * and one for the analysis. onSuccess2 tells the replies apart by request code. Under 1310 it maps
 * the record's coded fields to labels and sets loadingLayout to Success; under 1311 it only fills
 * the five statistics views. Only the 1310 reply drives loadingLayout on failure or no network. A
 * 1311 failure is just logged, and its no-network case only shows a toast.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.three;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.ResultsExaminationDFenXiEntity;
import com.welnoto.dtcollegestu.entity.ResultsExaminationDetailEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class ResultsExaminationDetial extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    private RelativeLayout backLayout;
    private TextView headName;
    private ImageView headLeftImage;
    private LoadingLayout loadingLayout;
    /**
     * Read once in initViews and reused by both requests in initData and again by onNetChanged.
     */
    private String itemId;
    private TextView studentName,studentWorkNo,courseName,score,credit,gradePoint,makeupText,statusText,courseTypeText,examTypeText;
    private TextView totalPeople,rank,maxScore,minScore,avgScore;
@Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results_examination_detail);
    }

    @Override
    protected void initViews() {
        // Needs the extras bundle to be present, with "itemId" stored as a String by the caller.
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId====="+itemId);
        presenter.setOnCallbackListener(this);
        backLayout = (RelativeLayout)findViewById(R.id.head_left);
        backLayout.setOnClickListener(this);
        headLeftImage = (ImageView)findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView)findViewById(R.id.head_name);
        headName.setText("详情");
        studentName = (TextView)findViewById(R.id.studentName);
        studentWorkNo = (TextView)findViewById(R.id.studentWorkNo);
        courseName = (TextView)findViewById(R.id.kechengName);
        score = (TextView)findViewById(R.id.chengji);
        credit = (TextView)findViewById(R.id.xuefen);
        gradePoint = (TextView)findViewById(R.id.jidian);
        makeupText = (TextView)findViewById(R.id.ifBuKao);
        statusText = (TextView)findViewById(R.id.zhuangTai);
        courseTypeText = (TextView)findViewById(R.id.kechengType);
        examTypeText = (TextView)findViewById(R.id.kaoshiType);
        totalPeople = (TextView)findViewById(R.id.zongrenNum);
        rank = (TextView)findViewById(R.id.paiMing);
        maxScore = (TextView)findViewById(R.id.zuigaoFen);
        minScore = (TextView)findViewById(R.id.zuidiFen);
        avgScore = (TextView)findViewById(R.id.pingjunFen);
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        // Reload only shows a toast; neither request is sent again from here.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(ResultsExaminationDetial.this, "点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests go out back to back. Each reply case writes only its own views, so the
        // record and the statistics can fill in independently.
        ServerApi.queryOneIscore(itemId,presenter);
        showLoadingDialog("请稍等...").show();
        ServerApi.queryScoreAnalysis(itemId,presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Resends the same pair as initData, so both halves of the screen are refreshed after a
        // reconnect.
        ServerApi.queryOneIscore(itemId,presenter);
        showLoadingDialog("请稍等...").show();
        ServerApi.queryScoreAnalysis(itemId,presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);//无网络
    }

    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1310://考试成绩详情
                // The whole response body is parsed into the detail entity; its getters are used
                // as strings below.
                ResultsExaminationDetailEntity examDetailData = JsonUtils.fromJson(response, ResultsExaminationDetailEntity.class);
                studentName.setText(examDetailData.getStuname());
                studentWorkNo.setText("学号："+examDetailData.getStunum());
                courseName.setText(examDetailData.getCoursename());
                score.setText(examDetailData.getScore());
                gradePoint.setText(examDetailData.getGradepoint());
                credit.setText(examDetailData.getExamcredit());
                // "0" clears the view and "1" shows the yes marker; any other value leaves the
                // view's earlier text in place.
                if(examDetailData.getIsmakeupexam().equals("0")){
                    makeupText.setText("");
                }else if (examDetailData.getIsmakeupexam().equals("1")){
                    makeupText.setText("是");
                }
                // For example, ispass "1" shows the fail label. Unlike the other fields, an
                // unknown value clears the view here.
                if(examDetailData.getIspass().equals("0")){//0是及格，1是不及格
                    statusText.setText("及格");
                }else if(examDetailData.getIspass().equals("1")){
                    statusText.setText("不及格");
                }else {
                    statusText.setText("");
                }
                // Three course type codes, 0 to 2, each map to a label; any other code leaves the
                // view's text unchanged.
                if(examDetailData.getCoursetype().equals("0")){//课程类型
                    courseTypeText.setText("必修");
                }else if(examDetailData.getCoursetype().equals("1")){
                    courseTypeText.setText("选修");
                }else if (examDetailData.getCoursetype().equals("2")){
                    courseTypeText.setText("尔雅");
                }
                // Codes 0 and 1 map to the two exam type labels; other codes leave the text
                // unchanged.
                if(examDetailData.getExamtype().equals("0")){//考试类型
                    examTypeText.setText("正式考试");
                }else if (examDetailData.getExamtype().equals("1")){
                    examTypeText.setText("平时考试");
                }
                // Only the record reply moves loadingLayout to Success; the analysis reply never
                // changes the loading state.
                loadingLayout.setStatus(LoadingLayout.Success);//成功
                break;
            case 1311:
                ResultsExaminationDFenXiEntity analysisData = JsonUtils.fromJson(response, ResultsExaminationDFenXiEntity.class);
                // The total count comes from getMaxPeople and the rank from getMC.
                totalPeople.setText(analysisData.getMaxPeople());
                maxScore.setText(analysisData.getMaxScore());
                minScore.setText(analysisData.getMinScore());
                rank.setText(analysisData.getMC());
                avgScore.setText(analysisData.getAvgScore());
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1310:
                LogUtil.info("详情错误---"+errorCode);
                LogUtil.info("详情错误---"+msg);
                // Only a failed record request shows the Error state on loadingLayout.
                loadingLayout.setStatus(LoadingLayout.Error);//错误
                break;
            // An analysis failure is only logged; the statistics views keep whatever text they
            // had, and the loading state is not changed.
            case 1311:
                LogUtil.info("考试分析---"+errorCode);
                LogUtil.info("考试分析---"+msg);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode){
            case 1310:
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
            // For the analysis request, no network only shows a toast and leaves loadingLayout as
            // it is.
            case 1311:
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The header's back area closes the detail screen.
            case R.id.head_left:
                finish();
                break;
        }
    }
}
