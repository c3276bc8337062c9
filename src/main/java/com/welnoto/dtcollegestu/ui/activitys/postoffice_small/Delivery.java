/*
 * Collects a delivery address for one item, identified by the itemId string extra. Pressing send
 * rejects an empty address; otherwise it submits updExpressSelf with itemId and the address and
 * shows a loading dialog. Responses are matched by apiId 1184: success shows a message and closes
 * with no result set, failure shows the server message, and an error shows the no-network toast.
 * The left header closes the screen.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/*
* 送货上门
* */
public class Delivery extends BaseActivity implements View.OnClickListener {

    private RelativeLayout headLeft;                                    //头部左边布局
    private ImageView headLeftImage;                                    //头部左边图片
    private TextView headName;                                          //头部名字
    private Button sendButton;                                          //发送按钮
    private EditText addressInput;                                      //地址输入框
    /**
     * Passed unchanged to the update request.
     */
    private String itemId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
    }


    @Override
    protected void initViews() {

        // The caller must put an "itemId" string into the extras.
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId===" + itemId);

        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("送货上门");

        addressInput = (EditText) findViewById(R.id.address);
        sendButton = (Button) findViewById(R.id.send);
        sendButton.setOnClickListener(this);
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
    public void onSuccess2(String response, int apiId) throws JSONException {
        switch (apiId) {
            case 1184:
                // The screen closes without setResult, so a caller gets no data back.
                MessageUtil.show(this, "成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int apiId) throws JSONException {
        switch (apiId) {
            case 1184:
                LogUtil.info("送货上门---失败" + errorCode);
                LogUtil.info("送货上门---失败" + msg);
                // The server message is shown, and the screen stays open for another try.
                MessageUtil.show(this, msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int apiId) {
        switch (apiId) {
            case 1184:
                LogUtil.info("送货上门---网络错误");
                showNoNetToast();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                // Only an exactly empty address is rejected; spaces alone pass.
                if (addressInput.getText().toString().equals("")) {
                    MessageUtil.show(Delivery.this, "您还没有填写地址");
                } else {
                    // The address is read from the field again here, so it is the same text that
                    // was checked.
                    ServerApi.updExpressSelf(itemId, addressInput.getText().toString(), presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
            case R.id.head_left:
                this.finish();
                break;
            default:
                break;
        }
    }
}
