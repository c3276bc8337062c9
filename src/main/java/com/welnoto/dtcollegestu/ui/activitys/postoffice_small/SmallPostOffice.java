/*
 * Shows parcels in two lists, received and pending, each fetched through ServerApi with presenter
 * and rebuilt from the reply in onSuccess2. onSuccess2, onFailure and onError2 all branch on an
 * int request code. Rows of the pending list carry action buttons that call ServerApi again or
 * open other screens, and success codes 1183 and 1185 reload the lists. A scan button checks the
 * camera permission through EasyPermissions before opening CaptureActivity, and the scanned text
 * is parsed in onActivityResult. The admin entry on the right is shown or hidden by the 1204
 * branches, which follow the queryPostUser request.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.adapter.PostOfficeReceivedAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.PostOfficeAlreadyShou;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click listener, API listener and permission callback, so each button, server
 * reply and permission result is dispatched through the switch statements below by view id or
 * numeric code.
 */
public class SmallPostOffice extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener,EasyPermissions.PermissionCallbacks {
    private RelativeLayout leftRelativ;//左边布局
    private RelativeLayout rightRelative;//右边布局
    private ImageView guanliyuanImage;//图片ID
    private LinearLayout saoyisao;//扫一扫
    private LinearLayout qujian;//取件
    private LinearLayout jijian;//寄件
    private LinearLayout searchRelative;//搜索站点

    private ListView receivedListView;//已经收到的快件,已经收到的集合
    /**
     * Replaced wholesale on each code 1181 success; a null or empty result hides receivedListView.
     */
    private List<PostOfficeAlreadyShou> receivedList;
    private PostOfficeReceivedAdapter receivedAdapter;

    private ListView pendingListView;//未收到的快件
    /**
     * Replaced on each code 1182 success; the adapter receives a separate list holding the same
     * elements.
     */
    private List<PostOfficeAlreadyShou> pendingList;
    /**
     * An instance of the inner class below, created anew on every pending-list refresh.
     */
    private PostOfficeAdapter pendingAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; view lookups live in initViews.
        setContentView(R.layout.activity_small_post_office);
    }

    @Override
    protected void initViews() {
        leftRelativ = (RelativeLayout) findViewById(R.id.leftRelative);
        leftRelativ.setOnClickListener(this);

        //右边的布局
        rightRelative = (RelativeLayout) findViewById(R.id.rightRelative);//右边布局
        // Clickable from the start, but its visibility and enabled state are later set by the 1204
        // branches of onSuccess2 and onFailure.
        rightRelative.setOnClickListener(this);
        saoyisao = (LinearLayout)findViewById(R.id.saoyisao);//扫一扫
        saoyisao.setOnClickListener(this);
        qujian = (LinearLayout) findViewById(R.id.qujian);//取件
        qujian.setOnClickListener(this);
        jijian = (LinearLayout)findViewById(R.id.jijian);//寄件
        jijian.setOnClickListener(this);
        // Not clickable itself; it is only shown or hidden together with rightRelative.
        guanliyuanImage = (ImageView)findViewById(R.id.guanliyuanImage);//管理员的图片

        //搜索站点的布局
        searchRelative = (LinearLayout) findViewById(R.id.searchRelative);
        searchRelative.setOnClickListener(this);

        //快件列表的初始化
        receivedListView = (ListView)findViewById(R.id.listViewTwo);//快件listView
        // The received list lives in listViewTwo and the pending list in listViewOne; neither gets
        // an adapter until its data arrives.
        pendingListView = (ListView)findViewById(R.id.listViewOne);//快件listView

    }


    /**
     * Reloads both lists each time the activity comes to the front, so they are fetched again
     * after returning from any screen this activity opens.
     */
    @Override
    protected void onResume() {

        super.onResume();
        // Both queries below pass the same first two arguments, "1" and "999"; only the last
        // differs, "1" for the received list and "0" for the pending one.
        LogUtil.info("onResume---方法执行了");

        //已经收到的
        ServerApi.queryUserExpress(String.valueOf(1), String.valueOf(999), String.valueOf(1), presenter);
        showLoadingDialog("请稍等...").show();

        //未收到的
        ServerApi.queryUserExpressAlt(String.valueOf(1), String.valueOf(999), String.valueOf(0), presenter);
        showLoadingDialog("请稍等...").show();


    }

    /**
     * Sends the same two list queries as onResume plus queryPostUser; the 1204 branches decide
     * whether the admin entry is shown.
     */
    @Override
    protected void initData() {

        //已经收到的
        ServerApi.queryUserExpress(String.valueOf(1), String.valueOf(999), String.valueOf(1), presenter);
        showLoadingDialog("请稍等...").show();

        //未收到的
        ServerApi.queryUserExpressAlt(String.valueOf(1), String.valueOf(999), String.valueOf(0), presenter);
        showLoadingDialog("请稍等...").show();

        //是否有管理员权限
        ServerApi.queryPostUser(presenter);
        showLoadingDialog("请稍等...").show();

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String json, int code) throws JSONException {
        // Each case reacts to one request's successful reply; codes not listed are ignored.
        switch (code){
            // 拿到已经收到的快递集合
            case 1181:
                JSONObject receivedObject = new JSONObject(json);
                // "datas" is read with optString, so a missing key gives an empty string rather
                // than an exception. What Gson returns for that decides whether receivedList is
                // null.
                receivedList = getGson().fromJson(receivedObject.optString("datas"), new TypeToken<List<PostOfficeAlreadyShou>>() {
                }.getType());
                // A null or empty list is hidden with GONE; any earlier adapter stays attached but
                // is not seen.
                if (receivedList != null && receivedList.size() > 0) {
                    receivedListView.setVisibility(View.VISIBLE);

                    // A fresh adapter is set on each reply rather than updating the existing one,
                    // so the view shows the latest list.
                    receivedAdapter = new PostOfficeReceivedAdapter(SmallPostOffice.this, receivedList);
                    receivedListView.setAdapter(receivedAdapter);

                } else {
                    receivedListView.setVisibility(View.GONE);
                    LogUtil.info("已经收到的快递的集合长度小于0");
                }
                break;

            // 拿到未收到的快递集合
            case 1182:
                JSONObject pendingObject = new JSONObject(json);
                pendingList = getGson().fromJson(pendingObject.optString("datas"), new TypeToken<List<PostOfficeAlreadyShou>>() {
                }.getType());

                JsonLogUtil.log("未收到的快递列表返回的json数据是：" + json);
                LogUtil.info("未收到的快递列表的集合长度是："+(pendingList != null ? pendingList.size() : 0));

                if (pendingList != null && pendingList.size() > 0) {
                    pendingListView.setVisibility(View.VISIBLE);
                    // The adapter gets its own list holding the same elements, so later changes to
                    // pendingList's contents do not reach it.
                    List<PostOfficeAlreadyShou> pendingCopy = new ArrayList<>();

                    for (int i = 0; i < pendingList.size(); i++) {
                        PostOfficeAlreadyShou postOfficeAlreadyShou = pendingList.get(i);
                        pendingCopy.add(postOfficeAlreadyShou);
                    }

                    pendingAdapter = new PostOfficeAdapter(SmallPostOffice.this,pendingCopy);
                    pendingListView.setAdapter(pendingAdapter);
                } else {
                    pendingListView.setVisibility(View.GONE);
                    LogUtil.info("未收到的快递的集合长度小于0");
                }
                break;

            // 驿站自取
            case 1183:
                // A 1183 success reloads only the pending list; the received list is left as it
                // is.
                MessageUtil.showToast(SmallPostOffice.this,"更新快件表成功");
                //未收到的
                ServerApi.queryUserExpressAlt(String.valueOf(1), String.valueOf(999), String.valueOf(0), presenter);
                showLoadingDialog("请稍等...").show();
                break;

            //确认收获
            case 1185:
                // A 1185 success reloads both lists, pending first, then received; each reply is
                // handled by its own case above whatever order they arrive in.
                MessageUtil.showToast(SmallPostOffice.this,"确认收货成功");
                //未收到的
                ServerApi.queryUserExpressAlt(String.valueOf(1), String.valueOf(999), String.valueOf(0), presenter);
                showLoadingDialog("请稍等...").show();

                //已经收到的
                ServerApi.queryUserExpress(String.valueOf(1), String.valueOf(999), String.valueOf(1), presenter);
                showLoadingDialog("请稍等...").show();
                break;


            //如果有管理员权限，图片显示出来，系且激活该功能
            case 1204:
                // The failure branch for 1204 reverses all three of these settings.
                guanliyuanImage.setVisibility(View.VISIBLE);
                rightRelative.setVisibility(View.VISIBLE);
                rightRelative.setEnabled(true);
                break;

        }
    }

    @Override
    public void onFailure(String message, String errorCode,  int code) throws JSONException {
        // The list and action codes only log and toast the server message, leaving the lists as
        // they were; only 1204 changes the screen.
        switch (code){
            //已经收到的
            case 1181:
                LogUtil.info("已经收到的快递--失败"+errorCode);//已经收到的快递--失败{
                LogUtil.info("已经收到的快递--失败"+message);
                MessageUtil.showToast(SmallPostOffice.this,message);
                break;

            //未收到的
            case 1182:
                LogUtil.info("未收到的快递--失败"+errorCode);//未收到的快递--失败{
                LogUtil.info("未收到的快递--失败"+message);
                MessageUtil.showToast(SmallPostOffice.this,message);
                break;

            //驿站自取
            case 1183:
                LogUtil.info("驿站自取---失败"+errorCode);
                LogUtil.info("驿站自取---失败"+message);
                MessageUtil.showToast(SmallPostOffice.this,message);
                break;

            //确认收获
            case 1185:
                LogUtil.info("确认收获---失败"+errorCode);
                LogUtil.info("确认收获---失败"+message);
                MessageUtil.showToast(SmallPostOffice.this,message);
                break;

            //如果没有管理员权限，隐藏图片并禁用该功能
            case 1204:
                // INVISIBLE keeps the space the admin image and entry take in the layout, and
                // disabling rightRelative stops its click from opening Administrator.
                guanliyuanImage.setVisibility(View.INVISIBLE);
                rightRelative.setVisibility(View.INVISIBLE);
                rightRelative.setEnabled(false);
                break;
        }
    }

    @Override
    public void onError2(int code) {
        // Network errors for the four list and action codes log and show the no-network toast;
        // 1204 has no case here, so the admin entry keeps its current state.
        switch (code){
            //已经收到的
            case 1181:
                LogUtil.info("已经收到的快递--网络错误");
                showNoNetToast();
                break;

            //未收到的
            case 1182:
                LogUtil.info("未收到的快递--网络错误");
                showNoNetToast();
                break;

            //驿站自取
            case 1183:
                LogUtil.info("驿站自取--网络错误");
                showNoNetToast();
                break;

            //确认收获
            case 1185:
                LogUtil.info("确认收获--网络错误");
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; every view given this listener in initViews has a case here.
        switch (v.getId()){
            case R.id.leftRelative://点击左边，结束界面
                finish();
                break;

            case R.id.saoyisao://扫一扫，激活二维码扫描
                // Opens the scanner either directly or after asking for the camera permission.
                scanQrCode();
                break;

            case R.id.qujian://取件，跳转到取件界面
                startActivity(new Intent(SmallPostOffice.this,ReceiveGoodsInformation.class));
                break;

            case R.id.jijian://寄件
                startActivity(new Intent(SmallPostOffice.this,Mailing.class));
                break;

            case R.id.rightRelative://管理员页面
                startActivity(new Intent(SmallPostOffice.this,Administrator.class));
                break;

            case R.id.searchRelative://搜索站点
                startActivity(new Intent(SmallPostOffice.this,Search.class));
                break;
        }
    }


    /**
     * 动态权限
     */
    public void scanQrCode() {
        // With the camera permission already granted, the scanner opens at once with request code
        // 111; otherwise EasyPermissions asks with request code 123, and a grant reaches
        // onPermissionsGranted, which opens the same scanner.
        if(EasyPermissions.hasPermissions(SmallPostOffice.this, android.Manifest.permission.CAMERA)) {
            startActivityForResult(new Intent(SmallPostOffice.this,CaptureActivity.class),111);
            Log.i("hehe","已经有了相机的权限--执行了");
        } else {
            EasyPermissions.requestPermissions(SmallPostOffice.this, "我们需要访问您的相机才可以采集照片。", 123, android.Manifest.permission.CAMERA);
            Log.i("hehe","没有权限的时候请求权限--执行了");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            // 123 is the code used by scanQrCode, and 111 must match the case handled in
            // onActivityResult.
            case 123:
                LogUtil.info("授予的方法执行了:" + requestCode+":"+perms.size());
                startActivityForResult(new Intent(SmallPostOffice.this, CaptureActivity.class), 111);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 123:
                LogUtil.info("被拒绝方法执行了:" + requestCode+":"+perms.size());
                // Only a permanent denial, where the system prompt will no longer appear, offers
                // the settings screen; a plain denial just logs. The dialog uses request code 125,
                // which has no case in onActivityResult.
                if (EasyPermissions.somePermissionPermanentlyDenied(SmallPostOffice.this, perms)) {
                    // 这将显示一个对话框指示用户打开应用设置屏幕。
                    new AppSettingsDialog.Builder(SmallPostOffice.this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消",null)
                            .setRequestCode(125)
                            .build()
                            .show();
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first; code 123 is then forwarded to EasyPermissions, which calls
        // onPermissionsGranted or onPermissionsDenied on this activity.
        switch (requestCode) {
            case 123:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("相机---请求码是：" + requestCode + ",权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());
                break;
        }
    }



    /**
     * Only a RESULT_OK reply to request 111 is processed; cancelled scans and other request codes
     * fall through with no action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 111:
                    // A null intent or missing extras end the method without any message to the
                    // user.
                    if (null != data){

                        Bundle bundle = data.getExtras();
                        if (bundle ==null) {
                            return;
                        }

                        // CodeUtils reports the outcome in result_type; a success carries the
                        // scanned text in result_string.
                        if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                            String result = bundle.getString("result_string");


                            // The text is expected as an order number followed by ! and 1. For
                            // example, "A123!1" splits into ["A123", "1"], passes the check and
                            // opens QueryPostCompany with orderNum "A123", while "A123" or
                            // "A123!0" gets the barcode toast. "A!1!x" still passes and sends only
                            // "A", and "!1" sends an empty order number. "!" has no special
                            // meaning in a regex, so split treats it literally.
                            String[] separated = result.split("!");

                            if (separated.length > 1 && separated[1].equals("1")){//解析用户“寄件”生成的条形码
                                //获取!的索引值之前的字符串
                                String newResult = result.substring(0,result.indexOf("!"));
                                LogUtil.info("新的字符串是---"+newResult);

                                Intent intent = new Intent(SmallPostOffice.this,QueryPostCompany.class);
                                intent.putExtra("orderNum",newResult);
                                LogUtil.info("扫码后的值是---"+result);
                                LogUtil.info("截取后的值是---"+newResult);
                                startActivity(intent);
                            }else {
                                MessageUtil.showToast(SmallPostOffice.this,"请扫描条形码");
                            }

                        } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {
                            MessageUtil.showToast(SmallPostOffice.this,"解析二维码失败:"+"");
                        }
                    }
                    break;
            }
        }
    }

    //未收到的适配器
    private class PostOfficeAdapter extends BaseAdapter {

        /**
         * context inflates rows and shows toasts; list is the copy made in the 1182 branch, read
         * by getCount, getItem and getView.
         */
        private Context context;
        private List<PostOfficeAlreadyShou> list;

        public PostOfficeAdapter(Context context,List<PostOfficeAlreadyShou> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids do not follow an item across refreshes.
            return position;
        }

        /**
         * Inflates a row and its ViewHolder only when no recycled view is offered; otherwise it
         * reuses the holder stored in the view's tag. Six texts and all four click listeners are
         * set again on each call, because a recycled view still carries the previous item's values
         * and listeners.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {

                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_postoffice_weishou, null);

                holder.text_icon = (ImageView) convertView.findViewById(R.id.imageView);//Logo
                holder.text_Logo = (TextView) convertView.findViewById(R.id.textView1);//“申通：121230000”
                holder.text_entertime = (TextView) convertView.findViewById(R.id.textView2);//入库时间
                holder.text_qujianTime = (TextView) convertView.findViewById(R.id.textView3);//取件时间
                holder.text_qujianNum = (TextView) convertView.findViewById(R.id.textView4);//取件码

                holder.text_receiver = (TextView) convertView.findViewById(R.id.jiedanren);//接单人
                holder.text_receiverPhone = (TextView) convertView.findViewById(R.id.jiedanrenPhone);//接单人电话

                holder.text_userPhone = (TextView) convertView.findViewById(R.id.phone);//取件人手机号


                holder.text_weizhuangtai = (TextView) convertView.findViewById(R.id.textView5);//快件状态


                holder.pickupCodeButton = (Button) convertView.findViewById(R.id.getCode);//取件码图片

                holder.yizhanziqu = (RelativeLayout) convertView.findViewById(R.id.yizhanziqu);//驿站自取
                holder.songhuoshangmen = (RelativeLayout) convertView.findViewById(R.id.songhuoshangmen);//送货上门
                holder.querenshouhuo = (RelativeLayout) convertView.findViewById(R.id.querenshouhuo);//确认收货

                // The tag keeps the holder, so later binds of this view skip the findViewById
                // lookups.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Captured as final so the listeners below use this row's item; each bind replaces
            // them, so a recycled view never acts on an older item.
            final PostOfficeAlreadyShou alreadyShou = list.get(position);//当前Item

            final String  itemId = alreadyShou.getId();//快递ID
            LogUtil.info("未取件itemId---"+itemId);

            String  logo = alreadyShou.getOffice();//Logo
            final String orderNum = alreadyShou.getOrderNum();//快递单号
            String entertime = alreadyShou.getJoinTime();//入库时间
            String geCoed = alreadyShou.getValidateCode();//取件码
            String ifself = alreadyShou.getIfself();//快递状态
            String userPhone = alreadyShou.getUserPhone();//用户电话

            // The join time is written to text_qujianTime, while text_entertime and text_icon get
            // no value here and keep what the layout defines.
            holder.text_Logo.setText(logo+":"+orderNum);//”申通：121230000“ot
            holder.text_qujianTime.setText("入库时间："+entertime);//入库时间：
            holder.text_qujianNum.setText("验证码："+geCoed);//取件码
            holder.text_userPhone.setText("取件人手机号："+userPhone);//取件人手机号
            holder.text_receiver.setText("接单人："+alreadyShou.getReplName());//接单人
            holder.text_receiverPhone.setText("接单人手机号："+alreadyShou.getReplPhone());//接单人电话


            // Only "4" shows the yizhanziqu and songhuoshangmen buttons and hides querenshouhuo,
            // and only "2" shows the receiver name and phone. A value outside "0" to "4" matches
            // no branch, so a recycled row keeps the previous item's status text and visibility.
            if (ifself.equals("0")){
                holder.text_weizhuangtai.setText("自己取");
                holder.songhuoshangmen.setVisibility(View.GONE);
                holder.yizhanziqu.setVisibility(View.GONE);
                holder.querenshouhuo.setVisibility(View.VISIBLE);

                holder.text_receiver.setVisibility(View.GONE);//接单人不可见
                holder.text_receiverPhone.setVisibility(View.GONE);//接单人电话不可见

            }else if (ifself.equals("1")){
                holder.text_weizhuangtai.setText("指派接单人");
                holder.songhuoshangmen.setVisibility(View.GONE);
                holder.yizhanziqu.setVisibility(View.GONE);
                holder.querenshouhuo.setVisibility(View.VISIBLE);

                holder.text_receiver.setVisibility(View.GONE);//接单人不可见
                holder.text_receiverPhone.setVisibility(View.GONE);//接单人电话不可见
            }else if (ifself.equals("2")){
                holder.text_weizhuangtai.setText("派送中");
                holder.songhuoshangmen.setVisibility(View.GONE);
                holder.yizhanziqu.setVisibility(View.GONE);
                holder.querenshouhuo.setVisibility(View.VISIBLE);

                holder.text_receiver.setVisibility(View.VISIBLE);//接单人可见
                holder.text_receiverPhone.setVisibility(View.VISIBLE);//接单人电话可见
            }else if (ifself.equals("3")){
                holder.text_weizhuangtai.setText("已收到");
                holder.songhuoshangmen.setVisibility(View.GONE);
                holder.yizhanziqu.setVisibility(View.GONE);
                holder.querenshouhuo.setVisibility(View.VISIBLE);

                holder.text_receiver.setVisibility(View.GONE);//接单人不可见
                holder.text_receiverPhone.setVisibility(View.GONE);//接单人电话不可见
            }else if (ifself.equals("4")){
                holder.text_weizhuangtai.setText("未签收");
                holder.songhuoshangmen.setVisibility(View.VISIBLE);
                holder.yizhanziqu.setVisibility(View.VISIBLE);
                holder.querenshouhuo.setVisibility(View.GONE);

                holder.text_receiver.setVisibility(View.GONE);//接单人不可见
                holder.text_receiverPhone.setVisibility(View.GONE);//接单人电话不可见
            }


            //“驿站自取”执行的操作：更新驿站的状态为”自己来取“,再次请求未收到快递的数据
            holder.yizhanziqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the id captured when this row was bound, not the id of whatever item
                    // the view shows later.
                    ServerApi.confirmExpress(itemId,presenter);
                    showLoadingDialog("请稍等...").show();

                }
            });


            //送货上门
            holder.songhuoshangmen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the id is passed; Delivery receives it under the extra key itemId.
                    Intent intent = new Intent(SmallPostOffice.this,Delivery.class);
                    intent.putExtra("itemId",itemId);
                    LogUtil.info("传递的itemId---"+itemId);
                    startActivity(intent);
                }
            });

            holder.querenshouhuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends both this row's id and its order number, as captured at bind time.
                    ServerApi.updPostExpress(itemId,orderNum,presenter);
                    showLoadingDialog("请稍等...").show();
                }
            });

            holder.pickupCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty validation code stops here with a toast. Otherwise
                    // GenerateBarCode gets the code, id and order number under the keys
                    // VerificationCode, itemId and OrderNum; OrderNum has a capital O, unlike the
                    // orderNum key used for QueryPostCompany.
                    if (alreadyShou.getValidateCode() == null||alreadyShou.getValidateCode().toString().equals("")){
                        MessageUtil.showToast(context,"没有验证码哦！");
                        return;
                    }else {
                        Intent intent = new Intent(SmallPostOffice.this,GenerateBarCode.class);
                        intent.putExtra("VerificationCode",alreadyShou.getValidateCode());
                        intent.putExtra("itemId",alreadyShou.getId());
                        intent.putExtra("OrderNum",alreadyShou.getOrderNum());

                        LogUtil.info("传递的验证码==="+alreadyShou.getValidateCode());//接的是条形码收到的值:
                        LogUtil.info("传递的itemId==="+alreadyShou.getId());
                        LogUtil.info("传递的OrderNum==="+alreadyShou.getOrderNum());
                        startActivity(intent);
                    }
                }
            });

            return convertView;
        }

        /**
         * Caches a row's child views so getView looks them up only once per inflated row.
         */
        class ViewHolder {
            private ImageView text_icon;//icon
            private TextView text_Logo;//logo
            private TextView text_entertime;//入库时间
            private TextView text_qujianTime;//取件时间
            private TextView text_qujianNum;//取件码
            private TextView text_receiver;//接单人

            private TextView text_receiverPhone;//接单人电话
            private TextView text_userPhone;//取件人手机号

            private TextView text_weizhuangtai;//快件状态
            private Button pickupCodeButton;//取件码图片

            private RelativeLayout yizhanziqu;//驿站自取
            private RelativeLayout songhuoshangmen;//送货上门
            private RelativeLayout querenshouhuo;//确认收货

        }
    }


}
