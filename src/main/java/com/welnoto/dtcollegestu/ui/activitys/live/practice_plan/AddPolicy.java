/*
 * Screen for entering a policy name, a policy number and one photo, which then either uploads the
 * photo to Qiniu and submits the policy to the server, or hands the entered values back to the
 * caller. The launching intent supplies flag and itemId, which initViews reads, and initData
 * fetches the Qiniu upload token that uploadImage needs later. A photo comes from the camera or
 * the gallery through the popup, and onActivityResult saves it to a local file and sets imagePath,
 * imageFile and fileSuffix. Pressing save checks the inputs and branches on flag, and the server's
 * answer for request code 1387 arrives through the ApiListener callbacks. Camera and storage
 * permissions go through EasyPermissions, whose grant callback starts the matching picker.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_plan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ParamFactory;
import com.welnoto.dtcollegestu.api.ProgressCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.SerMap;
import com.welnoto.dtcollegestu.entity.SevenCattleData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.BitmapLoader;
import com.welnoto.dtcollegestu.util.FileUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.ImagePickPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

//创建保单
public class AddPolicy extends BaseActivity implements View.OnClickListener,ApiCallback.ApiListener,EasyPermissions.PermissionCallbacks{
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.head_right_text)
    TextView rightText;
    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.policy_name)         //保单名称
    EditText policyName;
    @BindView(R.id.policy_number)       //保单号
    EditText policyNumber;
    @BindView(R.id.addImage)            //添加图片
    ImageView addImage;
    @BindView(R.id.scanImage)           //保单图片
            ImageView scanImage;
    /**
     * Updated by the upload progress handler in uploadImage with the percent Qiniu reports.
     */
    private double uploadProgress;
    /**
     * Mode read from the launching intent. "1" and "3" upload the photo and submit it with itemId,
     * and "2" returns the fields to the caller through setResult. Any other value makes save do
     * nothing once the checks pass.
     */
    private String flag;
    /**
     * Empty until a photo is saved, and save stops while it is empty. For flag "2" this local path
     * is what gets returned as poImg.
     */
    private String imagePath="";           //保单图片
    /**
     * Sent to ServerApi.addDgPolicy together with the new policy.
     */
    private String itemId;
    private byte[] imageBytes;
    private Bitmap bitmap;
    /**
     * imageFile and fileSuffix are set only for flags "1" and "3" when a photo is saved.
     * fileSuffix is the path's text from its last dot, for example ".png", and it becomes the end
     * of the upload key.
     */
    private File imageFile;
    private String fileSuffix;
    ImagePickPopupWindow popupWindow;
    /**
     * Null until the token request in initData succeeds, and uploadImage checks for a null or
     * empty value before uploading.
     */
    private String qiniuToken;//七牛云的uploadToken
    private String uploadedKey="";// 上传到七牛后图片的唯一标识
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_practice_plan_add_policy);
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    protected void initViews() {
        // Registering this activity as the presenter listener routes the submit result to
        // onSuccess2, onFailure and onError2.
        presenter.setOnCallbackListener(this);
        // The extras are read before any listener is wired, so flag is set before a click can
        // reach onClick.
        flag = getIntent().getExtras().getString("flag");
        LogUtil.info("接收的flag==="+flag);
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId===="+itemId);
        headerBg.setBackgroundColor(Color.BLACK);
        leftImage.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");
        leftRelative.setOnClickListener(this);
        rightRelative.setOnClickListener(this);
        titleName.setText("添加保单");
        titleName.setTextColor(Color.WHITE);
        addImage.setOnClickListener(this);
        SpannableString nameHint = new SpannableString("请输入保单名称");//定义hint的值
        AbsoluteSizeSpan nameHintSize = new AbsoluteSizeSpan(15,true);//设置字体大小 true表示单位是sp
        // The span covers index 0 to the full hint length, so every character of the hint is drawn
        // at 15sp whatever the field's own text size is.
        nameHint.setSpan(nameHintSize, 0, nameHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A SpannedString copy is what gets set, and it keeps the size span attached to the hint.
        SpannedString nameHintText =new SpannedString(nameHint);
        policyName.setHint(nameHintText);
        SpannableString numberHint = new SpannableString("请输入保单号");//定义hint的值
        AbsoluteSizeSpan numberHintSize = new AbsoluteSizeSpan(15,true);//设置字体大小 true表示单位是sp
        numberHint.setSpan(numberHintSize, 0, numberHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString numberHintText =new SpannedString(numberHint);
        policyNumber.setHint(numberHintText);
    }

    @Override
    protected void initData() {
        //获取七牛云token
        Map<String,String> param = ParamFactory.createEmptyParams();
        String url = "http://www.campus-app.example/api/v1/qiniu/uptokenresimg";
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        builder.params(param).build().execute(new ProgressCallback(false, this, new ProgressCallback.ProgressListener() {
            @Override
            public void onSuccess(String response, int id) throws JSONException {
                SevenCattleData entity = JsonUtils.fromJson(response, SevenCattleData.class);
                qiniuToken = entity.getUptoken();
                LogUtil.info("sevenToken===="+qiniuToken);
            }

            @Override
            public void onError3(int id) {
                LogUtil.info("请求服务器获得七牛用的token--个人中心---网络错误");
            }
        }));
    }

    @Override
    public void onSuccess2(String json, int requestCode) throws JSONException {
        // Only request code 1387 is handled here: it shows a toast and closes the screen. Other
        // codes are ignored.
        switch (requestCode) {
            case 1387:
                ToastUtil.show(this, "提交成功");
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String message, String status, int requestCode) throws JSONException {
        // For code 1387 the message is logged with its status and shown to the user. The screen
        // stays open, so save can be pressed again.
        switch (requestCode) {
            case 1387:
                LogUtil.info("单个提交===="+status);
                LogUtil.info("单个提交===="+message);
                ToastUtil.show(this, message);
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        // A network failure on code 1387 shows the shared no-network toast.
        switch (requestCode) {
            case 1387:
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.addImage: //保单图片
                // The picker popup is anchored to the bottom centre of the add_policy view, and
                // its buttons are handled by popupClickListener.
                popupWindow = new ImagePickPopupWindow(this,popupClickListener);
                popupWindow.showAtLocation((View) findViewById(R.id.add_policy), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
               break;
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                // The checks run in the order name, number, image, and the first one that fails
                // shows its message and stops. Emptiness is judged on the raw text, while the
                // values that get sent are trimmed.
                if(AppValidationMgr.isEmpty(policyName.getText().toString()))
                {
                    ToastUtil.show(this,"请输入保单名称");
                }else if(AppValidationMgr.isEmpty(policyNumber.getText().toString()))
                {
                    ToastUtil.show(this,"请输入保单号");
                }else if(imagePath.equals(""))
                {
                    MessageUtil.show(this,"你还没有选择保单图片");
                }else{
                    // Flags "1" and "3" take the same path: a loading dialog, then uploadImage,
                    // which submits the policy once the upload succeeds.
                    if(flag.equals("1")){
                        LogUtil.info("flag===1选择图片了---");
                        showLoadingDialog("请稍等...").show();
                        uploadImage(imageFile);
                    }else if(flag.equals("2")){
                      // Flag "2" sends nothing to the server. The trimmed name, the trimmed number
                      // and the local image path go back in a SerMap under the extra key
                      // "hashmappp", with RESULT_OK.
                      Intent intent = new Intent();
                        SerMap serMap = new SerMap();
                        HashMap<String ,Object> params = new HashMap<String, Object>();
                        params.put("poName",policyName.getText().toString().trim());
                        params.put("poNum",policyNumber.getText().toString().trim());
                        params.put("poImg",imagePath);
                        serMap.setMap(params);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("hashmappp",serMap);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else if(flag.equals("3")){
                          showLoadingDialog("请稍等...").show();
                          uploadImage(imageFile);
                    }
                }
                break;
        }
    }
    //上传到七牛云
    public void uploadImage(File imgFile){
        // The key is a new file name plus fileSuffix, for example a name ending in ".png" when the
        // saved photo's path ended in .png.
        String key = FileUtils.createFileName()+fileSuffix ;
        String token = qiniuToken;
        LogUtil.info("七牛上传的的的token是==="+token);
        // Without a token from initData nothing is uploaded. The dialog opened in onClick is
        // closed so the screen is not left blocked.
        if(token==null || token.equals("")) {
            dismissLoadingDialog();
            ToastUtil.show(this, "服务器返回七牛token为空，请检查你的网络");

        }else {
            // The outcome comes back through the completion handler. The progress handler in
            // UploadOptions only records and logs the percent.
            MainApplication.getUploadManager().put(imgFile, key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // info.isOK() marks a successful upload, and key is the name Qiniu
                            // stored the file under.
                            if (info.isOK()) {
                                LogUtil.info("创建社团-----七牛---上传成功");
                                LogUtil.info("头像-----七牛---上传成功--key===" + key);
                                LogUtil.info("头像-----七牛---上传成功--info===" + info);
                                LogUtil.info("头像-----七牛---上传成功--res===" + res);
                                uploadedKey = key;
                                if (uploadedKey.equals("")) {
                                    LogUtil.info("key是空的");
                                } else {
                                    //生成相应的保单
                               ArrayList<Object> list = new ArrayList<Object>();
                                    // The server takes a list of policies. Here the list holds one
                                    // map with the trimmed name, the trimmed number and the
                                    // uploaded key as poImg.
                                    Map<String ,Object> params = new HashMap<String ,Object>();
                                    params.put("poName",policyName.getText().toString().trim());
                                    params.put("poNum",policyNumber.getText().toString().trim());
                                    params.put("poImg",uploadedKey);
                                    list.add(params);
                                    // The result returns through the presenter callbacks, where
                                    // request code 1387 is handled.
                                    ServerApi.addDgPolicy(itemId,list,presenter);
                                    showLoadingDialog("请稍等...").show();
                                }
                            } else {
                                LogUtil.info("七牛---上传失败");
                                LogUtil.info("七牛---上传失败--key===" + key);
                                LogUtil.info("七牛---上传失败--info===" + info);
                                LogUtil.info("七牛---上传失败--res===" + res);
                                // On failure the loading dialog is closed so the user can press
                                // save again.
                                dismissLoadingDialog();
                                MessageUtil.show(AddPolicy.this, "图片上传七牛失败");
                            }
                        }
                    }, new UploadOptions(null, null, false, new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            uploadProgress = percent;
                            LogUtil.info("qiniu进度条---" + percent);
                        }
                    }, null));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if(resultCode== RESULT_OK){
            switch(requestCode){
                case 1: //照相
                    if(EasyPermissions.hasPermissions(this, perms)){
                        try{
                            // The capture intent gives no output location, so the picture comes
                            // back as a Bitmap in the "data" extra. Any exception in this block is
                            // only logged, and imagePath keeps its earlier value.
                            bitmap = (Bitmap)data.getExtras().get("data");
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // JPEG bytes at quality 100 are kept in imageBytes. The file written
                            // below is a separate copy.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            imageBytes = stream.toByteArray();
                            //然后将图片保存到本地
                            String filename = FileUtils.createFileName() + ".png";
                            FileUtils.saveBitmap(bitmap, filename);
                            scanImage.setImageBitmap(bitmap);
                            // imagePath is built from the root path, the "/dtcolloge/" folder and
                            // the same file name that was passed to saveBitmap.
                            imagePath = FileUtils.getRootPath()+"/dtcolloge/"+filename;
                            // Flags "1" and "3" need a File and a suffix for uploadImage. Flag "2"
                            // only returns the path, so nothing more is set.
                            if(flag.equals("1")){
                                imageFile = new File(imagePath);
                                fileSuffix = imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
                                LogUtil.info("fileSuffix---相机===" + fileSuffix);
                            }else if(flag.equals("2")){
                                LogUtil.info("不用处理");
                            }else if(flag.equals("3")){
                                imageFile = new File(imagePath);
                                fileSuffix = imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
                                LogUtil.info("fileSuffix---相机===" + fileSuffix);
                            }
                        }catch(Exception e){
                            LogUtil.info("相机异常"+e);
                        }
                    }else{
                        EasyPermissions.requestPermissions(this,"我们需要访问您的SD卡,才能进行后续操作",126,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        Log.i("hehe","没有权限的时候请求权限--执行了");
                    }
                    break;
                case 2:  //图库
                    if(EasyPermissions.hasPermissions(this, perms)){
                        try{
                            Uri uri = data.getData();
                            // The picked Uri is decoded through BitmapLoader, and the result is
                            // then saved, shown and recorded the same way as a camera photo.
                            bitmap = BitmapLoader.decodeSampled(null,
                                    null,
                                    this,
                                    uri, 200, false);
                            String filename = FileUtils.createFileName() + ".png";
                            FileUtils.saveBitmap(bitmap, filename);
                            LogUtil.info("头像是===" + bitmap);
                            scanImage.setImageBitmap(bitmap);
                            imagePath = FileUtils.getRootPath()+"/dtcolloge/"+filename;
                            LogUtil.info("我执行了啊====头像赋值成功");
                            if(flag.equals("1")){
                                imageFile = new File(imagePath);
                                fileSuffix = imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
                                LogUtil.info("fileSuffix---相机===" + fileSuffix);
                            }else if(flag.equals("2")){
                                LogUtil.info("不用处理");
                            }else if(flag.equals("3")){
                                imageFile = new File(imagePath);
                                fileSuffix = imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
                                LogUtil.info("fileSuffix---相机===" + fileSuffix);
                            }
                        }catch(Exception e){
                            LogUtil.info("图库异常" + e);
                        }
                        Log.i("hehe","已经有了相机的权限--执行了");
                    }else{
                        EasyPermissions.requestPermissions(this,"我们需要访问您的SD卡,才能进行后续操作",126,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        Log.i("hehe","没有权限的时候请求权限--执行了");
                    }
                    break;
            }
        }else if(resultCode == 1){
            LogUtil.info("没有回传数据");
        }
    }
    /**
     * Cancel closes the popup, and camera goes through the permission check in openCamera. Gallery
     * starts a pick of external images under request code 2 and closes the popup; storage
     * permission is checked only when the result comes back.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener(){
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.cancle:
                    popupWindow.dismiss();
                    break;
                case R.id.camera:
                   openCamera();
                    break;
                case R.id.tuku:
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                    popupWindow.dismiss();
                    break;
                default:
                    break;
            }

        }

    };

    public void openCamera(){//权限
        // Have permission, do the thing!
        if(EasyPermissions.hasPermissions(this,Manifest.permission.CAMERA)){

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(intent, 1);
            popupWindow.dismiss();
            Log.i("hehe","已经有了相机的权限--执行了");
        } else{
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。", 123, Manifest.permission.CAMERA);
            Log.i("hehe","没有权限的时候请求权限--执行了");
        }
    }
    // 下面两个方法是实现EasyPermissions的EasyPermissions.PermissionCallbacks接口
    // 分别返回授权成功和失败的权限
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Each grant finishes the step that was waiting for it: 123 starts the camera capture and
        // 126 opens the gallery pick. Both close popupWindow, so a tap on addImage must have
        // created it first.
        switch (requestCode){
            case 123:
                LogUtil.info("授予的方法执行了:" + requestCode + ":" + perms.size());
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                startActivityForResult(intent, 1);
                popupWindow.dismiss();
                break;
            case 126:
                LogUtil.info("图库选择图片的时候访问sd卡:" + requestCode + ":" + perms.size());
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, 2);
                popupWindow.dismiss();
                break;
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial shows the settings dialog, under request code 125, only when some permission is
        // permanently denied. Otherwise the denial is just logged.
        switch (requestCode) {
            case 123:
                LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + perms.size());
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求").setPositiveButton("设置").setNegativeButton("取消", null).setRequestCode(125).build().show();
                }
                break;
            case 126:
                LogUtil.info("选择图库的时候请求sd卡的权限:" + requestCode + ":" + perms.size());
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求").setPositiveButton("设置").setNegativeButton("取消", null).setRequestCode(125).build().show();
                }
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied for these codes.
        switch (requestCode){
            // Only codes 123 and 126 are forwarded. Results for any other code never reach the
            // EasyPermissions callbacks.
            case 123:
                // EasyPermissions handles the request result.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("相机---请求码是：" +
                        requestCode + ",权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());
                break;
            case 126:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
        }
    }
}
