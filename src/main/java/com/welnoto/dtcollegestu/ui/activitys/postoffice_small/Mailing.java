/*
 * Runs a send-parcel form that collects sender and receiver address, name and phone plus a courier
 * company, and submits them to the server. Taps arrive in onClick, which either navigates, calls
 * ServerApi.queryExpressNo, or validates the form and calls ServerApi.addSendExpress; each server
 * call passes the shared presenter and opens a loading dialog. Replies come back through the
 * ApiListener callbacks, keyed by request code. On success, one code's reply is parsed into
 * companyList and shown as a picker dialog whose choice fills typeText, and the other's clears the
 * form and opens MailingList. Failures and network errors are logged and toasted.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hss01248.dialog.StyledDialog;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.PostCompanyDate;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.PhoneUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class Mailing extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    private RelativeLayout headLeftLayout, headRightLayout;
    private ImageView headLeftImage, headRightImage;
    private TextView headTitle, typeText;
    private LinearLayout typeLayout;
    private Button submitButton;
    private EditText senderAddressEdit, senderNameEdit, senderPhoneEdit, receiverAddressEdit,
            receiverNameEdit, receiverPhoneEdit;
    /**
     * Holds the company list from the latest 1186 reply; it is replaced on every such reply.
     */
    private List<PostCompanyDate.ResultBody.Result> companyList;
    /**
     * Kept as a field because the picker's item-click listener reads companyAdapter.getItem(i)
     * from it, so it always resolves against the most recently built adapter.
     */
    private BaseListAdapter<PostCompanyDate.ResultBody.Result> companyAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls in initViews need this layout to be set first, or they return
        // null.
        setContentView(R.layout.activity_mailing);
    }

    @Override
    protected void initViews() {
        //设置界面
        presenter.setOnCallbackListener(this);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headRightLayout = (RelativeLayout) findViewById(R.id.head_right);
        headRightLayout.setOnClickListener(this);
        headTitle = (TextView) findViewById(R.id.head_name);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headRightImage = (ImageView) findViewById(R.id.head_right_image);
        headRightImage.setImageResource(R.drawable.postoffice_mailing_jilu);
        headRightImage.setVisibility(View.VISIBLE);
        headTitle.setText("驿站寄件");
        typeText = (TextView) findViewById(R.id.kuaidiType);
        typeLayout = (LinearLayout) findViewById(R.id.typeLinearLayout);
        typeLayout.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.myMailingBtn);
        submitButton.setOnClickListener(this);

        // hints are shown at 15dp
        senderAddressEdit = (EditText) findViewById(R.id.mailingAddress);

        SpannableString senderAddressHint = new SpannableString("请输入寄件人地址");
        // The true argument makes the size 15 density-independent pixels rather than raw pixels,
        // and the span covers the whole hint, 0 to length. This sizes the hint apart from the
        // field's own text size.
        AbsoluteSizeSpan senderAddressHintSize = new AbsoluteSizeSpan(15, true);
        senderAddressHint.setSpan(senderAddressHintSize, 0, senderAddressHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Wrapping in SpannedString hands the EditText an immutable copy of the styled hint; the
        // same pattern repeats for all six fields.
        senderAddressEdit.setHint(new SpannedString(senderAddressHint));
        senderNameEdit = (EditText) findViewById(R.id.mailingName);
        SpannableString senderNameHint = new SpannableString("请输入寄件人姓名");
        AbsoluteSizeSpan senderNameHintSize = new AbsoluteSizeSpan(15, true);
        senderNameHint.setSpan(senderNameHintSize, 0, senderNameHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        senderNameEdit.setHint(new SpannedString(senderNameHint));
        senderPhoneEdit = (EditText) findViewById(R.id.mailingPhone);
        SpannableString senderPhoneHint = new SpannableString("请输入寄件人手机号");
        AbsoluteSizeSpan senderPhoneHintSize = new AbsoluteSizeSpan(15, true);
        senderPhoneHint.setSpan(senderPhoneHintSize, 0, senderPhoneHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        senderPhoneEdit.setHint(new SpannedString(senderPhoneHint));
        receiverAddressEdit = (EditText) findViewById(R.id.receiveAddress);
        SpannableString receiverAddressHint = new SpannableString("请输入收件人地址");
        AbsoluteSizeSpan receiverAddressHintSize = new AbsoluteSizeSpan(15, true);
        receiverAddressHint.setSpan(receiverAddressHintSize, 0, receiverAddressHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        receiverAddressEdit.setHint(new SpannedString(receiverAddressHint));
        receiverNameEdit = (EditText) findViewById(R.id.receiveName);
        SpannableString receiverNameHint = new SpannableString("请输入收件人姓名");
        AbsoluteSizeSpan receiverNameHintSize = new AbsoluteSizeSpan(15, true);
        receiverNameHint.setSpan(receiverNameHintSize, 0, receiverNameHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        receiverNameEdit.setHint(new SpannedString(receiverNameHint));
        receiverPhoneEdit = (EditText) findViewById(R.id.receivePhone);
        SpannableString receiverPhoneHint = new SpannableString("请输入收件人手机号");
        AbsoluteSizeSpan receiverPhoneHintSize = new AbsoluteSizeSpan(15, true);
        receiverPhoneHint.setSpan(receiverPhoneHintSize, 0, receiverPhoneHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        receiverPhoneEdit.setHint(new SpannedString(receiverPhoneHint));
    }

    /**
     * Left empty: nothing loads on start, and both server calls are made only from onClick.
     */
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
    public void onSuccess2(String results, int requestCode) throws JSONException {
        // Request codes not listed fall through the switch and are ignored.
        switch (requestCode) {
            case 1189:
                //请求成功
                MessageUtil.showMessage(this, "成功");
                senderAddressEdit.setText("");
                senderNameEdit.setText("");
                senderPhoneEdit.setText("");
                receiverAddressEdit.setText("");
                receiverNameEdit.setText("");
                receiverPhoneEdit.setText("");
                startActivity(new Intent(this, MailingList.class));
                break;
            case 1186:
                // The raw JSON is parsed into ResultBody, and its result list becomes companyList.
                PostCompanyDate.ResultBody postJson = JsonUtils.fromJson(results, PostCompanyDate.ResultBody.class);
                companyList = postJson.getResult();
                // With an empty list no dialog is built and only a toast is shown. This avoids
                // opening a picker with nothing to pick.
                if (companyList.size() > 0) {
                    // A new adapter and dialog are built on every 1186 reply, so each tap on the
                    // type row shows freshly fetched companies.
                    companyAdapter = new BaseListAdapter<PostCompanyDate.ResultBody.Result>((ArrayList) companyList, R.layout.popup_listview_item) {
                        @Override
                        public void convert(CommonViewHolder holder, final PostCompanyDate.ResultBody.Result item) {
                            // Each row shows only the company's getCom() text, which is also what
                            // gets copied into typeText on selection.
                            holder.setText(R.id.item, item.getCom());
                        }
                    };
                    final ViewGroup dialogView = (ViewGroup) View.inflate(this, R.layout.styledialog_choice1, null);
                    final ListView listView = (ListView) dialogView.findViewById(R.id.listView);
                    TextView cancelText = (TextView) dialogView.findViewById(R.id.cancle);
                    listView.setAdapter(companyAdapter);
                    // The dialog reference is final so the cancel and item-click listeners below
                    // can dismiss the same instance.
                    final Dialog dialog = StyledDialog.buildCustom(dialogView, Gravity.CENTER).setCancelable(true, true).show();
                    cancelText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Index i is the tapped row. Its getCom() value becomes typeText's
                            // text, which onClick later sends as the type argument.
                            PostCompanyDate.ResultBody.Result result = companyAdapter.getItem(i);
                            typeText.setText(result.getCom());
                            dialog.dismiss();
                        }
                    });
                } else {
                    LogUtil.info("集合的长度小于0");
                    ToastUtil.showToast(this, "快递公司列表为空");
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, String errCode, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1189:
                //请求错误
                LogUtil.info("我要寄件--失败" + errCode);
                LogUtil.info("我要寄件--失败" + message);
                ToastUtil.showToast(this, message);
                break;
            case 1186:
                LogUtil.info("查询快递公司----失败" + errCode);
                LogUtil.info("查询快递公司----失败" + message);
                ToastUtil.showToast(this, message);
                break;
        }
    }


    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1189:
                //请求错误
                LogUtil.info("我要寄件--网络错误");
                showNoNetToast();
                break;
            case 1186:
                LogUtil.info("查询快递公司--网络错误");
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // All seven values are read on every click, whichever view was tapped; only the
        // myMailingBtn branch uses them.
        String senderAddress = senderAddressEdit.getText().toString();
        String senderName = senderNameEdit.getText().toString();
        String senderPhone = senderPhoneEdit.getText().toString();
        String receiverAddress = receiverAddressEdit.getText().toString();
        String receiverName = receiverNameEdit.getText().toString();
        String receiverPhone = receiverPhoneEdit.getText().toString();
        String type = typeText.getText().toString();
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                startActivity(new Intent(this, MailingList.class));
                break;
            case R.id.typeLinearLayout:
                // The loading dialog is shown right after the request is queued; the company
                // picker appears later in onSuccess2.
                ServerApi.queryExpressNo(presenter);
                showLoadingDialog("请稍等...").show();
                break;
            case R.id.myMailingBtn:
                // Checks run in fixed order and only the first failure is shown. For example, with
                // a filled address but an empty sender name, only the sender name prompt appears,
                // even if every later field is also empty.
                if (senderAddress.equals("")) {
                    MessageUtil.showMessage(this, "请填写寄件人地址");
                } else if (senderName.equals("")) {
                    MessageUtil.showMessage(this, "请填写寄件人姓名");
                } else if (senderPhone.equals("") || !PhoneUtil.isPhoneNumber(senderPhone)) {
                    MessageUtil.showMessage(this, "请检查寄件人手机号");
                } else if (receiverAddress.equals("")) {
                    MessageUtil.showMessage(this, "请填写收件人地址");
                } else if (receiverName.equals("")) {
                    MessageUtil.showMessage(this, "请填写收件人姓名");
                } else if (receiverPhone.equals("") || !PhoneUtil.isPhoneNumber(receiverPhone)) {
                    MessageUtil.showMessage(this, "请检查收件人手机号");
                } else if (type.equals("")) {
                    MessageUtil.showMessage(this, "请选择快递类型");
                } else {
                    // All seven strings are sent as typed, without trimming, so a value of only
                    // spaces passes the empty checks above.
                    ServerApi.addSendExpress(senderAddress, senderName, senderPhone, receiverAddress,
                            receiverName, receiverPhone, type, presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;

        }
    }
}
