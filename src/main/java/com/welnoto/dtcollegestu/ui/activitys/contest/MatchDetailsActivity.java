/*
 * Shows one contest's details fetched from the server by id and sends the user on to either a
 * sign-up screen or an edit-registration screen. initViews reads the "id" extra and registers this
 * activity as the presenter's callback listener. initData then sends querySingleMatch with that id
 * and shows a loading dialog. A reply with request code 1003 is parsed with Gson into matchInfo
 * and passed to showMatchInfo, which fills the texts, sets the button label from the "match_flag"
 * extra and makes the content visible. The button's click handler reads matchInfo, which is
 * assigned only when that reply arrives.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.MatchInfoEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.StretchyTextView;

import org.json.JSONException;

/*
 * 大赛详情页面
 */
public class MatchDetailsActivity extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener {

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_match_purpose)
    StretchyTextView tvMatchPurpose;
    @BindView(R.id.tv_match_hatch)
    StretchyTextView tvMatchHatch;
    @BindView(R.id.tv_match_contact)
    StretchyTextView tvMatchContact;
    @BindView(R.id.tv_match_price)
    StretchyTextView tvMatchPrice;
    @BindView(R.id.tv_match_standard)
    StretchyTextView tvMatchStandard;
    @BindView(R.id.tv_match_flow)
    StretchyTextView tvMatchFlow;
    @BindView(R.id.tv_match_know)
    StretchyTextView tvMatchKnow;
    @BindView(R.id.tv_match_organization)
    StretchyTextView tvMatchOrganization;
    @BindView(R.id.sv_match_detail)
    ScrollView svMatchDetail;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;

    /**
     * Parsed server reply. It is assigned only in onSuccess2 for request code 1003 and is read by
     * the sign-in button's click handler.
     */
    private MatchInfoEntity matchInfo;
    /**
     * Primary key from the "id" extra, defaulting to an empty string. It is sent to
     * querySingleMatch and forwarded unchanged as "id" to whichever screen the button opens.
     */
    private String matchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);

    }

    @Override
    protected void initViews() {
        getTitleBar().setTitle("大赛详情", true, null);

        //接受上一个页面的主键id
        matchId = getIntent().getExtras().getString("id","");
        LogUtil.info("接收到的大赛的主键的matchId====="+matchId);

        // The presenter passed to querySingleMatch reports back through this listener, so replies
        // reach onSuccess2, onFailure and onError2 of this activity.
        presenter.setOnCallbackListener(this);

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the button's current text rather than on match_flag. Only the label
                // that showMatchInfo sets for flag 1 leads to the sign-up path. Any other text,
                // including the flag 2 label, opens the revise screen.
                if (btnSignIn.getText().equals("立即报名")) {
                        // Only an applySZ value of exactly "1" opens the sign-up form. Any other
                        // value shows a toast and stays on this page.
                        if (matchInfo.getApplySZ().equals("1")){
                            //暂未报名，进入报名页面
                            Bundle bundle = new Bundle();
                            bundle.putString("match_name",matchInfo.getMatchName());
                            bundle.putString("id",matchId);
                            LogUtil.info("名字是：----"+matchInfo.getMatchName());
                            LogUtil.info("id是：----"+matchId);
                            openActivityWithBundle(MatchSignInfoActivity.class,bundle);
                        }else {
                            ToastUtil.show(context,"该比赛暂无法报名");
                        }

                } else {
                    //已报名，进入报名信息
                    Bundle bundle = new Bundle();
                    bundle.putString("match_name",matchInfo.getMatchName());
                    bundle.putString("id",matchId);
                    LogUtil.info("名字是2222：----"+matchInfo.getMatchName());
                    LogUtil.info("id是22222：----"+matchId);
                    openActivityWithBundle(MatchReviseInfoActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        //大赛详情数据
        ServerApi.querySingleMatch(matchId, presenter);

        showLoadingDialog("").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * Converts each HTML field of the entity into styled text with Html.fromHtml and sets it on
     * its StretchyTextView. It then loads the banner from getCdnImgUrl with Glide and chooses the
     * button label.
     */
    private void showMatchInfo(MatchInfoEntity matchInfo) {

        tvMatchPurpose.setContent(Html.fromHtml(matchInfo.getMatchPurpose()));
        tvMatchHatch.setContent(Html.fromHtml(matchInfo.getProjectBreeder()));
        tvMatchContact.setContent(Html.fromHtml(matchInfo.getContactWay()));
        tvMatchPrice.setContent(Html.fromHtml(matchInfo.getAwardsSetting()));
        tvMatchStandard.setContent(Html.fromHtml(matchInfo.getStandardOfReview()));
        tvMatchFlow.setContent(Html.fromHtml(matchInfo.getMatchProcess()));
        tvMatchKnow.setContent(Html.fromHtml(matchInfo.getEntryInformation()));
        tvMatchOrganization.setContent(Html.fromHtml(matchInfo.getOrganizationJigou()));

        Glide.with(this).load(matchInfo.getCdnImgUrl()).into(ivBanner);

        // Flag 1 gives the sign-up label and flag 2 the edit label. Any other value, including a
        // missing key (getInt then returns 0), leaves the label the layout defines.
        int flag = getIntent().getExtras().getInt("match_flag");
        switch (flag) {
            case 1:
                btnSignIn.setText("立即报名");
                break;
            case 2:
                btnSignIn.setText("修改报名信息");
                break;
        }
        // The button and scroll view are switched to visible only here, after every field has been
        // filled.
        btnSignIn.setVisibility(View.VISIBLE);
        svMatchDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {
        // Only request code 1003 is handled; replies with any other code are ignored.
        switch (requestCode) {
            case 1003:
                LogUtil.warn("大赛详情",result);
                // Gson maps the raw JSON onto MatchInfoEntity. The result is kept in the field so
                // that a later button click can read it.
                matchInfo = getGson().fromJson(result,MatchInfoEntity.class);
                showMatchInfo(matchInfo);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1003:
                // Failures with other request codes are neither logged nor shown.
                LogUtil.info("大赛详情----失败"+errorCode);
                LogUtil.info("大赛详情----失败"+msg);
                // The user sees msg, not errorCode. errorCode is only logged.
                showToast(msg);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        // Every network error, whatever its request code, shows the same generic no-network toast.
        showNoNetToast();
    }
}
