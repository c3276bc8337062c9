/*
 * Shows a parcel's verification code both as text and as a barcode image, and lets the user mark
 * the parcel done. initViews reads the VerificationCode, itemId and OrderNum extras from the
 * launching intent. It then renders the code into a 600x300 bitmap and displays it. The Done
 * button sends itemId and orderNum to the server. A success under id 1185 shows a message and
 * closes the screen, while a failure or network error leaves it open.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;

import org.json.JSONException;

public class GenerateBarCode extends BaseActivity implements View.OnClickListener{
    private RelativeLayout headLeftLayout;//左侧返回键
    private ImageView headLeftImage;//返回图标
    private TextView headNameText;//标题

    /**
     * Built once in initViews from verificationCode and never redrawn afterwards.
     */
    public Bitmap barcodeBitmap = null;
    private ImageView barcodeImageView;

    private Button carryOutButton;//完成
    private String verificationCode;//验证码
    private TextView codeText;//验证码
    private String orderNum;//运单号
    private String itemId;//运单id

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generatebarcode);
    }
    @Override
    protected void initViews() {
        // The launching screen has to pass these three extras. itemId and OrderNum are only used
        // later, by the Done request.
        verificationCode =  getIntent().getExtras().getString("VerificationCode");
        itemId =  getIntent().getExtras().getString("itemId");
        orderNum =  getIntent().getExtras().getString("OrderNum");
        LogUtil.info("接收到的验证码==="+verificationCode);
        LogUtil.info("接收到的itemId==="+itemId);
        LogUtil.info("接收到的orderNum==="+orderNum);
        headLeftLayout = (RelativeLayout)findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView)findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headNameText = (TextView)findViewById(R.id.head_name);
        headNameText.setText("条形码");

        barcodeImageView = (ImageView) findViewById(R.id.image_content);
        carryOutButton = (Button)findViewById(R.id.carryOutBtn);
        carryOutButton.setOnClickListener(this);

        codeText = (TextView)findViewById(R.id.codeText);
        codeText.setText(verificationCode);
        int width = 600;// 设置条形码图片的宽度
        int height = 300;// 设置条形码图片的高度
         // The barcode encodes exactly the text shown in codeText, so the visible digits and the
         // scanned value are the same.
         barcodeBitmap = com.uuzuche.lib_zxing.activity.CodeUtils.creatBarcode(this,verificationCode, width, height, false);
        barcodeImageView.setImageBitmap(barcodeBitmap);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String detail, int id) throws JSONException {
        switch (id){
            case 1185://完成
                MessageUtil.showMessage(this,"完成");
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String detail, String code, int id) throws JSONException {
        switch (id){
            case 1185:
                LogUtil.info("完成----失败"+code);
                LogUtil.info("完成----失败"+detail);
                MessageUtil.showMessage(this,detail);
                break;
        }
    }

    /**
     * A network error only shows a toast; the screen stays open so Done can be tapped again.
     */
    @Override
    public void onError2(int id) {
        switch (id){
            case 1185:
                LogUtil.info("完成----网络错误");
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_left:
                finish();
                break;
            case R.id.carryOutBtn://完成
                // Sends only itemId and orderNum; the verification code is not part of this
                // request.
                ServerApi.updPostExpress(itemId,orderNum,presenter);
                showLoadingDialog("请稍等...").show();
                break;
        }
    }
}
