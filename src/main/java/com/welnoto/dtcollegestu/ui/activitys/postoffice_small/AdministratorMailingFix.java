/*
 * Edits one sent-package record, identified by the itemId string extra from the caller. initData
 * requests the record, and its response, under apiId 1346, fills seven fields. Tapping the
 * triangle icon requests the express-company list, which arrives under 1339 and becomes a chooser
 * dialog whose pick writes the company name into the company field. Saving checks that all seven
 * fields are non-empty, then sends the update with itemId. On success, under 1347, it returns
 * RESULT_OK with extra AdministratorMailingFixSave="101" and closes. Failures toast the server
 * message, and errors show the no-network toast.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.AdministratorMailingFixEntity;
import com.welnoto.dtcollegestu.entity.ExpressCompanyEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 管理员_寄件列表_修改寄件信息
* */
public class AdministratorMailingFix extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_right_text)
    TextView rightText;
    @BindView(R.id.editTextOrderNo)
    EditText orderNo;
    @BindView(R.id.textCompany)
    TextView company;
    @BindView(R.id.sanjiao)
    ImageView sanjiao;
    @BindView(R.id.sendPeopleName)
    EditText sendName;
    @BindView(R.id.sendPeoplePhone)
    EditText sendPhone;
    @BindView(R.id.receivePeople)
    EditText receiveName;
    @BindView(R.id.receivePhone)
    EditText receivePhone;
    @BindView(R.id.receiveAddress)
    EditText address;


    /**
     * Rebuilt over the new list each time a company-list response arrives.
     */
    private BaseListAdapter<ExpressCompanyEntity> companyAdapter;
    /**
     * Replaced on every company-list response rather than merged.
     */
    private List<ExpressCompanyEntity> expressCompanies;            // 快递公司列表
    /**
     * Record id used for both the detail request and the update.
     */
    private String itemId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrator_mailing_fix);
    }

    @Override
    protected void initViews() {
        // Makes onSuccess2, onFailure and onError2 below receive this screen's API responses.
        presenter.setOnCallbackListener(this);

        // The caller must put an "itemId" string into the extras.
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId====" + itemId);


        titleName.setText("修改寄件信息");
        leftRelative.setOnClickListener(this);
        leftImage.setVisibility(View.VISIBLE);
        rightRelative.setOnClickListener(this);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");
        // The triangle icon is the only control in this class that requests the company list.
        sanjiao.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // The detail response comes back through onSuccess2 under 1346 and fills the form.
        ServerApi.queryOneSendExpress(itemId, presenter);
        showLoadingDialog("请稍等...").show();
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
            case 1339:
                JSONObject jsonObject = new JSONObject(response);
                // Takes the "datas" field of the response and parses it with Gson as a list of
                // ExpressCompanyEntity.
                expressCompanies = getGson().fromJson(jsonObject.optString("datas"), new TypeToken<List<ExpressCompanyEntity>>() {
                }.getType());
                // An empty list shows a toast instead of the chooser.
                if (expressCompanies.size() > 0) {
                    // The cast relies on Gson building an ArrayList for a List type.
                    companyAdapter = new BaseListAdapter<ExpressCompanyEntity>((ArrayList<ExpressCompanyEntity>) expressCompanies, R.layout.popup_listview_item) {
                        @Override
                        public void convert(CommonViewHolder holder, ExpressCompanyEntity item) {
                            holder.setText(R.id.item, item.getExpName());
                        }
                    };
                    // A fresh dialog view with its own list and cancel button is inflated on each
                    // response.
                    ViewGroup dialogView = (ViewGroup) View.inflate(AdministratorMailingFix.this, R.layout.styledialog_choice1, null);
                    ListView listView = (ListView) dialogView.findViewById(R.id.listView);
                    TextView cancle = (TextView) dialogView.findViewById(R.id.cancle);

                    listView.setAdapter(companyAdapter);
                    // Kept final so the cancel and item listeners below can dismiss this same
                    // dialog.
                    final Dialog dialog = StyledDialog.buildCustom(dialogView, Gravity.CENTER)
                            .setCancelable(true, true).show();
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The position indexes the list this adapter displays.
                            ExpressCompanyEntity item = companyAdapter.getItem(position);
                            // Only the company name is kept. Saving sends this field's text as the
                            // company.
                            company.setText(item.getExpName());
                            dialog.dismiss();
                        }
                    });
                } else {
                    ToastUtil.show(this, "暂无快递公司信息");
                }
                break;
            case 1346:
                // The whole response is parsed into one record entity.
                AdministratorMailingFixEntity administratorMailingFixEntity = JsonUtils.fromJson(response, AdministratorMailingFixEntity.class);

                // The fields stay editable, and save reads them back as typed.
                orderNo.setText(administratorMailingFixEntity.getExpressNum());
                company.setText(administratorMailingFixEntity.getExpressName());
                sendName.setText(administratorMailingFixEntity.getSendname());
                sendPhone.setText(administratorMailingFixEntity.getSendphone());
                receiveName.setText(administratorMailingFixEntity.getCollectname());
                receivePhone.setText(administratorMailingFixEntity.getCollectphone());
                address.setText(administratorMailingFixEntity.getCollectaddress());
                break;
            case 1347:
                ToastUtil.show(this, "修改成功");
                Intent intent = new Intent();
                // A caller can read this key in onActivityResult; Administrator logs it there.
                intent.putExtra("AdministratorMailingFixSave", "101");
                // The result is set before finish so it reaches the caller.
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int apiId) throws JSONException {
        // Each failing call logs the code and message, then toasts the message.
        switch (apiId) {
            case 1339:
                LogUtil.info("查询快递公司===" + errorCode);
                LogUtil.info("查询快递公司===" + msg);
                ToastUtil.show(this, msg);
                break;
            case 1346:
                LogUtil.info("详情===" + errorCode);
                LogUtil.info("详情===" + msg);
                ToastUtil.show(this, msg);
                break;
            case 1347:
                LogUtil.info("保存===" + errorCode);
                LogUtil.info("保存===" + msg);
                ToastUtil.show(this, msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int apiId) {
        // All three calls react the same way to an error.
        switch (apiId) {
            case 1339:
                showNoNetToast();
                break;
            case 1346:
                showNoNetToast();
                break;
            case 1347:
                showNoNetToast();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sanjiao:

                //查询快递公司
                ServerApi.queryPostExpressCorrespond(presenter);
                showLoadingDialog("请稍等...").show();
                break;
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                //校验

                String checkOrderNo = orderNo.getText().toString();
                String checkCompany = company.getText().toString();
                String checkSendName = sendName.getText().toString();
                String checkSendPhone = sendPhone.getText().toString();
                String checkReceiveName = receiveName.getText().toString();
                String checkReceivePhone = receivePhone.getText().toString();
                String checkAddress = address.getText().toString();
                // The first empty field wins, and only its toast shows. For example, with the
                // order number filled and the company empty, the user sees "choose a company" and
                // no request is sent. Only the exact empty string is rejected, so whitespace
                // passes.
                if (checkOrderNo.equals("")) {
                    ToastUtil.show(AdministratorMailingFix.this, "请输入订单号");
                } else if (checkCompany.equals("")) {
                    ToastUtil.show(AdministratorMailingFix.this, "请选择快递公司");
                } else if (checkSendName.equals("")) {
                    ToastUtil.show(AdministratorMailingFix.this, "请填写寄件人的姓名");
                } else if (checkSendPhone.equals("")) {
                    ToastUtil.show(AdministratorMailingFix.this, "请填写寄件人手机号");
                } else if (checkReceiveName.equals("")) {
                    ToastUtil.show(AdministratorMailingFix.this, "请填写收件人姓名");
                } else if (checkReceivePhone.equals("")) {
                    ToastUtil.show(AdministratorMailingFix.this, "请填写收件人手机号");
                } else if (checkAddress.equals("")) {
                    ToastUtil.show(AdministratorMailingFix.this, "请填写收货地址");
                } else {

                    // Arguments follow the form order, after itemId.
                    ServerApi.updSendExpress(itemId, checkOrderNo, checkCompany, checkSendName, checkSendPhone, checkReceiveName, checkReceivePhone, checkAddress, presenter);
                    showLoadingDialog("请稍等...").show();
                }
                break;
            default:
                break;
        }
    }
}
