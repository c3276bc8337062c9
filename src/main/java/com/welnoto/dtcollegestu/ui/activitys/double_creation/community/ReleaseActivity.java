/*
 * Collects a new club activity (name, details, four date-times, head count, destination and a
 * cover image), checks it, and publishes it in two steps. initData fetches an upload token when
 * the screen opens. Tapping a time row builds a picker whose callback writes into one of four
 * labels chosen by pickerType. The cover comes from the gallery or the camera through
 * onActivityResult, which saves the bitmap to one fixed file and records its suffix. Publishing
 * copies the form into string fields, uploads that file with the token, then sends the publish
 * request with the returned key; its result arrives in the flag-1225 branches, and camera access
 * goes through the EasyPermissions callbacks.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.api.ProgressCallback;
import com.welnoto.dtcollegestu.api.ParamFactory;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.SevenCattleData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.util.BitmapLoader;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.FileUtils;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.weight.ImagePickPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the click listener for its own header, time rows and cover image, and receives
 * EasyPermissions results for the camera request made with code 123.
 */
public class ReleaseActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * A new popup is created on every tap of the cover image; the camera path and the permission
     * grant call dismiss on it, so they assume the popup was shown first.
     */
    ImagePickPopupWindow imagePickerPopup;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    //头部
    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headNameText;//名字
    private RelativeLayout headRightLayout;
    private TextView headRightText;
    /**
     * Read from the launching intent in initViews and sent unchanged with the publish request.
     */
    String teamId;
    /**
     * Filled asynchronously by the request in initData and null until it succeeds; uploadImage
     * refuses to upload while it is null or empty.
     */
    private String uptoken;
    /**
     * Both pick paths point this at the same releaseActivity.png file, so only the most recently
     * chosen image is uploaded.
     */
    private File imageFile;
    private Bitmap coverBitmap;
    private byte[] imageBytes;
    /**
     * Cut from the saved file's path; since both paths end in "releaseActivity.png" it is ".png",
     * and it is appended to the generated upload key.
     */
    private String fileSuffix;
    /**
     * Replaced by the key the upload reports; the publish request is sent only when that key is
     * non-empty.
     */
    private String imageKey ="";

    //时间选择器
    private TimePickerView timePicker;
    //1代表起时间,2代表止时间，3报名开始时间,4报名结束时间
    private int pickerType;
    //布局控件
    private EditText activityNameEdit;
    private EditText activityContentEdit;
    private TextView activityStartText;
    private TextView activityEndText;
    private EditText peopleNumEdit;
    private EditText destinationEdit;
    private TextView registrationStartText;
    private TextView registrationEndText;
    private ImageView coverImage;
    private LinearLayout startTimeLayout;
    private LinearLayout endTimeLayout;
    private LinearLayout registrationStartLayout;
    private LinearLayout registrationEndLayout;

    /**
     * Snapshots of the form taken when publish is tapped; the upload callback sends these values,
     * so edits made while the upload runs do not change the request.
     */
    String activityName ;
    String activityContent ;
    String startTime ;
    String endTime ;
    String peopleNum ;
    String destination ;
    String registrationStart ;
    String registrationEnd ;
    /**
     * Holds the last percent value passed to the upload progress handler.
     */
    private double uploadProgress;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout; view lookups, listeners and hints are set up in initViews.
        setContentView(R.layout.activity_release_activity);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras holding "teamId"; the value is kept for the
        // publish call.
        teamId = bundle.getString("teamId");
        LogUtil.info("接收到的teamId=="+ teamId);

        //头部
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headNameText = (TextView) findViewById(R.id.head_name);
        headNameText.setText("发布活动");
        //右边
        headRightLayout = (RelativeLayout) findViewById(R.id.head_right);
        headRightLayout.setOnClickListener(this);
        headRightText = (TextView) findViewById(R.id.head_right_text);
        headRightText.setVisibility(View.VISIBLE);
        headRightText.setText("发布");

        //标题
        activityNameEdit = (EditText) findViewById(R.id.activityName);
        SpannableString nameHint = new SpannableString("请输入活动名称");
        // An AbsoluteSizeSpan of 15 with dip=true fixes the hint at 15dp whatever the EditText's
        // text size; the same span pattern is repeated for the content, head count and destination
        // hints.
        AbsoluteSizeSpan nameHintSize = new AbsoluteSizeSpan(15, true);
        nameHint.setSpan(nameHintSize, 0, nameHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activityNameEdit.setHint(new SpannedString(nameHint));

        //活动内容
        activityContentEdit = (EditText) findViewById(R.id.activityContent);
        SpannableString contentHint = new SpannableString("请输入");
        AbsoluteSizeSpan contentHintSize = new AbsoluteSizeSpan(15, true);
        contentHint.setSpan(contentHintSize, 0, contentHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activityContentEdit.setHint(new SpannedString(contentHint));

        //活动时间
            //起始时间
        activityStartText = (TextView) findViewById(R.id.activityStart);
        // The whole row, not the label, takes the click; the label keeps the text "请选择" until a
        // time is picked, and the publish check treats that text as unset.
        startTimeLayout = (LinearLayout) findViewById(R.id.startTimeLinear);
        startTimeLayout.setOnClickListener(this);
            //结束时间
        activityEndText = (TextView) findViewById(R.id.activityEnd);
        endTimeLayout = (LinearLayout) findViewById(R.id.endTimeLinear);
        endTimeLayout.setOnClickListener(this);

        //人数
        peopleNumEdit = (EditText) findViewById(R.id.peopleNum);
        SpannableString peopleNumHint = new SpannableString("请输入");
        AbsoluteSizeSpan peopleNumHintSize = new AbsoluteSizeSpan(15, true);
        peopleNumHint.setSpan(peopleNumHintSize, 0, peopleNumHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        peopleNumEdit.setHint(new SpannedString(peopleNumHint));

        //目的地
        destinationEdit = (EditText) findViewById(R.id.destination);
        SpannableString destinationHint = new SpannableString("请输入");
        AbsoluteSizeSpan destinationHintSize = new AbsoluteSizeSpan(15, true);
        destinationHint.setSpan(destinationHintSize, 0, destinationHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        destinationEdit.setHint(new SpannedString(destinationHint));

        //报名时间
            //报名开始时间
        registrationStartText = (TextView) findViewById(R.id.registrationStart);
        registrationStartLayout = (LinearLayout) findViewById(R.id.baoMingStartLinear);
        registrationStartLayout.setOnClickListener(this);
            //报名结束时间
        registrationEndText = (TextView) findViewById(R.id.registrationEnds);
        registrationEndLayout = (LinearLayout) findViewById(R.id.baoMingEndLinear);
        registrationEndLayout.setOnClickListener(this);

        //活动封面图
        coverImage = (ImageView) findViewById(R.id.clickImage);
        coverImage.setOnClickListener(this);

        // Reloading only shows a toast; the status is set to Success straight away so the form
        // shows without a loading state.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.showToast(ReleaseActivity.this, "点击重试");
            }
        });
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {

        // The token request carries the factory's common parameters; the cast expects the factory
        // to return a HashMap.
        HashMap<String, String> params = (HashMap<String, String>) ParamFactory.createEmptyParams();

        OkHttpUtils
                .post()
                .url("http://www.campus-app.example/api/v1/qiniu/uptokenresimg")
                .params(params)
                .build()
                .execute(new ProgressCallback(false, this, new ProgressCallback.ProgressListener() {
                    @Override
                    public void onSuccess(String response, int flag) throws JSONException {
                        SevenCattleData data = JsonUtils.fromJson(response, SevenCattleData.class);
                        // This is the only place uptoken is set.
                        uptoken = data.getUptoken();
                        LogUtil.info("sevenToken====");

                    }

                    @Override
                    public void onError3(int flag) {
                        LogUtil.info("请求服务器获得七牛用的token--社团发布活动---网络错误");
                    }
                }));
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String response, int flag) throws JSONException {
        // Only flag 1225, the publish request, is handled: the dialog opened in onClick is closed,
        // a success message is shown and the screen finishes.
        switch (flag) {
            //发布活动
            case 1225:

                dismissLoadingDialog();
                MessageUtil.showMessage(ReleaseActivity.this, "活动发布成功");
                ReleaseActivity.this.finish();

                break;
        }
    }



    @Override
    public void onFailure(String msg, String code, int flag) throws JSONException {
        // On a server-side failure the dialog is closed and the server's msg is shown as is; the
        // form stays open so the user can retry.
        switch (flag) {
            //发布活动
            case 1225:

                dismissLoadingDialog();

                LogUtil.info("发布活动---失败" + code);
                LogUtil.info("发布活动---失败" + msg);

                MessageUtil.showMessage(ReleaseActivity.this, msg);
                break;
        }
    }

    @Override
    public void onError2(int flag) {
        // A network error during publish closes the dialog and shows the shared no-network toast.
        switch (flag) {
            //发布活动
            case 1225:

                dismissLoadingDialog();
                LogUtil.info("发布活动---网络错误");
                showNoNetToast();
                break;
        }
    }

    /**
     * Gallery picks use ACTION_PICK on external images with request code 2; camera goes through
     * openCamera, which may ask for permission first and then leaves the popup open until the
     * grant; cancel only dismisses.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tuku:
                    Intent imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(imageIntent, 2);
                    imagePickerPopup.dismiss();
                    break;
                case R.id.camera:
                    openCamera();
                    break;
                case R.id.cancle:
                    imagePickerPopup.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {


        // Filled only in the publish branch and local to one click, so no parsed date carries over
        // between taps.
        Date activityStart = null;
        Date activityEnd = null;
        Date registerStart = null;
        Date registerEnd = null;
        switch (v.getId()) {
          //选择封面
            case R.id.clickImage:
                imagePickerPopup = new ImagePickPopupWindow(this, popupClickListener);
                // The popup is anchored to the personalInformation view and shown at bottom
                // centre.
                imagePickerPopup.showAtLocation((View) findViewById(R.id.personalInformation), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;


            //开始时间
            case R.id.startTimeLinear:
                // pickerType must be set before showTimePicker, whose callback reads it; each time
                // row repeats this set, build, show sequence with its own value from 1 to 4.
                pickerType = 1;

                showTimePicker();
                timePicker.show(v);
                break;
            //结束时间
            case R.id.endTimeLinear:
                pickerType = 2;
                showTimePicker();
                timePicker.show(v);
                break;
            //报名开始时间
            case R.id.baoMingStartLinear:
                pickerType = 3;
                showTimePicker();
                timePicker.show(v);
                break;
            //报名结束时间
            case R.id.baoMingEndLinear:
                pickerType = 4;
                showTimePicker();
                timePicker.show(v);
                break;
            //返回
            case R.id.head_left:
                ReleaseActivity.this.finish();
                break;
            //发布
            case R.id.head_right:

                // Copies every field into the snapshot strings before checking, because the upload
                // callback sends these copies later.
                activityName = activityNameEdit.getText().toString();
                activityContent = activityContentEdit.getText().toString();
                startTime = activityStartText.getText().toString();
                endTime = activityEndText.getText().toString();
                peopleNum = peopleNumEdit.getText().toString();
                destination = destinationEdit.getText().toString();
                registrationStart = registrationStartText.getText().toString();
                registrationEnd = registrationEndText.getText().toString();

                // Uses the same pattern as formatDate, so labels filled by the picker parse back;
                // a label still reading "请选择" throws, and the exception is only logged.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    activityStart = sdf.parse(startTime);
                    activityEnd = sdf.parse(endTime);
                    LogUtil.info("开始时间----"+activityStart);
                    LogUtil.info("结束时间----"+activityEnd);
                    registerStart = sdf.parse(registrationStart);
                    registerEnd = sdf.parse(registrationEnd);
                } catch (ParseException e) {
                    LogUtil.info("解析时间的时候异常---"+e);
                }

                // Equal constant states mean the cover still shows the plus placeholder, so no
                // image was picked. The checks run in order and only the first failing message is
                // shown; unset time labels are caught here before any parsed date is compared.
                if(coverImage.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.schoolcircle_release_plus).getConstantState()){
                    MessageUtil.showMessage(ReleaseActivity.this,"请选择图片");
                }else if (activityNameEdit.getText().toString().equals("")) {
                    MessageUtil.showMessage(ReleaseActivity.this,"请输入活动名称");
                } else if (activityContentEdit.getText().toString().equals("")) {
                    MessageUtil.showMessage(ReleaseActivity.this,"请输入活动详情");
                } else if (activityStartText.getText().toString().equals("请选择")) {
                    MessageUtil.showMessage(ReleaseActivity.this,"请输入活动开始时间");
                } else if (activityEndText.getText().toString().equals("请选择")) {
                    MessageUtil.showMessage(ReleaseActivity.this,"请输入活动结束时间");
                } else if (peopleNumEdit.getText().toString().equals("")) {
                    MessageUtil.showMessage(ReleaseActivity.this,"请输入活动需求人数");
                } else if (destinationEdit.getText().toString().equals("")) {
                    MessageUtil.showMessage(ReleaseActivity.this,"请输入目的地");
                } else if (registrationStartText.getText().toString().equals("请选择")) {
                    MessageUtil.showMessage(ReleaseActivity.this,"请输入活动报名开始时间");
                } else if (registrationEndText.getText().toString().equals("请选择")) {
                    MessageUtil.showMessage(ReleaseActivity.this,"请输入活动报名结束时间");
                }else if ((activityStart.getTime()) >= (activityEnd.getTime())) {
                    MessageUtil.showMessage(ReleaseActivity.this,"结束时间要大于开始时间哦");
                }else if((registerStart.getTime()) >=(registerEnd.getTime())){
                    MessageUtil.showMessage(ReleaseActivity.this,"报名结束时间要大于开始时间哦");
                } else if((registerEnd.getTime()) >= (activityStart.getTime()) ){
                    MessageUtil.showMessage(ReleaseActivity.this,"报名结束时间要小于活动开始时间哦");
                }

                else {
                    // Publishing happens in two steps. The cover is uploaded to Qiniu first, and
                    // the publish request is sent only from the upload callback once the returned
                    // key is known. The loading dialog is closed either by the 1225 callbacks,
                    // by the upload-failure branch or by the missing-token branch.
                    showLoadingDialog("请稍等...").show();
                    // Uploads the file written by the most recent pick; the publish call follows
                    // only from the upload callback.
                    uploadImage(imageFile);
                }
                break;
        }
    }


    /**
     * Description: 点击时间出发按钮，配置并弹出优化后的时间选择器
     */
    private void showTimePicker() {
        // A fresh picker is built on each tap; its listener reads pickerType when a time is
        // confirmed, not when it is built.
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Values 1 to 4 map to activity start, activity end, registration start and
                // registration end; any other value changes no label.
                if (pickerType == 1) {

                    activityStartText.setText(formatDate(date));

                } else if(pickerType == 2) {

                    activityEndText.setText(formatDate(date));
                }else if (pickerType == 3){
                    registrationStartText.setText(formatDate(date));
                }else if (pickerType == 4){
                    registrationEndText.setText(formatDate(date));
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false).setDividerColor(0xFF444444).setContentSize(0x15).setBackgroundId(0xFFFFFF)
                .setDecorView((ViewGroup) null).build();

        // Preselects the current time; the caller then shows the picker with show(v).
        timePicker.setDate(Calendar.getInstance());
        timePicker.dismiss();

    }

    /**
     * Description: 格式化Date为需要展示的样式
     * @param date :外部需要展示给用户的时间，Date类型
     */
    private String formatDate(Date date){

        // The parser in onClick uses this same pattern, so text written here must keep the same
        // format for the date checks to work.
        String pattern = "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern).format(date);
    }

    public void openCamera() {
        // Without an output URI the capture intent returns its image as a bitmap in the "data"
        // extra, which onActivityResult reads under request code 1.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // 用户有了相机权限
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 1);
            imagePickerPopup.dismiss();
            Log.i("hehe", "已经有了相机的权限--执行了");

        } else {
            // 用户没有相机权限
            EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。", 123,Manifest.permission.CAMERA
            );
            Log.i("hehe", "没有权限的时候请求权限--执行了");

        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        switch (requestCode) {
            // A grant repeats the capture step from openCamera and closes the popup that is still
            // open.
            case 123:
                LogUtil.info("授予的方法执行了:" + requestCode + ":" + perms.size());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 1);
                imagePickerPopup.dismiss();
                break;
        }

    }



    /**
     * @param requestCode 请求权限时的请求码
     * @param perms       被拒绝的权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 123:
                LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + perms.size());
                //权限被永久拒绝时，引导用户去设置界面
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(ReleaseActivity.this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求").setPositiveButton("设置").setNegativeButton("取消", null).setRequestCode(125).build().show();
                }
                break;


        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 将结果转发到EasyPermissions
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Only code 123 is forwarded to EasyPermissions; for other codes, such as the 126 storage
        // request, handling stops after the superclass call.
        switch (requestCode) {
            case 123:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ReleaseActivity.this);
                LogUtil.info("相机---请求码是：" + requestCode + ",权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pick paths need read and write storage access before saving the bitmap to the
        // shared file.
        String[] WRITE_AND_READ_EXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // A cancelled pick or capture leaves the current cover and file unchanged.
        if (resultCode == RESULT_OK) {//返回码是-1
            switch (requestCode) {
                //拍照
                case 1:
                    // Without storage access the returned image is dropped and access is requested
                    // under code 126, so the user must pick again after granting.
                    if (EasyPermissions.hasPermissions(this, WRITE_AND_READ_EXTERNAL_STORAGE)) {


                        try {
                            // The thumbnail bitmap is taken from the "data" extra; any failure in
                            // this block is only logged and the previous cover stays.
                            coverBitmap = (Bitmap) data.getExtras().get("data");

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            //压缩
                            coverBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            //转化为字节流
                            imageBytes = baos.toByteArray();

                            // The bitmap is saved under a fixed name, and imageFile below must
                            // name the same file, because the upload reads it from that path.
                            FileUtils.saveBitmap(coverBitmap, "releaseActivity.png");
                            coverImage.setImageBitmap(coverBitmap);

                            imageFile = new File(FileUtils.getStoragePath() + "/dtcolloge/" + "releaseActivity" + ".png");
                            String filePath = FileUtils.getStoragePath() + "/dtcolloge/" + "releaseActivity" + ".png";
                            // lastIndexOf finds the final dot, so for
                            // ".../dtcolloge/releaseActivity.png" the substring is ".png".
                            fileSuffix = filePath.substring(filePath.lastIndexOf("."), filePath.length());
                            LogUtil.info("fileSuffix---相机===" + fileSuffix);

                        } catch (Exception e) {
                            LogUtil.info("相机异常" + e);
                        }
                    } else {
                        //存储权限管理
                        EasyPermissions.requestPermissions(this, "我们需要访问您的SD卡,才能进行后续操作", 126, WRITE_AND_READ_EXTERNAL_STORAGE);
                        LogUtil.info("没有权限的时候请求权限--相机--执行了");
                    }
                    break;
                //相册
                case 2:
                    //读取sd卡的权限
                    if (EasyPermissions.hasPermissions(this, WRITE_AND_READ_EXTERNAL_STORAGE)) {
                        try {

                            Uri uri = data.getData();
                            // The gallery image is decoded from the returned URI and saved under
                            // the same name as a camera shot, so both sources share one file.
                            coverBitmap = BitmapLoader.decodeSampled(null, null, this,
                                    uri, 200, false);

                            FileUtils.saveBitmap(coverBitmap, "releaseActivity.png");
                            LogUtil.info("头像是===" + coverBitmap);
                            coverImage.setImageBitmap(coverBitmap);
                            LogUtil.info("我执行了啊====图库给空间赋值成功");

                            // Built the same way as in the camera branch, so imageFile and
                            // fileSuffix do not depend on which source was used.
                            imageFile = new File(FileUtils.getStoragePath() + "/dtcolloge/" + "releaseActivity" + ".png");
                            String filePath = FileUtils.getStoragePath() + "/dtcolloge/" + "releaseActivity" + ".png";
                            fileSuffix = filePath.substring(filePath.lastIndexOf("."), filePath.length());
                            LogUtil.info("fileSuffix---图库===" + fileSuffix);


                        } catch (Exception e) {
                            LogUtil.info("图库异常" + e);
                        }
                        Log.i("hehe", "已经有了访问sd卡的权限--执行了");
                    } else {
                        //存储权限管理
                        EasyPermissions.requestPermissions(this, "我们需要访问您的SD卡,才能进行后续操作", 126, WRITE_AND_READ_EXTERNAL_STORAGE);
                        LogUtil.info("没有权限的时候请求权限图库--执行了");
                    }


                    break;


            }
        }
    }

    public void uploadImage(File mFile) {
        // Key is a generated image name plus the saved file's suffix, for example a generated name
        // followed by ".png".
        String keys = FileUtils.createImageName() + fileSuffix;
        LogUtil.info("getUpimg---中---key（文件名字）=="+keys);

        String token = uptoken;
        LogUtil.info("七牛上传的的的token是===");

        // With no token the dialog from onClick is closed and a toast shown; nothing here fetches
        // a new token, so initData's request has to have succeeded earlier.
        if (token == null || token.equals("")) {
            dismissLoadingDialog();
            ToastUtil.showToast(ReleaseActivity.this, "服务器返回七牛token为空，请检查你的网络");

        } else {

            // put returns at once; the completion handler later either sends the publish request
            // or closes the dialog on failure.
            MainApplication.getUploadManager().put(mFile, keys, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {

                        LogUtil.info("创建社团-----七牛---上传成功");
                        LogUtil.info("头像-----七牛---上传成功--key===" + key);
                        LogUtil.info("头像-----七牛---上传成功--info===" + info);
                        LogUtil.info("头像-----七牛---上传成功--res===" + response);

                        // Uses the key reported back by the upload rather than the one generated
                        // above.
                        imageKey = key;


                        if (imageKey.equals("")){
                           LogUtil.info("key是空的");

                        }else {
                            //发布活动请求服务器

                            ServerApi.addActivityGen(teamId, activityName, activityContent, startTime, endTime, peopleNum, destination, registrationStart, registrationEnd, imageKey, presenter);

                        }


                    } else {

                            LogUtil.info("七牛---上传失败");
                            LogUtil.info("七牛---上传失败--key===" + key);
                            LogUtil.info("七牛---上传失败--info===" + info);
                            LogUtil.info("七牛---上传失败--res===" + response);
                            // A failed upload closes the dialog opened in onClick and sends no
                            // publish request.
                            dismissLoadingDialog();
                            MessageUtil.showMessage(ReleaseActivity.this, "图片上传七牛失败");

                    }
                }
            }, new UploadOptions(null, null, false,
                    new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            // Kept in a field and logged; nothing on screen is updated from it
                            // here.
                            uploadProgress = percent;
                            LogUtil.info("qiniu进度条---" + percent);

                        }
                    }, null));
        }
    }
}
