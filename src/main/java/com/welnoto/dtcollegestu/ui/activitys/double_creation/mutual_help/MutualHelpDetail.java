/*
 * Loads and shows one mutual-help need, named by the "itemId" Intent extra, and lets the user grab
 * it. initData and every network change call queryOneNeed. The 1143 reply fills the name, creator,
 * join count, reward, service time, needed count and logo, and then sets the loading layout to
 * Success. Tapping the grab image sends addNeedObjs, and its 1135 reply opens MutualHelpMyTwo with
 * MutualHelpFlag 3. Failures show Error or a message, and lost connectivity shows No_Network.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.MutualHelpDetailData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;

import org.json.JSONException;

/**
 * Serves as its own click and API listener, so replies and taps share itemId and the views found
 * in initViews.
 */
public class MutualHelpDetail extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {


    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headNameText;

    private TextView needNameText;
    private TextView fromText;
    private TextView updateTimeText;
    private TextView moneyText;
    private TextView serviceTimeText;
    private TextView peopleNumText;

    private ImageView logoImage;

    private ImageView grabButton;

    /**
     * Sent by every request on this screen, so it must be set before initData or onNetChanged
     * fires a request.
     */
    String itemId;

    private LoadingLayout loadingLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutualhelp_detail);

    }

    @Override
    protected void initViews() {


        // getExtras() is null for an Intent without extras, so the screen must be started with
        // "itemId" present.
        itemId = getIntent().getExtras().getString("itemId");

        LogUtil.info("抢单详情获得itemId=="+itemId);

        // Registers this activity to receive the 1143 and 1135 replies.
        presenter.setOnCallbackListener(this);


        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);


        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);


        headNameText = (TextView) findViewById(R.id.head_name);
        headNameText.setText("抢单详情");



        //赋值
        needNameText = (TextView) findViewById(R.id.qingdanDetailName);
        fromText = (TextView) findViewById(R.id.from);
        updateTimeText = (TextView) findViewById(R.id.updateTime);
        moneyText = (TextView) findViewById(R.id.money);
        serviceTimeText = (TextView) findViewById(R.id.serviceTime);
        peopleNumText = (TextView) findViewById(R.id.peopleNum);

        logoImage = (ImageView) findViewById(R.id.qingdanDetailImage);


        // An ImageView that works as the grab button through this click listener.
        grabButton = (ImageView) findViewById(R.id.qiangdanButton);
        grabButton.setOnClickListener(this);



        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);

        // A retry tap only shows a toast; the reload itself comes from a network change.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {

                ToastUtil.show(MutualHelpDetail.this, "点击重试");
            }
        });


    }

    @Override
    protected void initData() {

        ServerApi.queryOneNeed(itemId, presenter);
        showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

        // Every network change loads the detail again and shows the wait dialog, so the screen
        // fills in after reconnecting.
        ServerApi.queryOneNeed(itemId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {

        // Losing the connection covers the content with the No_Network status.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {

        switch (requestCode) {


            case 1143:  //互帮获得单独的需求信息

                // The whole response body is parsed into MutualHelpDetailData before any field is
                // read.
                MutualHelpDetailData data = JsonUtils.fromJson(response, MutualHelpDetailData.class);
                LogUtil.info("互助详情返回的json数据是：" + response);

                String needName = data.getNeedName();
                String createName = data.getCreateName();
                String joinNum = data.getJoinNum();
                String needNum = data.getNeedNum();
                String startTime = data.getStartTime();

                String needLogo = data.getNeedLogo();
                LogUtil.info("图片路径是："+needLogo);


                // Each text is set only when its value is non-null and non-empty; otherwise the
                // view keeps its layout text and the gap is only logged.
                if (needName == null || needName.equals("")) {
                    LogUtil.info("返回的名字是空");
                } else {
                    needNameText.setText(needName);
                }

                if (createName == null || createName.equals("")) {
                    LogUtil.info("返回的来自是空");
                } else {
                    fromText.setText(createName);
                }

                if (joinNum == null || joinNum.equals("")) {
                    LogUtil.info("返回的参与人数是空");
                } else {
                    // joinNum is written into the view bound from R.id.updateTime.
                    updateTimeText.setText(joinNum);
                }

                // The reward depends on payType. For "0", payMoney "50" shows as "￥50"; for "1",
                // needGoods is shown as it is. Any other payType leaves moneyText unchanged.
                if ("0".equals(data.getPayType())) {   //0金钱


                    if (data.getPayMoney() == null || data.getPayMoney().equals("")) {
                        LogUtil.info("返回的酬劳--金钱---是空");
                    } else {
                        moneyText.setText("￥" + data.getPayMoney());
                    }

                } else if ("1".equals(data.getPayType())) {  //1非金钱


                    if (data.getNeedGoods() == null || data.getNeedGoods().equals("")) {
                        LogUtil.info("返回的酬劳--非金钱---是空");
                    } else {
                        moneyText.setText(data.getNeedGoods());
                    }

                }


                if (startTime == null || startTime.equals("")) {
                    LogUtil.info("服务时间是空");
                } else {
                    serviceTimeText.setText(startTime);
                }

                if (needNum == null || needNum.equals("")) {
                    LogUtil.info("需求人数是空");
                } else {
                    peopleNumText.setText(needNum);
                }

                // With no logo path a placeholder drawable is shown; otherwise Glide loads the
                // image into logoImage.
                if (needLogo == null || needLogo.equals("")) {
                    LogUtil.info("图片的路径是空");
                    logoImage.setImageResource(R.drawable.empty_photo);
                } else {
                    Glide.with(this).load(needLogo).into(logoImage);
                }


                // Success is set only after every field has been filled.
                loadingLayout.setStatus(LoadingLayout.Success);

                break;



            case 1135:  //点击抢单


                Intent intent = new Intent(MutualHelpDetail.this, MutualHelpMyTwo.class);
                // The flag is passed to MutualHelpMyTwo as it is.
                intent.putExtra("MutualHelpFlag", 3);
                startActivity(intent);


                break;
        }

    }

    @Override
    public void onFailure(String errorMessage, String errorCode, int requestCode) throws JSONException {

        switch (requestCode) {

            case 1143:  //互帮获得单独的需求信息

                LogUtil.info("MutualHelpDetail--详情-失败" + errorCode);
                LogUtil.info("MutualHelpDetail--详情--失败" + errorMessage);

                // A failed detail load shows Error, and no-network (onError2) shows No_Network.
                loadingLayout.setStatus(LoadingLayout.Error);

                break;


            case 1135:  //点击抢单


                LogUtil.info("MutualHelpDetail--点击抢单-失败" + errorCode);
                LogUtil.info("MutualHelpDetail--点击抢单--失败" + errorMessage);

                // The server's error message is shown to the user, and the screen stays where it
                // is so the tap can be repeated.
                MessageUtil.show(MutualHelpDetail.this, errorMessage);
                break;
        }

    }

    @Override
    public void onError2(int requestCode) {

        switch (requestCode) {


            case 1143:  //互帮获得单独的需求信息

                LogUtil.info("MutualHelpDetail---详情-没有网络");
                showNoNetToast();
                // A detail load without a network shows No_Network, the same status
                // onNetDisconnected sets.
                loadingLayout.setStatus(LoadingLayout.No_Network);

                break;


            case 1135:  //点击抢单


                LogUtil.info("MutualHelpDetail---点击抢单-没有网络");
                showNoNetToast();
                break;

        }
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {


            case R.id.qiangdanButton:

                //点击抢单网络请求
                ServerApi.addNeedObjs(itemId, presenter);
                // The wait dialog is shown once the grab request has been sent; on success, the
                // 1135 reply opens the next screen.
                showLoadingDialog("请稍等...").show();


                break;


            case R.id.head_left:

                finish();

                break;


        }

    }


}
