/*
 * Profile page for the user whose id arrives in the intent extra "createId". It loads that profile
 * with its own form POST in onCreate and again in every onResume. Because Android calls onResume
 * right after onCreate, the first open sends two requests. The reply fills one shared set of
 * views, with a teacher layout for roleId "1" and a student layout for roleId "2". The edit icon
 * appears, and opens PersonalInformation, only when the profile belongs to the signed-in user.
 */
package com.welnoto.dtcollegestu.ui.activitys.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ParamFactory;
import com.welnoto.dtcollegestu.api.ProgressCallback;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.MyDataTwo;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;

import org.json.JSONException;

public class HomepageStudent extends Activity implements View.OnClickListener {
    private ImageView backImage;
    private ImageView editImage;
    private CircleImageView headImage;
    private TextView nickName;
    private TextView idAndName;
    private TextView signature;
    private TextView eggCoinText1, jingyanText1, xuefenText1;
    private TextView eggCoinText2, jingyanText2, xuefenText2;
    private ImageView eggImage, jingyanImage, xuefenImage;
    private RelativeLayout eggCoinLayout, jingyanLayout, xuefenLayout;
    private TextView yuanxiAndZhiwu, banjiAndZhicheng, workNoAndSchool, phone;
    private ImageView yuanxiAndZhiwuImage, banjiAndZhichengImage, workNoAndSchoolImage;

    /**
     * The signed-in user's own id, taken from MainApplication and compared with createId to decide
     * whether editing is offered.
     */
    String userId;
    /**
     * Id of the profile being shown, sent as vUserId on every load.
     */
    private String createId;

    @Override
    protected void onResume() {
        super.onResume();
        loadPersonalInfo();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage_student);
        // The intent must carry extras. getExtras returns null without them, and a missing
        // "createId" key leaves createId null, which throws at the equals check below.
        createId = getIntent().getExtras().getString("createId");
        //取出自己的userId
        userId = MainApplication.instance.getUserInfo().getUserId();
        LogUtil.info("接收到的createId--------" + createId);
        LogUtil.info("取出的userId--------" + userId);
        backImage = (ImageView) findViewById(R.id.back);
        backImage.setOnClickListener(this);
        editImage = (ImageView) findViewById(R.id.editImage);
        headImage = (CircleImageView) findViewById(R.id.teacherHead);
        headImage.setBorderWidth(10);
        headImage.setBorderColor(Color.parseColor("#FFFFFF"));
        nickName = (TextView) findViewById(R.id.nickName);
        idAndName = (TextView) findViewById(R.id.idAndName);
        signature = (TextView) findViewById(R.id.signature);

        eggCoinLayout = (RelativeLayout) findViewById(R.id.eggCoinRelativeLayout);
        eggCoinText1 = (TextView) findViewById(R.id.eggCoinText1);
        eggCoinText2 = (TextView) findViewById(R.id.eggCoinText2);
        eggImage = (ImageView) findViewById(R.id.eggImage);

        jingyanLayout = (RelativeLayout) findViewById(R.id.jingyanRelativeLayout);
        jingyanText1 = (TextView) findViewById(R.id.jingyanText1);
        jingyanText2 = (TextView) findViewById(R.id.jingyanText2);
        jingyanImage = (ImageView) findViewById(R.id.jingyanImage);

        xuefenLayout = (RelativeLayout) findViewById(R.id.xuefenRelativeLayout);
        xuefenText1 = (TextView) findViewById(R.id.xuefenText1);
        xuefenText2 = (TextView) findViewById(R.id.xuefenText2);
        xuefenImage = (ImageView) findViewById(R.id.xuefenImage);

        yuanxiAndZhiwu = (TextView) findViewById(R.id.yuanxiAndzhiwu);
        yuanxiAndZhiwuImage = (ImageView) findViewById(R.id.yuanxiAndzhiwuImage);

        banjiAndZhicheng = (TextView) findViewById(R.id.banjiAndzhicheng);
        banjiAndZhichengImage = (ImageView) findViewById(R.id.banjiAndzhichengImage);

        workNoAndSchool = (TextView) findViewById(R.id.workNoAndSchool);
        workNoAndSchoolImage = (ImageView) findViewById(R.id.workNoAndSchoolImage);

        phone = (TextView) findViewById(R.id.phone);

        // The click listener is attached only in the visible case, so the hidden icon never has a
        // handler.
        if (createId.equals(userId)) {
            editImage.setVisibility(View.VISIBLE);
            editImage.setOnClickListener(this);
        } else {
            editImage.setVisibility(View.GONE);
        }

        loadPersonalInfo();

    }

    /**
     * Builds the request parameters, posts them and handles the reply in an anonymous listener. It
     * does not go through ServerApi or a presenter, so the reply never reaches any stat-based
     * callback method.
     */
    private void loadPersonalInfo() {
        // 设置请求参数
        HashMap<String, String> params = (HashMap<String, String>) ParamFactory.createEmptyParams();
        params.put("vUserId", createId);
        params.put("token", "");
        params.put("source", "1");
        // post请求
        PostFormBuilder builder = OkHttpUtils.post().url("http://www.campus.example/api/v1/teaclass/personalinfor");
        // params,build,execute执行请求
        builder.params(params).build().execute(new ProgressCallback(false, this, new ProgressCallback.ProgressListener() {
            @Override
            public void onSuccess(String result, int stat) throws JSONException {
                // Only code "0" fills the views. equals is called on code itself, so a reply
                // parsed without a code throws here.
                MyDataTwo myData = JsonUtils.fromJson(result, MyDataTwo.class);
                String code = myData.getCode();
                String message = myData.getMessage();
                if (code.equals("0")) {
                    MyDataTwo.ResultBody resultBody = myData.getResultBody();
                    // Role "1" hides the credit panel and shows position, title, school and phone.
                    // A roleId other than "1" or "2" leaves every view as it was.
                    if (resultBody.getRoleId().equals("1")) {
                        LogUtil.info("老师的roleId====" + resultBody.getRoleId());
                        // A null or empty avatar falls back to default_avatar; otherwise Glide
                        // loads the value as an image source.
                        if (resultBody.getHeadPortrait() != null && !resultBody.getHeadPortrait().equals("")) {
                            Glide.with(HomepageStudent.this).load(resultBody.getHeadPortrait()).into(headImage);
                        } else {
                            headImage.setImageResource(R.drawable.default_avatar);
                        }
                        if (resultBody.getNickName() != null && !resultBody.getNickName().equals("")) {
                            nickName.setText(resultBody.getNickName());
                        } else {
                            nickName.setText("暂无昵称");
                        }
                        // The result has the form roleName/userName; for example, a role of 学生 and
                        // a user name of s01 show as 学生/s01.
                        idAndName.setText(resultBody.getRoleName() + "/" + resultBody.getUserName());
                        signature.setText(resultBody.getPerSignature());
                        xuefenLayout.setVisibility(View.GONE);
                        eggCoinText1.setText("积分");
                        eggImage.setImageResource(R.drawable.homepage_integral);
                        // The six leading spaces pad the number within its text view. The value is
                        // joined as a string, so a null point shows as "null".
                        eggCoinText2.setText("      " + resultBody.getPoint());
                        jingyanText1.setText("经验");
                        jingyanImage.setImageResource(R.drawable.homepage_experience1);
                        jingyanText2.setText("      " + resultBody.getExperience());
                        yuanxiAndZhiwuImage.setImageResource(R.drawable.homepage_duties1);
                        yuanxiAndZhiwu.setText("职务：" + resultBody.getRoleName());
                        banjiAndZhichengImage.setImageResource(R.drawable.homepage_job_title);
                        banjiAndZhicheng.setText("职称：" + resultBody.getUtitle());
                        workNoAndSchoolImage.setImageResource(R.drawable.homepage_school);
                        workNoAndSchool.setText("学校：" + resultBody.getSchName());
                        phone.setText("电话：" + resultBody.getPhone());
                    } else if (resultBody.getRoleId().equals("2")) {
                        LogUtil.info("学生的roleId====" + resultBody.getRoleId());
                        if (resultBody.getHeadPortrait() != null && !resultBody.getHeadPortrait().equals("")) {
                            Glide.with(HomepageStudent.this).load(resultBody.getHeadPortrait()).into(headImage);
                        } else {
                            headImage.setImageResource(R.drawable.default_avatar);
                        }
                        if (resultBody.getNickName() != null && !resultBody.getNickName().equals("")) {
                            nickName.setText(resultBody.getNickName());
                        } else {
                            nickName.setText("暂无昵称");
                        }
                        idAndName.setText(resultBody.getRoleName() + "/" + resultBody.getUserName());
                        signature.setText(resultBody.getPerSignature());
                        // Each role branch sets the credit panel's visibility itself instead of
                        // relying on the layout default.
                        xuefenLayout.setVisibility(View.VISIBLE);
                        xuefenText1.setText("学分");
                        xuefenImage.setImageResource(R.drawable.hompage_credit);
                        xuefenText2.setText("      " + resultBody.getCredit());
                        eggCoinText1.setText("积分");
                        eggImage.setImageResource(R.drawable.homepage_integral);
                        eggCoinText2.setText("      " + resultBody.getPoint());
                        jingyanText1.setText("经验");
                        jingyanImage.setImageResource(R.drawable.homepage_experience1);
                        jingyanText2.setText("      " + resultBody.getExperience());
                        yuanxiAndZhiwuImage.setImageResource(R.drawable.homepage_faculty);
                        yuanxiAndZhiwu.setText("院系：" + resultBody.getDepName());
                        banjiAndZhichengImage.setImageResource(R.drawable.homepage_class);
                        banjiAndZhicheng.setText("班级：" + resultBody.getClassName());
                        workNoAndSchoolImage.setImageResource(R.drawable.homepage_student_id);
                        workNoAndSchool.setText("学校：" + resultBody.getSchName());
                        phone.setText("电话：" + resultBody.getPhone());
                    }
                } else {
                    // A non-"0" code is only logged, so the views keep whatever a previous load
                    // put there.
                    LogUtil.info("请求失败====" + code);
                    LogUtil.info("请求失败====" + message);
                }
            }

            @Override
            public void onError3(int stat) {
                ToastUtil.show(HomepageStudent.this, HomepageStudent.this.getString(R.string.not_net));

            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // This case is reachable only on the user's own page, because that is the only time
            // the listener is attached.
            case R.id.editImage:
                startActivity(new Intent(this, PersonalInformation.class));
                break;
        }
    }
}
