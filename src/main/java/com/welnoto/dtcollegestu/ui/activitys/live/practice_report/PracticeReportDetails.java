/*
 * An activity that shows only a header: a black bar, a white title, a visible back arrow, and a
 * left area that closes the screen when tapped. Its view fields are filled by
 * PracticeReportDetails_ViewBinding. It registers itself as the presenter's listener. initData
 * sends no request, and every callback body is empty, so no response changes the screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_report;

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
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;

import org.json.JSONException;

public class PracticeReportDetails extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener{
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_name)
    TextView titleName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_report_details);
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }


    @Override
    protected void initViews() {

        // The listener is registered, but onSuccess2, onFailure and onError2 are all empty, so any
        // result delivered here has no visible effect.
        presenter.setOnCallbackListener(PracticeReportDetails.this);

        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("实习报告");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        // Only the left header area gets this listener, so onClick receives clicks from head_left
        // alone.
        leftRelative.setOnClickListener(this);

    }


    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess2(String json, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onError2(int requestCode) {

    }

    @Override
    public void onClick(View v) {
        // Only head_left is handled: a click closes the activity. Any other id falls through the
        // switch and does nothing.
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;


        }
    }
}
