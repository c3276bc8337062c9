/*
 * Shows one business record read from the launching intent, under a black header with a title and
 * a back area. initViews registers the activity as the presenter's callback, reads the
 * BusinessManagementListEntity extra and copies its fields into the views bound by ButterKnife.
 * The network and data callbacks have empty bodies. Tapping the left header area closes the
 * screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.business_management;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.BusinessManagementListEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;

import org.json.JSONException;

public class BusinessManagementDetails extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyLogo)
    ImageView companyLogo;
    @BindView(R.id.companyIntroduce)
    TextView companyIntroduce;
    @BindView(R.id.companyContact)
    TextView companyContact;
    @BindView(R.id.cooperation_time)
    TextView cooperationTime;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.province)
    TextView province;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.radioButtonYes)
    RadioButton radioButtonYes;
    @BindView(R.id.radioButtonNo)
    RadioButton radioButtonNo;
    @BindView(R.id.companyContactPhone)
    TextView contactPhone;

    private BusinessManagementListEntity listEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here, and initViews fills in the views.
        setContentView(R.layout.activity_business_management_detail);

    }

    @Override
    protected void initViews() {
        // Results from this screen's presenter come back through the ApiListener methods below.
        presenter.setOnCallbackListener(this);

        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("详情");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);

        // The intent must carry a BusinessManagementListEntity under the key
        // "BusinessManagementListEntity"; if it has no extras, getExtras() returns null and this
        // line throws.
        listEntity = (BusinessManagementListEntity) getIntent().getExtras().getSerializable("BusinessManagementListEntity");

        companyName.setText(listEntity.getComName());       //公司名称

        // An empty logo string shows the empty_photo drawable, and any other value is passed to
        // Glide as the image source.
        if (listEntity.getNetcomLog().equals("")) {         //公司Logo
            companyLogo.setImageResource(R.drawable.empty_photo);
        }else {
            Glide.with(context).load(listEntity.getNetcomLog()).into(companyLogo);
        }

        companyIntroduce.setText(listEntity.getComDes());   //公司介绍

        companyContact.setText(listEntity.getComContacts());  //公司联系人

        contactPhone.setText(listEntity.getComPhone());     //公司联系人电话

        // The cooperation_time view shows getStartTime, while the startTime and endTime views show
        // getWorkTime and getCloseTime.
        cooperationTime.setText(listEntity.getStartTime());  //开始合作时间

        startTime.setText(listEntity.getWorkTime());         //开始工作时间

        endTime.setText(listEntity.getCloseTime());   //结束工作时间

        province.setText(listEntity.getProvinName());   //省

        city.setText(listEntity.getCityName());       //市

        address.setText(listEntity.getAddress());   //详细地址

        // Only "0" and "1" set the radio buttons; any other value leaves both as the layout
        // defines them.
        if (listEntity.getIfCoopera().equals("0")) {         //是否合作   0是，1否
            radioButtonYes.setChecked(true);
            radioButtonNo.setChecked(false);
        }else if (listEntity.getIfCoopera().equals("1")) {
            radioButtonYes.setChecked(false);
            radioButtonNo.setChecked(true);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    public void onSuccess2(String json, int mothedType) throws JSONException {

    }

    @Override
    public void onFailure(String message, String code, int mothedType) throws JSONException {

    }

    @Override
    public void onError2(int errorType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onClick(View v) {
        // Only the left header area is registered here, and it closes the activity.
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }
}
