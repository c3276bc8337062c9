/*
 * Shows the signed-in student's exam scores as a list. initData sends one score query keyed by the
 * user's workNo through presenter, and onNetChanged sends it again after a reconnect. The reply
 * comes back to onSuccess2, onFailure or onError2 under request code 1095. Those callbacks either
 * fill listView or switch loadingLayout to Empty, Error or No_Network. Each row's detail button
 * opens ResultsExaminationDetial with that row's id under the "itemId" extra. All callbacks write
 * to views that initViews looks up.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.three;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.StudentExaminationData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultsExamination extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    private RelativeLayout backLayout;
    private ImageView headLeftImage;
    private TextView headName;
    private LoadingLayout loadingLayout;
    /**
     * Replaced as a whole by each successful reply; rows from earlier replies are not merged in.
     */
    private List<StudentExaminationData> examList;
private ListView listView;

    private BaseListAdapter<StudentExaminationData> adapter;
    /**
     * Read once in initData and reused by onNetChanged, so a resend asks for the same user's
     * scores.
     */
    String workNo;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews finds its views by id, so it needs this layout set first.
        setContentView(R.layout.activity_studentside_resultmanager);
    }

    @Override
    protected void initViews() {
        // Makes this activity the listener for presenter; every request below passes presenter, so
        // their replies reach the callbacks in this class.
        presenter.setOnCallbackListener(this);
        backLayout = (RelativeLayout)findViewById(R.id.head_left);
        backLayout.setOnClickListener(this);
        headLeftImage = (ImageView)findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView)findViewById(R.id.head_name);
        headName.setText("考试成绩");
        listView = (ListView) findViewById(R.id.listView);
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        // Tapping reload on loadingLayout only shows a toast; no request is sent from here.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(ResultsExamination.this, "点击重试");
            }
        });
    }

    @Override
    protected void initData() {
        workNo = MainApplication.instance.getUserInfo().getWorkNo();
        LogUtil.info("考试成绩---workNo======"+workNo);
        // pageNumber is reset to 1 before each request, so a reload after a network change sends
        // the same query as the first load.
        pageNumber = 1;
        // Sends page 1 and 10000 as strings along with workNo; the reply is handled in onSuccess2,
        // onFailure or onError2.
        ServerApi.queryStuIscorePage(pageNumber+"",String.valueOf(10000),workNo,presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        pageNumber = 1;
        // Same query as initData, so after a reconnect the list is rebuilt from a fresh first
        // page.
        ServerApi.queryStuIscorePage(pageNumber+"",String.valueOf(10000),workNo,presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);//无网络
    }

    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1095://学生考试成绩
                JSONObject jsonObject = new JSONObject(response);
                // Reads the "datas" field as text and parses it with a TypeToken, so the list
                // keeps StudentExaminationData as its element type.
                examList = getGson().fromJson(jsonObject.optString("datas"), new com.google.gson.reflect.TypeToken<List<StudentExaminationData>>() {
                }.getType());
                // Both a null result and an empty list fall to the else branch and show the Empty
                // state instead of a list.
                if (examList != null && examList.size() > 0) {//有数据
                    // A new adapter is built for every successful reply and replaces the one on
                    // listView.
                    adapter = new BaseListAdapter<StudentExaminationData>((ArrayList<StudentExaminationData>) examList, R.layout.item_student_chengji) {
                        @Override
                        public void convert(CommonViewHolder holder, StudentExaminationData item) {
                            // Holds the row's own item so the click listener below opens the
                            // record for the row that was tapped.
                            final StudentExaminationData data = item;
                            holder.setText(R.id.teacherName, item.getTeacName());
                            holder.setText(R.id.kechengName, item.getCoursename());
                            holder.setText(R.id.chengji, item.getScore());
                            holder.setOnClickListener(R.id.detail, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ResultsExamination.this, ResultsExaminationDetial.class);
                                    // ResultsExaminationDetial reads this with getString under the
                                    // same key, so the key and the value's type must stay in step
                                    // with that screen.
                                    intent.putExtra("itemId",data.getId());
                                    LogUtil.info("传递的itemId==="+data.getId());
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    listView.setAdapter(adapter);
                    loadingLayout.setStatus(LoadingLayout.Success);//成功
                } else {
                    LogUtil.info("集合小于0，没有数据");
                    loadingLayout.setStatus(LoadingLayout.Empty);//无数据
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        // Only request code 1095 is handled; failures under any other code do nothing here.
        switch (requestCode) {
            case 1095:
                LogUtil.info("学生考试成绩--错误"+msg);
                LogUtil.info("学生考试成绩--错误"+errorCode);
                loadingLayout.setStatus(LoadingLayout.Error);//错误
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode){
            case 1095:
                LogUtil.info("学生考试成绩--没有网络");
                // Shows a toast and also switches the page to the No_Network state.
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The header's back area closes the screen.
            case R.id.head_left:
                finish();
                break;
        }
    }
}
