/*
 * Collects a feedback text of at most 100 characters and sends it to the server. A TextWatcher on
 * the input shows how many characters remain and cuts off any text beyond the limit. The submit
 * button rejects empty text and otherwise sends the text with a loading dialog. A 1205 response
 * either shows success and closes the screen, or shows the problem and switches the loading layout
 * to its error or no-network view.
 */
package com.welnoto.dtcollegestu.ui.activitys.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import org.json.JSONException;

/**
 * 意见反馈
 */
public class FeekBack extends BaseActivity implements View.OnClickListener{

    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headName;

    private EditText contentEditText;
    private Button submitButton;

    private TextView countTextView;
    private LoadingLayout loadingLayout;

    /**
     * Character limit for the feedback; both the remaining-count text and the trimming use it, so
     * changing it changes both.
     */
    private int maxLength=100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initViews()
    {

        headLeftLayout = (RelativeLayout)findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);

        headLeftImage = (ImageView)findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);

        headName = (TextView)findViewById(R.id.head_name);
        headName.setText("意见反馈");

        submitButton = (Button) findViewById(R.id.button);
        submitButton.setOnClickListener(this);

        //计算输入框的字数
        countTextView = (TextView) findViewById(R.id.textView);

        //改变输入框的默认字体大小.


        contentEditText = (EditText) findViewById(R.id.editText);


        // The hint gets its own 14dp size through a span over its whole length, apart from the
        // size of typed text; the true argument makes 14 density-independent pixels.
        SpannableString hint = new SpannableString("请留下您宝贵的建议，就是我前进的动力...");
        AbsoluteSizeSpan hintSize = new AbsoluteSizeSpan(14,true);
        hint.setSpan(hintSize,0,hint.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentEditText.setHint(new SpannedString(hint));




        contentEditText.addTextChangedListener(new TextWatcher() {

            private CharSequence beforeText;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

                beforeText = s;

            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // The count is computed before trimming, so for 105 characters it first reads -5.
                // The trimming below edits the text again, which runs this method again at 100
                // characters and leaves the count at 0.
                countTextView.setText("还可以输入"+(maxLength-s.length())+"字");
                editStart = contentEditText.getSelectionStart();
                editEnd = contentEditText.getSelectionEnd();

                //判断文本长度,删除溢出部分文本
                if (s.length() > maxLength) {
                    int overflow = s.length() - maxLength;
                    // Removes overflow characters that end at the cursor, never starting before
                    // index 0. With 105 characters and the cursor at 50, indices 45 to 49 go and
                    // the cursor moves to 45. With the cursor at 3, deleteEnd becomes 5, indices 0
                    // to 4 go and the cursor moves to 0.
                    int deleteEnd = Math.max(editEnd, overflow);
                    s.delete(deleteEnd - overflow, deleteEnd);
                    int tempSelection = deleteEnd - overflow;
                    // Setting the trimmed text resets the cursor, so it is put back where the
                    // removed text began.
                    contentEditText.setText(s);
                    contentEditText.setSelection(tempSelection);//恢复光标位置
                    return;

                }

            }
        });


        loadingLayout = (LoadingLayout)findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(FeekBack.this,"点击重试");
            }
        });
        loadingLayout.setStatus(LoadingLayout.Success);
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

        switch (requestCode){

            case 1205:

                MessageUtil.show(this,"意见反馈成功");
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        switch (requestCode){

            case 1205:

                LogUtil.info("意见反馈---失败"+code);
                LogUtil.info("意见反馈---失败"+msg);
                ToastUtil.show(FeekBack.this,msg);

                // On failure the server message is shown and the loading layout switches to its
                // error view; its retry only shows a toast and does not resend.
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {

        switch (requestCode){

            case 1205:

                LogUtil.info("意见反馈---网络错误");
                showNoNetToast();

                // A network error switches to the no-network view instead, after the toast.
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()){

            case R.id.button://提交

                // Only fully empty text is rejected; text made only of spaces is still sent.
                if (contentEditText.getText().toString().equals("")){

                    MessageUtil.show(this,"您还没有填写内容哦！");

                }else{
                    // The text is read again for the request; the 1205 branches, whose logs name
                    // the feedback, handle the outcome.
                    ServerApi.addFeedback(contentEditText.getText().toString(),presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;

            case R.id.head_left:
                finish();
                break;
        }
    }



    
}
