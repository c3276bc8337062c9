/*
 * Shows why one practice-plan change failed: its time, the student's reason and the teacher's
 * reason, all read from the launching intent's extras. PracticeChangeList starts this screen from
 * a row tap and puts in those three strings. initViews reads the extras, sets up a black header
 * with a white title and a back arrow, and fills the text views. The teacher's reason block
 * appears only when that reason is non-empty. The back arrow's container is the only click target,
 * and it closes the screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_plan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;

import org.json.JSONException;

public class PracticeChangeFailReason extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener {
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;

    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_name)
    TextView titleName;


    @BindView(R.id.time)
    TextView timeTextView;

    /**
     * Holds the student's reason; bound through PracticeChangeFailReason_ViewBinding like the
     * other view fields.
     */
    @BindView(R.id.studentReason)
    TextView studentRasonTextView;

    @BindView(R.id.teacherReason)
    TextView teacherReasonTextView;

    /**
     * Wraps the teacher's reason, so hiding it hides both the label area and the text.
     */
    @BindView(R.id.reasonLinear)
    LinearLayout rasonLinear;




    /**
     * Filled once from the intent extras in initViews and copied into the text views there.
     */
    private String time ;
    private String studentReason;
    private String teacherReason;





    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_change_fail_reason);
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    protected void initViews() {
        // Registers this screen as the listener for results from the shared presenter.
        presenter.setOnCallbackListener(this);
        // Requires the intent to carry extras; getExtras() is dereferenced directly.
        time = getIntent().getExtras().getString("time");
        LogUtil.info("接收到的time==="+time);
        studentReason = getIntent().getExtras().getString("studentReason");
        LogUtil.info("接收到的学生理由==="+studentReason);
        // The key is "teacheReason", the exact key PracticeChangeList puts, so both sides must
        // change together.
        teacherReason = getIntent().getExtras().getString("teacheReason");
        LogUtil.info("接收到的老师理由==="+teacherReason);
        headerBg.setBackgroundColor(Color.BLACK);
        titleName.setText("未通过原因");
        titleName.setTextColor(Color.WHITE);
        leftImage.setVisibility(View.VISIBLE);
        leftRelative.setOnClickListener(this);
        timeTextView.setText(time);
        studentRasonTextView.setText(studentReason);


        // An empty string from the list row hides the teacher block; any other text is shown in
        // it.
        if (teacherReason.equals("")){


            // INVISIBLE keeps the block's space in the layout rather than collapsing it as GONE
            // would.
            rasonLinear.setVisibility(View.INVISIBLE);


        }else {


            rasonLinear.setVisibility(View.VISIBLE);
            teacherReasonTextView.setText(teacherReason);

        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // head_left is the header's left container, whose click listener initViews sets.
            case R.id.head_left:
                finish();
                break;
        }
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
}
