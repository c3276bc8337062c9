/*
 * Shows one tutor's profile: it reads a record id from the launching Intent, asks the server for
 * that record through the shared presenter, and fills the bound views when the reply tagged 1331
 * arrives. initViews registers this activity as the presenter's listener, which is how replies to
 * the query sent in initData come back to onSuccess2, onFailure or onError2. Tapping the header's
 * left area closes the screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.financing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.TutorDetailEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;

import org.json.JSONException;

public class TutorDetail extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_name)
    TextView titleName;

    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.zhiye)
    TextView zhiye;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.yuanxiao)
    TextView yuanXiao;
    @BindView(R.id.jianjie)
    TextView jianJie;

    /**
     * Set from the Intent in initViews and used as the sole argument of the server query in
     * initData.
     */
    private String itemId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor_detail);
    }

    @Override
    protected void initViews() {
        // The caller must put a String under the key "itemId" in the Intent extras, because
        // getExtras() is dereferenced directly.
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的id=====" + itemId);

        // Results of requests made through presenter are routed to this activity's callback
        // methods from here on.
        presenter.setOnCallbackListener(this);
        titleName.setText("详情");
        leftImage.setVisibility(View.VISIBLE);
        // Clicks on the header's left area go to onClick, which finishes the activity.
        leftRelative.setOnClickListener(this);

    }


    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    protected void initData() {
        ServerApi.queryOneTeacher(itemId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    public void onSuccess2(String result, int reqId) throws JSONException {
        TutorDetailEntity tutorDetailEntity;
        // Only request id 1331 is handled, and any other id falls through silently.
        switch (reqId) {
            case 1331:
                tutorDetailEntity = JsonUtils.fromJson(result, TutorDetailEntity.class);

                // A null or empty URL falls back to the placeholder. "".equals(null) is false, so
                // null passes the first test and is caught by the second.
                if (!"".equals(tutorDetailEntity.getHeadPortrait()) && tutorDetailEntity.getHeadPortrait() != null) {
                    Glide.with(TutorDetail.this).load(tutorDetailEntity.getHeadPortrait()).into(headImage);
                } else {
                    headImage.setImageResource(R.drawable.empty_photo);
                }
                name.setText(tutorDetailEntity.getUserName());
                // Each value is appended to a fixed label. By Java string concatenation, a null
                // getter result shows as the text "null" after the label.
                zhiye.setText("职业：" + tutorDetailEntity.getPost());
                xueli.setText("学历：" + tutorDetailEntity.getUtitle());
                yuanXiao.setText("毕业院校：" + tutorDetailEntity.getSchName());
                // The leading spaces indent the first line of the introduction text.
                jianJie.setText("      " + tutorDetailEntity.getPerSignature());
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int reqId) throws JSONException {
        // A server-side failure is only logged here, and nothing is shown to the user.
        switch (reqId) {
            case 1331:
                LogUtil.info("请求失败----" + code);
                LogUtil.info("请求失败----" + message);
                break;
        }
    }

    @Override
    public void onError2(int reqId) {
        // A request-level error for id 1331 is reported to the user as a missing network.
        switch (reqId) {
            case 1331:
                showNoNetToast();
                break;


        }
    }

    @Override
    public void onClick(View v) {

        // Only the header's left area is handled, so clicks from other views do nothing.
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;

        }


    }


}
