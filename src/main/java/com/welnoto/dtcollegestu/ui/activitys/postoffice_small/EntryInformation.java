/*
 * Screen for logging an incoming parcel: the user enters an order number, courier company,
 * recipient phone, recipient name and verification code, then saves them to the server. Typing an
 * 11-digit phone number starts a name lookup. The triangle icon fetches the courier list into a
 * picker dialog. Either scan icon opens the barcode scanner, asking for camera permission first
 * when it is missing. All server replies come back through onSuccess2, onFailure and onError2, and
 * the numeric request id tells them apart. scanTarget is the state shared between the scan clicks
 * and onActivityResult, so it has to be set before openScanner runs.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hss01248.dialog.StyledDialog;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.ExpressCompanyEntity;
import com.welnoto.dtcollegestu.entity.LogisticsInformationEntity;
import com.welnoto.dtcollegestu.entity.MyData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.PhoneUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AppSettingsDialog;

public class EntryInformation extends BaseActivity implements View.OnClickListener,ApiListener,EasyPermissions.PermissionCallbacks {
    private RelativeLayout headLeftLayout;//左侧返回键
    private ImageView headLeftImage;//返回图标
    private TextView headNameText;//标题
    private RelativeLayout headRightLayout;//右侧保存
    private TextView headRightText;//右侧文字

    /**
     * Courier list from the latest company query. Each query replaces it, and the picker dialog's
     * adapter reads from it.
     */
    private List<ExpressCompanyEntity> companys;
    private BaseListAdapter<ExpressCompanyEntity> textAdapter;
    private EditText company;//快递公司
    private ImageView saojiao;//快递公司下拉

    private EditText phone;//手机号码
    private TextView peopleName;//人的名字
    private EditText orderNo;//订单号
    private ImageView orderNoSaoyiSao;//订单号扫一扫

    private EditText verificationCode;//验证码
    private ImageView verificationCodeSaoyiSao;//验证码的扫一扫

    /**
     * Set by the two scan-icon clicks and read in onActivityResult. While it holds its default 0,
     * a scan result fills neither field.
     */
    private int scanTarget;//1订单号 2验证码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_information);
    }
    @Override
    protected void initViews() {
        // Registers this activity as the ApiListener, so server replies for the requests below
        // reach onSuccess2, onFailure and onError2.
        presenter.setOnCallbackListener(this);
        headLeftLayout = (RelativeLayout)findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView)findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headNameText = (TextView)findViewById(R.id.head_name);
        headNameText.setText("录入包裹");

        headRightLayout = (RelativeLayout)findViewById(R.id.head_right);
        headRightLayout.setOnClickListener(this);
        headRightText = (TextView)findViewById(R.id.head_right_text);
        headRightText.setVisibility(View.VISIBLE);
        headRightText.setText("保存");

        saojiao = (ImageView)findViewById(R.id.sanjiao);
        saojiao.setOnClickListener(this);
        company = (EditText)findViewById(R.id.editTextCompany);

        peopleName = (TextView)findViewById(R.id.editTextPeopleName);
        phone = (EditText)findViewById(R.id.editTextPhone);
        //输入满11位手机号码后查询收件人姓名
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.info("beforeTextChanged==="+count);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.info("count===="+count);
            }
            // The lookup fires only when the text is exactly 11 characters long. Typing the 11th
            // digit queries once, deleting a digit and typing it again queries again, and a value
            // of 10 or 12 characters never queries.
            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.info("Editable==="+s.length());
                if(s.length() == 11){
                    // An 11-character value that fails the phone-number check shows a toast and
                    // sends no request.
                    if(!PhoneUtil.isPhoneNumber(phone.getText().toString())){
                        ToastUtil.show(EntryInformation.this,"请检查您的手机号码");return ;
                    }
                    ServerApi.queryUserByPhone(phone.getText().toString(),presenter);
                    showLoadingDialog("请稍等...").show();
                }
            }
        });

        orderNoSaoyiSao = (ImageView)findViewById(R.id.orderNoSaoyiSao);
        orderNoSaoyiSao.setOnClickListener(this);
        orderNo = (EditText)findViewById(R.id.editTextOrderNo);
        verificationCode = (EditText)findViewById(R.id.editTextVerificationCode);
        verificationCodeSaoyiSao = (ImageView)findViewById(R.id.verificationCodeSaoyiSao);
        verificationCodeSaoyiSao.setOnClickListener(this);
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

    /**
     * Picks the handling branch by request id; any id not listed here is ignored.
     */
    @Override
    public void onSuccess2(String detail, int id) throws JSONException {
        switch (id){
            case 1341://录入包裹
                ToastUtil.show(EntryInformation.this,"录入包裹信息成功");
                // Hands a result back to the screen that started this one, with RESULT_OK and the
                // extra EnterThePackage set to "999", then closes this screen.
                Intent back = new Intent();
                back.putExtra("EnterThePackage","999");
                setResult(RESULT_OK, back);
                finish();
                break;
            case 1342://根据订单号查询快递公司
                LogisticsInformationEntity mailingDtails = JsonUtils.fromJson(detail, LogisticsInformationEntity.class);
                company.setText(mailingDtails.getExpName());
                break;
            case 1340://通过手机号获得姓名
                MyData userData = JsonUtils.fromJson(detail, MyData.class);
                peopleName.setText(userData.getUserName());
                peopleName.setTextColor(getResources().getColor(R.color.font_text_big));
                break;
            case 1339://查询快递公司
                // The company list is under the datas key of the reply, and Gson turns it into
                // ExpressCompanyEntity objects.
                JSONObject jsonObjectCompanys = new JSONObject(detail);
                String company_list  = jsonObjectCompanys.optString("datas");
                companys = getGson().fromJson(company_list, new com.google.gson.reflect.TypeToken<List<ExpressCompanyEntity>>(){}.getType());
                if(companys.size() > 0){
                    // The cast relies on Gson building an ArrayList, which is its default for a
                    // List target type.
                    textAdapter = new BaseListAdapter<ExpressCompanyEntity>((ArrayList<ExpressCompanyEntity>)companys,R.layout.popup_listview_item) {
                        @Override
                        public void convert(CommonViewHolder holder, ExpressCompanyEntity bean) {
                            holder.setText(R.id.item,bean.getExpName());
                        }
                    };

                    ViewGroup dialogView = (ViewGroup) View.inflate(this,R.layout.styledialog_choice1, null);
                    ListView listView = (ListView)dialogView.findViewById(R.id.listView);
                    TextView cancle = (TextView)dialogView.findViewById(R.id.cancle);
                    listView.setAdapter(textAdapter);
                    // The dialog is held in a final local so the cancel text and the row listener
                    // below can both dismiss it.
                    final Dialog dialog = StyledDialog.buildCustom(dialogView, Gravity.CENTER)
                            .setCancelable(true,true)
                            .show();
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A picked row copies its name into the company field. That field
                            // stays editable, so a name the user types in is accepted as well.
                            ExpressCompanyEntity item = textAdapter.getItem(position);
                            company.setText(item.getExpName());
                            dialog.dismiss();
                        }
                    });
                }else{
                    ToastUtil.show(EntryInformation.this,"暂无快递公司信息");
                }

                break;
        }
    }
    /**
     * Each handled id logs the code and message, then shows the server's message as a toast.
     * Nothing on screen is cleared, so the user can correct the input and try again.
     */
    @Override
    public void onFailure(String detail, String code, int id) throws JSONException {
        switch (id){
            case 1341:
                LogUtil.info("通过手机号获得姓名==="+code);
                LogUtil.info("通过手机号获得姓名==="+detail);
                ToastUtil.show(EntryInformation.this,detail);
                break;
            case 1342:
                LogUtil.info("根据订单号查询快递公司==="+code);
                LogUtil.info("根据订单号查询快递公司==="+detail);
                ToastUtil.show(EntryInformation.this,detail);
                break;
            case 1340:
                LogUtil.info("通过手机号获得姓名==="+code);
                LogUtil.info("通过手机号获得姓名==="+detail);
                ToastUtil.show(EntryInformation.this,detail);
                break;
            case 1339:
                LogUtil.info("查询快递公司==="+code);
                LogUtil.info("查询快递公司==="+detail);
                ToastUtil.show(EntryInformation.this,detail);
                break;
        }
    }

    /**
     * All four request ids fall back to the same no-network toast.
     */
    @Override
    public void onError2(int id) {
       switch (id){
           case 1341:
               showNoNetToast();
               break;
           case 1342:
               showNoNetToast();
               break;
           case 1340:
               showNoNetToast();
               break;
           case 1339:
               showNoNetToast();
               break;
       }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sanjiao:
                //强制弹出对话框  选择快递公司
                ServerApi.queryPostExpressCorrespond(presenter);
                // The loading dialog opens after the courier-list request is sent; the reply lands
                // in the picker branch of onSuccess2.
                showLoadingDialog("请稍等...").show();
                break;

            case R.id.orderNoSaoyiSao://扫描订单号
                // scanTarget must be set before the scanner opens. The result only arrives later
                // in onActivityResult, and this field alone decides whether it goes to the order
                // number (1) or the verification code (2).
                scanTarget = 1;
                openScanner();
                break;
            case R.id.verificationCodeSaoyiSao://扫描验证码
                scanTarget = 2;
                openScanner();
                break;

            case R.id.head_left:
                finish();
                break;
            case R.id.head_right://保存
                String orderno = orderNo.getText().toString();//订单号
                String com_pany = company.getText().toString();//快递公司
                String phone_ = phone.getText().toString();//手机号码
                String pname = peopleName.getText().toString();//收件人姓名
                String code_ = verificationCode.getText().toString();//验证码

                // The checks run in this order: order number, company, phone, name. The first
                // empty value stops the save with its own toast. The verification code is never
                // checked and may be sent empty.
                if(orderno.equals("")){
                    ToastUtil.show(EntryInformation.this,"请输入订单号");return ;
                }
                if(com_pany.equals("")){
                    ToastUtil.show(EntryInformation.this,"请选择快递公司");return ;
                }
                if(phone_.equals("")){
                    ToastUtil.show(EntryInformation.this,"请输入手机号");return ;
                }
                if(pname.equals("")){
                    ToastUtil.show(EntryInformation.this,"请检查收件人姓名");return ;
                }
               if(pname.equals("")){
                   ToastUtil.show(EntryInformation.this,"请输入收件人的姓名");return ;
               }
                // Values are sent exactly as typed and are not trimmed, so an entry of only spaces
                // passes the equals("") checks above.
                ServerApi.addPostExpress(orderno,com_pany,phone_,pname,code_,presenter);
                showLoadingDialog("请稍等...").show();
                break;
        }
    }


    /**
     * If camera access is already granted, this opens the scanner with request code 111. Otherwise
     * it asks for access under request code 123, and onPermissionsGranted opens the scanner once
     * access is given, so the user does not have to tap again.
     */
    public void openScanner(){
        if (EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            Intent intent = new Intent(EntryInformation.this, CaptureActivity.class);
            startActivityForResult(intent, 111);
            Log.i("hehe","已经有了相机的权限--执行了");
        } else {
            // 请求 Camera 权限
            EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。", 123, new String[]{Manifest.permission.CAMERA});
            Log.i("hehe","没有权限的时候请求权限--执行了");
        }
    }
    /**
     * Acts only on RESULT_OK for request 111, so a cancelled scan changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    if(scanTarget == 1){
                        if (data != null) {
                             Bundle bundle = data.getExtras();
                            if (bundle == null) {
                                return;
                            }
                            if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                                String result = bundle.getString("result_string");
                                LogUtil.info("扫条形码的字符串是："+result);
                                // A usable result has the form text!1. For "A123!1" the parts are
                                // ["A123", "1"], so A123 becomes the order number. "A123" alone
                                // gives one part and is rejected with a toast.
                                String [] parts = result.split("!");
                                LogUtil.info("总的是--------"+parts);
                                if(parts.length > 1 && parts[1].equals("1")){
                                    LogUtil.info("第一个是---"+parts[0]);
                                    orderNo.setText(parts[0]);
                                    // The scanned number also starts a lookup; according to the
                                    // case comments, its reply fills the courier field under id
                                    // 1342.
                                    ServerApi.mailing(parts[0],presenter);//根据条形码查询快递信息
                                    showLoadingDialog("请稍等...").show();
                                }else{
                                    ToastUtil.show(EntryInformation.this,"请扫描条形码");
                                    return ;
                                }
                            } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {
                                MessageUtil.showMessage(this, "解析条形码失败:");
                            }
                        }
                    }else if(scanTarget == 2){
                        if (data != null) {
                            Bundle bundle = data.getExtras();
                            if (bundle == null) {
                                return;
                            }
                            if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                                String result = bundle.getString("result_string");
                                LogUtil.info("扫条形码的字符串是："+result);
                                // Follows the same text!1 rule as the order scan, but the
                                // verification code only fills its field and sends no request.
                                String [] parts = result.split("!");
                                LogUtil.info("总的是--------"+parts);
                                if(parts.length > 1 && parts[1].equals("1")){
                                    LogUtil.info("第一个是---"+parts[0]);
                                    verificationCode.setText(parts[0]);
                                }else{
                                    ToastUtil.show(EntryInformation.this,"请扫描条形码");
                                    return ;
                                }
                            } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {
                                MessageUtil.showMessage(this, "解析条形码失败:");
                            }
                        }
                    }

                    break;
            }
        }
    }
    /**
     * Finishes the scan that openScanner could not start. It uses the same request code 111 so
     * onActivityResult handles the result, and scanTarget still holds the value set by the tapped
     * icon.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode){
            case 123:
                LogUtil.info("授予的方法执行了:"+requestCode+":"+perms.size());
                Intent intent = new Intent(EntryInformation.this, CaptureActivity.class);
                startActivityForResult(intent, 111);
                break;
        }

    }

    /**
     * If the camera permission has been blocked for good, a dialog with request code 125 sends the
     * user to the app settings. A plain denial does nothing, and the next scan tap asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode){
            case 123:
                LogUtil.info("被拒绝方法执行了:"+requestCode+":"+perms.size());
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消", null)
                            .setRequestCode(125)
                            .build()
                            .show();
                }
                break;
        }

    }
}
