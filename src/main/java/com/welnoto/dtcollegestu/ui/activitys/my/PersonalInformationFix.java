/*
 * An edit screen with one text field, a back button and a confirm button in the header. Confirming
 * with non-empty text hands the text back to the calling screen through setResult and closes. Back
 * closes without setting a result. The network and API callbacks are empty, so the screen sends no
 * requests of its own.
 */
package com.welnoto.dtcollegestu.ui.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.MessageUtil;

import org.json.JSONException;

public class PersonalInformationFix extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {
    private RelativeLayout headRight;
    private RelativeLayout headLeft;
    private ImageView headLeftImage;
    private TextView headRightText;
    private EditText inputEditText;
    private TextView headName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinformation_fix);
    }

    @Override
    protected void initViews() {
        headRight = (RelativeLayout) findViewById(R.id.head_right);
        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headRight.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headLeftImage.setVisibility(View.VISIBLE);
        headRightText = (TextView) findViewById(R.id.head_right_text);
        // The right header slot shows the confirm label and is the submit control handled under
        // head_right in onClick.
        headRightText.setText("确定");
        headRightText.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("修改");
        inputEditText = (EditText) findViewById(R.id.teachingplan_editText);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String json, int apiCode) throws JSONException {

    }

    @Override
    public void onFailure(String errorMsg, String errorCode, int apiCode) throws JSONException {

    }

    @Override
    public void onError2(int apiCode) {

    }

    @Override
    public void onClick(View v) {
        // Both header buttons route here. Finishing through head_left never calls setResult, so
        // the caller receives Android's default RESULT_CANCELED with no data.
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                // Only a truly empty field is rejected, with a prompt, and the screen stays open.
                // Text made only of spaces is not equal to "" and is returned as entered.
                if ((inputEditText.getText().toString()).equals("")) {
                    MessageUtil.show(this, "您还没有输入");
                }else {
                    Intent intent = new Intent();
                    // The same text goes under three keys, so a caller reading result3, result4 or
                    // result6 gets the same value. For example, typing "abc" yields "abc" under
                    // all three.
                    intent.putExtra("result3", inputEditText.getText().toString());
                    intent.putExtra("result4", inputEditText.getText().toString());
                    intent.putExtra("result6", inputEditText.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }
}
