/*
 * Shows the type and reason of one warning. The warning's id arrives as the "itemId" extra.
 * initData sends ServerApi.queryOneDgStuWarn through the presenter, and the presenter answers
 * through onSuccess2, onFailure or onError2 with a request code. Only code 1417 is acted on.
 * initViews registers this activity with the presenter, which must happen before a reply arrives.
 * The annotated view fields are assigned by WarningDetails_ViewBinding.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.warning_management;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.TalentWarningDetailsEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;

import org.json.JSONException;

public class WarningDetails extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener{
    /**
     * These fields are package-private so WarningDetails_ViewBinding can assign them; they are
     * null after unbind.
     */
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.warning_type)
    TextView type;
    @BindView(R.id.warning_reason)
    TextView reason;
    /**
     * Key of the warning to show, taken from the "itemId" extra and passed unchanged to the query.
     */
    private String itemId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_warning_management_details);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId====="+itemId);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("警告详情");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The query is sent first, then a loading dialog is created and shown right away.
        ServerApi.queryOneDgStuWarn(itemId,presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String jsonResult, int what) throws JSONException {
        // Only replies tagged 1417 are used; the whole JSON body is mapped onto
        // TalentWarningDetailsEntity, and its type and reason fill the two text views. Other codes
        // are ignored.
        switch (what) {
            case 1417:
                TalentWarningDetailsEntity talentWarningDetailsEntity = JsonUtils.fromJson(jsonResult, TalentWarningDetailsEntity.class);
                type.setText(talentWarningDetailsEntity.getWarType());
                reason.setText(talentWarningDetailsEntity.getWarReason());
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
        // On failure, the server message and code go to the log and a short toast tells the user;
        // the text views keep the text they already had.
        switch (requestCode) {
            case 1417:
                LogUtil.info("警告详情----"+message);
                LogUtil.info("警告详情----"+code);
                Toast.makeText(this, "获取警告详情失败", Toast.LENGTH_SHORT).show();
                break;
                default:
                    break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        // An error on request 1417 is reported with the base class's no-network toast.
        switch (requestCode) {
            case 1417:
                showNoNetToast();
                break;
            default:
                break;
        }
    }

    /**
     * The header's left area closes the screen; other clicks are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
                default:
                    break;
        }
    }
}
