/*
 * Shows a static About screen with a back icon, a fixed title and the app's version name. It sends
 * no requests, so the network and response callbacks that BaseActivity requires are left empty.
 */
package com.welnoto.dtcollegestu.ui.activitys.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.AppUtils;

import org.json.JSONException;

/**
 * 关于我们
 */
public class AboutWe extends BaseActivity implements View.OnClickListener{


    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headName;


    private TextView versionName;//显示版本号的
    private TextView contentTextView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews finds its views by id in this layout, so there is nothing for it to find until
        // this layout is set.
        setContentView(R.layout.activity_aboutwe);
    }

    @Override
    protected void initViews() {

        headLeftLayout = (RelativeLayout)findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);

        headLeftImage = (ImageView)findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);

        headName = (TextView)findViewById(R.id.head_name);
        headName.setText("关于我们");

        contentTextView = (TextView)findViewById(R.id.textView);



        versionName = (TextView) findViewById(R.id.versionName);
        // Puts a label before the version name that AppUtils reads; a version name of 2.1 would
        // show as 版本号  2.1.
        versionName.setText("版本号  "+AppUtils.getVersionName(this));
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
    public void onSuccess2(String response, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onError2(int requestCode) {

    }

    @Override
    public void onClick(View v) {
        // Only the header's back area is handled, and it just closes this screen.
        switch (v.getId()){
            case R.id.head_left:

                finish();
                break;
        }
    }
}
