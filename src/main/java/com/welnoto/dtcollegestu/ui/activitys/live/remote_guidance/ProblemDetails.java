/*
 * Shows one item fetched by the itemId intent extra, and once the item is answered lets the user
 * give a score. initViews reads itemId and registers the listeners, and initData then requests the
 * item, so it needs initViews to have run first. The 1371 reply fills the text views, and
 * guideState decides whether the answer and scoring panels show. Tapping stars puts twice the star
 * rating into number. The commit button sends that text as the score, and the 1372 reply closes
 * the screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.remote_guidance;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.TalentProblemDetailsEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

/**
 * 问题详情
 */

public class ProblemDetails extends BaseActivity implements View.OnClickListener, SimpleRatingBar.OnRatingBarChangeListener, ApiCallback.ApiListener {
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.problem)
    TextView prombem;
    @BindView(R.id.zhaiyao)
    TextView zhaiyao;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.ifAnswerLinear)
    LinearLayout answerLinear;
    @BindView(R.id.answerContent)
    TextView answerContent;
    @BindView(R.id.pingfenLinear)
    LinearLayout pingfenLinear;
    @BindView(R.id.ratingBar1)
    SimpleRatingBar ratingBar1;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.numberFen)
    TextView fen;
    @BindView(R.id.commitBtn)
    Button  commitBtn;
    /**
     * Read once in initViews and used for both the detail query and the score update.
     */
    private  String itemId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talent_problem_details);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
       // Registering on presenter here comes before initData's request, so the detail reply
       // reaches this activity.
       itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId===="+itemId);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("问题详情");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);
        ratingBar1.setOnRatingBarChangeListener(this);
        commitBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ServerApi.queryOneDgLongGuide(itemId,presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        // Stars are doubled and rounded to a whole number: 3.5 stars gives 7, while 2.3 gives 4.6,
        // which rounds to 5. The number view holds this doubled value, and commit sends it.
        int roundedNum = Math.round(rating * 2);
        number.setText(String.valueOf(roundedNum));
        fen.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.head_left:
                finish();
                break;
            case R.id.commitBtn:
                // number stays empty until a rating change or a stored score fills it. Empty
                // therefore means the user has not rated yet.
                if(number.getText().toString().equals("")){
                    ToastUtil.show(ProblemDetails.this,"请点击星星给老师打分");
                }else{
                    // Sends number's text, the doubled score, not the star count.
                    ServerApi.updDgLongGuide(itemId,number.getText().toString(),presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
        }
    }

    @Override
    public void onSuccess2(String json, int requestCode) throws JSONException {
        switch (requestCode){
            case 1371://远程指导详情
                TalentProblemDetailsEntity entity = JsonUtils.fromJson(json, TalentProblemDetailsEntity.class);
                company.setText(entity.getComName());
                prombem.setText(entity.getProName());
                zhaiyao.setText(entity.getProtitle());
                content.setText(entity.getContent());
                // State "0" hides both panels with INVISIBLE, which keeps their space. State "1"
                // shows them and the answer. Any other value leaves them as laid out.
                if(entity.getGuideState().equals("0")){
                    answerLinear.setVisibility(View.INVISIBLE);
                    pingfenLinear.setVisibility(View.INVISIBLE);
                }else if(entity.getGuideState().equals("1")){
                    answerLinear.setVisibility(View.VISIBLE);
                    pingfenLinear.setVisibility(View.VISIBLE);
                    answerContent.setText(entity.getEvaContent());
                    // An empty score means answered but not yet scored: the commit button shows
                    // and the bar stays editable for onRatingChanged.
                    if(entity.getScore().equals("")){
                        commitBtn.setVisibility(View.VISIBLE);
                    }else{
                        // The score uses the same doubled scale as onRatingChanged. Float
                        // division keeps the half, so a score of 7 gives "3.5", which becomes 3.5
                        // stars while the number still shows 7.
                        int doubledScore = Integer.valueOf(entity.getScore());
                        String starsText = String.valueOf(doubledScore /2f);
                        float stars = parseFloatOrDefault(starsText, 0);
                        ratingBar1.setRating(stars);
                        // Indicator mode makes the bar display-only, so a stored score can't be
                        // changed by tapping.
                        ratingBar1.setIndicator(true);
                        number.setText(entity.getScore());
                        fen.setVisibility(View.VISIBLE);
                        // GONE takes the button out of the layout, so no second score can be sent.
                        commitBtn.setVisibility(View.GONE);
                    }

                }
                break;
            case 1372:// 远程指导--评分
                // Success only confirms and closes. The screen shown next is not refreshed from
                // here.
                ToastUtil.show(ProblemDetails.this,"评分成功");
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String desc, String stateCode, int requestCode) throws JSONException {
        // For both codes the server's desc goes to the user. stateCode and desc are also logged.
        switch (requestCode){
            case 1371://远程指导详情
                LogUtil.info("远程指导详情----"+stateCode);
                LogUtil.info("远程指导详情----"+desc);
                ToastUtil.show(ProblemDetails.this,desc);
                break;
            case 1372:// 远程指导--评分
                LogUtil.info("远程指导详情--评分---"+stateCode);
                LogUtil.info("远程指导详情--评分--"+desc);
                ToastUtil.show(ProblemDetails.this,desc);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode){
            case 1371://远程指导详情
                showNoNetToast();
                break;
            case 1372:// 远程指导--评分
                showNoNetToast();
                break;
        }
    }
    /**
     * Returns defaultVal for null or empty text and for anything Float.parseFloat rejects. For
     * example, "abc" gives defaultVal and "3.5" gives 3.5. Catching every Exception means it never
     * throws.
     */
    public static float parseFloatOrDefault(String str, float defaultVal) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Float.parseFloat(str);
            } catch (Exception ignore) {
                // ignore this exception
            }
        }
        return defaultVal;
    }
}
