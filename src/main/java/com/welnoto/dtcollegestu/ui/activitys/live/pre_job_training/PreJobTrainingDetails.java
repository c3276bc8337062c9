/*
 * Shows the details of one training item. initViews reads the "itemId" extra from the launching
 * intent and sets up the header. initData then sends one query for that id and opens a loading
 * dialog. The reply comes back through the presenter listener under request code 1385. Success
 * parses the JSON into an entity and fills title, type, duration and content, plus a status word
 * in the header's right text. Failure toasts the server message, and an error shows the no-network
 * toast. itemId is shared between initViews and initData, so initViews must run before initData.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.pre_job_training;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.PreJobTrainingDetailsEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

public class PreJobTrainingDetails extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener{
    /**
     * Set in initViews from the intent extras and read by initData as the query key.
     */
    private String itemId;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_right_text)
    TextView rightText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_job_training_details);
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }


    @Override
    protected void initViews() {

        presenter.setOnCallbackListener(PreJobTrainingDetails.this);
        //获取传递过来的数据
        Bundle extras = getIntent().getExtras();
        // The screen must be started with an intent that carries extras, as PreJobTrainingList
        // does. If there are none, extras is null and this call throws.
        itemId = extras.getString("itemId");
        LogUtil.info("接收到的itemId===="+itemId);

        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("培训详情");
        titleName.setTextColor(Color.WHITE);

        leftRelative.setOnClickListener(this);
        // The right text is shown empty here and gets its status word only when a success response
        // arrives.
        rightText.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {

        ServerApi.queryOneDgTrainObj(itemId,presenter);
        this.showLoadingDialog("请稍等...").show();

    }

    @Override
    public void onSuccess2(String json, int requestCode) throws JSONException {
        switch (requestCode) {
            // Only request code 1385 is handled. Any other code passes through every callback
            // untouched.
            case 1385:
                PreJobTrainingDetailsEntity result = JsonUtils.fromJson(json, PreJobTrainingDetailsEntity.class);

                title.setText(result.getTarinName());

                type.setText(result.getTarinType());

                // The duration is shown with a minutes suffix, so a value of 45 displays as
                // "45分钟".
                time.setText(result.getTarinTimes()+"分钟");

                content.setText(result.getTarinContent());

                // "0" shows 进行中 and "1" shows 已结束. Any other value leaves the right text empty.
                // The value must be non-null, because equals is called on it.
                if(result.getIfFinish().equals("0")){
                    rightText.setText("进行中");
                }else if(result.getIfFinish().equals("1")){
                    rightText.setText("已结束");
                }

                break;
        }

    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1385:
                LogUtil.info("培训对象详情---"+code);
                LogUtil.info("培训对象详情---"+message);
                // The toast shows the message. The code goes only to the log.
                ToastUtil.show(PreJobTrainingDetails.this,message);
                break;
        }

    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1385:
                // Covers a request that produced no server reply, as opposed to onFailure, which
                // gets a message and a code.
                showNoNetToast();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the left header area registers this listener. rightRelative has none in this
            // class, so tapping it does nothing.
            case R.id.head_left:
                finish();
                break;


        }
    }
}
