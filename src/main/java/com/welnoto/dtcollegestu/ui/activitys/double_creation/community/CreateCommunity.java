/*
 * Screen for creating a community: the user types a name and details, picks an icon from the
 * camera or gallery, and submitting uploads that icon to Qiniu storage before calling the
 * create-community API. initData fetches the upload token into uploadToken, picking an image fills
 * imageFile and fileSuffix, and uploadImage needs all three before it can pass the returned key to
 * ServerApi.addCTeam with presenter. The create result comes back through onSuccess2, onFailure or
 * onError2 under flag 1224. Camera permission uses request code 123 and storage permission 126,
 * and a picked result that arrives before storage permission is parked and replayed once it is
 * granted.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ParamFactory;
import com.welnoto.dtcollegestu.api.ProgressCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.SevenCattleData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.BitmapLoader;
import com.welnoto.dtcollegestu.util.FileUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.ImagePickPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own click listener, API listener and EasyPermissions callback target, so it
 * routes events by view id, result flag and request code.
 */
public class CreateCommunity extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener,  EasyPermissions.PermissionCallbacks{

    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headTitle;
    private EditText communityNameInput;
    private EditText communityDetailInput;
    private ImageView communityImage;
    private Button createButton;
    /**
     * Unlike the other views, this field is filled by CreateCommunity_ViewBinding rather than by
     * findViewById.
     */
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    // 图片
    private Bitmap bitmap;
    private byte[] imageBytes;
    private File imageFile;
    /**
     * Starts empty; the upload completion compares it with "" before calling the create API.
     */
    private String imageKey = "";
    private double uploadProgress;
    /**
     * Taken from the fixed save path, so for ".../dtcolloge/communityImg.png" lastIndexOf(".")
     * yields ".png".
     */
    private String fileSuffix; // 上传文件的类型
    /**
     * Stays null until initData's request succeeds; uploadImage refuses to upload while it is null
     * or empty.
     */
    private String uploadToken; // 七牛上传用的token
    /**
     * Only results with RESULT_OK are parked here, which is why the replay passes RESULT_OK.
     */
    private Intent pendingImageData; // 等待SD卡权限时暂存的图片数据
    /**
     * Holds 1 for camera or 2 for gallery, the request code that onActivityResult is replayed
     * with.
     */
    private int pendingImageRequest;
    /**
     * Created anew on each icon tap; openCamera, the popup listener and the permission-granted
     * path dismiss it, so they expect it to exist.
     */
    ImagePickPopupWindow photoPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_create);
    }

    @Override
    protected void initViews() {
        // Registers this activity so the results of ServerApi calls made with presenter reach
        // onSuccess2, onFailure and onError2.
        presenter.setOnCallbackListener(this);
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headTitle = (TextView) findViewById(R.id.head_name);
        headTitle.setText("创建社团");
        communityNameInput = (EditText) findViewById(R.id.communityName);
        SpannableString nameHint = new SpannableString("请输入社团名称"); // 定义hint的值
        // The true flag makes 15 a dip size, so the hint text is sized on its own, apart from the
        // size of what the user types.
        AbsoluteSizeSpan nameHintSize = new AbsoluteSizeSpan(15, true);
        nameHint.setSpan(nameHintSize, 0, nameHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Wrapping in SpannedString keeps the size span on the hint; a plain string hint would use
        // the field's text size.
        communityNameInput.setHint(new SpannedString(nameHint));
        communityDetailInput = (EditText) findViewById(R.id.comminityDetail);
        SpannableString detailHint = new SpannableString("请输入社团详情"); // 定义hint的值
        AbsoluteSizeSpan detailHintSize = new AbsoluteSizeSpan(15, true);
        detailHint.setSpan(detailHintSize, 0, detailHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        communityDetailInput.setHint(new SpannedString(detailHint));
        createButton = (Button) findViewById(R.id.createDone);
        createButton.setOnClickListener(this);
        communityImage = (ImageView) findViewById(R.id.clickImage);
        communityImage.setOnClickListener(this);
        // 给缺省页面设置点击事件
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.showToast(CreateCommunity.this, "点击重试");
            }
        });
        // Shows the content at once; the reload listener above only shows a toast.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        // 请求服务去取七牛的token
        HashMap<String, String> params = (HashMap) ParamFactory.createEmptyParams();
        OkHttpUtils.post()
                .url("http://www.campus.example/api/v1/qiniu/uptokenresimg")
                .params(params)
                .build()
                .execute(new ProgressCallback(false, this, new ProgressCallback.ProgressListener() {
                    @Override
                    public void onSuccess(String response, int tag) throws JSONException {
                        // 解析 data 得到七牛的 token
                        SevenCattleData sevenCattleData = JsonUtils.fromJson(response, SevenCattleData.class);
                        // If this request fails, uploadToken stays null and a later submit shows
                        // the empty-token toast instead of uploading.
                        uploadToken = sevenCattleData.getUptoken();
                        LogUtil.info("sevenToken====" + uploadToken);
                    }

                    @Override
                    public void onError3(int id) {
                        // The failure is only logged; nothing asks for the token again on this
                        // screen.
                        LogUtil.info("请求服务器获得七牛用的token--创建社团---网络错误");
                    }
                }));
    }

    // 网络监听
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }
    @Override
    protected void onNetDisconnected() {

    }


    @Override
    public void onSuccess2(String result, int flag) throws JSONException {
        // Flag 1224 marks the create-community request; success closes the loading dialog and
        // leaves the screen.
        switch (flag) {
            case 1224: // 创建社团
                dismissLoadingDialog();
                MessageUtil.showMessage(this, "团队创建成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int flag) throws JSONException {
        // On failure the server message is shown and the screen stays open, so the user can submit
        // again.
        switch (flag) {
            case 1224: // 创建社团
                dismissLoadingDialog();
                LogUtil.info("创建社团---失败" + code);
                LogUtil.info("创建社团---失败" + message);
                MessageUtil.showMessage(this, message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int flag) {
        // A network error closes the dialog shown on submit and keeps the entered data.
        switch (flag) {
            case 1224: // 创建社团
                dismissLoadingDialog();
                LogUtil.info("创建社团----网络错误");
                showNoNetToast();
                break;
            default:
                break;
        }
    }

    // 监听器处理
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.clickImage:
                photoPopup = new ImagePickPopupWindow(CreateCommunity.this, popupClickListener);
                // The popup is anchored to the bottom centre of the personalInformation view.
                photoPopup.showAtLocation((View) findViewById(R.id.personalInformation), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.createDone:
                // 1. 有没有名称
                if (communityNameInput.getText().toString().equals("")) {
                    MessageUtil.showMessage(CreateCommunity.this, "请输入社团名称");
                }
                // 2. 有没有详情
                else if (communityDetailInput.getText().toString().equals("")) {
                    MessageUtil.showMessage(CreateCommunity.this, "请输入社团详情");
                }
                // 3. 有没有图标
                else if (communityImage.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.schoolcircle_release_plus).getConstantState()) {
                    MessageUtil.showMessage(CreateCommunity.this, "请输选择图片");
                }
                else {
                    // This dialog is closed by the create callbacks, by an upload failure or by
                    // the empty-token branch in uploadImage.
                    showLoadingDialog("请稍等...").show();
                    uploadImage(imageFile);
                    // TODO:(这个不应该直接到uploadImage回调里面吗）
                }
                break;
            default:
                break;
        }
    }

    // 打开相机
    public void openCamera() {
        // With camera permission held, capture starts at once under request code 1; otherwise
        // permission is requested with 123 and onPermissionsGranted starts the same capture.
        if(EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)){
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 1);
            photoPopup.dismiss();
            Log.i("hehe", "已经有了相机的权限--执行了");
        }else{
            EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。", 123, Manifest.permission.CAMERA);
            Log.i("hehe", "没有权限的时候请求权限--执行了");
        }
    }

    // 申请权限后的回调方法--授予
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 123 repeats openCamera's granted branch; code 126 replays a parked image result.
        switch (requestCode) {
            case 123:
                LogUtil.info("授予的方法执行了:" + requestCode + ":" + perms.size());
                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent1, 1);
                photoPopup.dismiss();
                break;
            case 126:
                // Both storage permissions are checked again because EasyPermissions may report a
                // partial grant of the two.
                if (pendingImageData != null && EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Intent pendingData = pendingImageData;
                    // Cleared before the replay so the same result is not replayed again on a
                    // later grant; if permission is still missing, onActivityResult parks it once
                    // more.
                    pendingImageData = null;
                    onActivityResult(pendingImageRequest, RESULT_OK, pendingData);
                }
                break;
        }
    }
    // 申请权限后的回调方法--拒绝
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a camera denial is handled; a denied storage request leaves pendingImageData parked
        // and shows nothing.
        switch (requestCode) {
            case 123:
                LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + perms.size());
                // 这个判断的方法，用于判断用户是否点了不再提示的“不再提示”这个选项，如果是那么返回为true，否则都是返回false
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    // Shown only when the user chose never to be asked again, pointing them to the
                    // app settings; this dialog uses request code 125.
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
    // 申请权限回调方法--提醒之后结果返回给系统的地方--这里需要判断requestCode,和一个回调返回监听
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 123 and 126 are forwarded, and EasyPermissions then calls
        // onPermissionsGranted or onPermissionsDenied.
        switch (requestCode) {
            case 126:
            case 123:
                // 这里是个回调的监听
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
                LogUtil.info("相机---请求码是：" + requestCode + ",权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());
                break;
        }
    }
    // 选择图库或者相机的逻辑
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        // 弹出框的监听方法
        @Override
        public void onClick(View view) {
            // Camera goes through the permission check in openCamera; the gallery picker starts
            // directly with request code 2.
            switch (view.getId()) {
                case R.id.camera: // 拍照的回调
                    openCamera();
                    break;
                case R.id.tuku: // 从图库选择的回调
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                    photoPopup.dismiss();
                    break;
                case R.id.cancle:
                    photoPopup.dismiss();
                    break;
            }
        }
    };

    // 回调选#择好的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Any other result, such as a cancelled pick, is ignored and the earlier image and file
        // stay in place.
        if (resultCode == RESULT_OK) {//resultCode为0或者 -1是出现的意义都不同
            switch (requestCode) {
                case 1: // 相机
                    // Storage permission is needed here because the bitmap is written to external
                    // storage before it can be uploaded.
                    if (EasyPermissions.hasPermissions(this, perms)) {
                        try {
                            // A capture intent started without an output URI returns only a small
                            // bitmap in the "data" extra, and that bitmap is what gets saved.
                            bitmap = (Bitmap) data.getExtras().get("data");
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            imageBytes = baos.toByteArray();
                            // The picture always goes to the same name, so each new pick
                            // overwrites the file that imageFile points to.
                            FileUtils.saveBitmap(bitmap, "communityImg.png");
                            communityImage.setImageBitmap(bitmap);
                            imageFile = new File(FileUtils.getExternalPath() + "/dtcolloge/communityImg.png");
                            LogUtil.info("相机----" + imageFile + ",,,,," + FileUtils.getExternalPath() + "/dtcolloge/communityImg.png");
                            String phontoPath = FileUtils.getExternalPath() + "/dtcolloge/communityImg.png";
                            fileSuffix = phontoPath.substring(phontoPath.lastIndexOf("."), phontoPath.length());
                            LogUtil.info("fileSuffix---相机===" + fileSuffix);
                        } catch (Exception e) {
                            LogUtil.info("相机异常" + e);
                            MessageUtil.showMessage(CreateCommunity.this, "图片获取失败，请重新选择");
                        }
                    } else {
                        // The result is parked and storage permission is requested under 126;
                        // onPermissionsGranted replays it through this method.
                        pendingImageData = data;
                        pendingImageRequest = 1;
                        EasyPermissions.requestPermissions(this, "我们需要访问您的SD卡,才能进行后续操作", 126, perms);
                        LogUtil.info("没有权限的时候请求权限--相机--执行了");
                    }
                    break;
                case 2: // 从图库
                    if (EasyPermissions.hasPermissions(this, perms)) {
                        try {
                            bitmap = BitmapLoader.decodeSampled(null, null, CreateCommunity.this, data.getData(), 200, false);
                            // Saved under the same name as camera pictures, so uploadImage reads
                            // one path whichever source was used.
                            FileUtils.saveBitmap(bitmap, "communityImg.png");
                            LogUtil.info("头像是===" + bitmap);
                            communityImage.setImageBitmap(bitmap);
                            LogUtil.info("我执行了啊====图库给空间赋值成功");
                            imageFile = new File(FileUtils.getExternalPath() + "/dtcolloge/communityImg.png");
                            LogUtil.info( "图库----" +imageFile + ",,,,," + FileUtils.getExternalPath() + "/dtcolloge/communityImg.png");
                            String phontoPath = FileUtils.getExternalPath() + "/dtcolloge/communityImg.png";
                            fileSuffix = phontoPath.substring(phontoPath.lastIndexOf("."), phontoPath.length());
                            LogUtil.info("fileSuffix---图库===" +fileSuffix);
                        } catch (Exception e) {
                            LogUtil.info("图库异常" + e);
                            MessageUtil.showMessage(CreateCommunity.this, "图片获取失败，请重新选择");
                        }

                        Log.i("hehe", "已经有了访问sd卡的权限--执行了");
                    } else {
                        pendingImageData = data;
                        pendingImageRequest = 2;
                        EasyPermissions.requestPermissions(this, "我们需要访问您的SD卡,才能进行后续操作", 126, perms);
                        LogUtil.info("没有权限的时候请求权限图库--执行了");
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片
     * @param file
     */
    public void uploadImage(File file) {
        // The object key is the prefix from FileUtils with fileSuffix appended, so with a ".png"
        // suffix the key ends in ".png".
        String key = FileUtils.getUploadKeyPrefix() + fileSuffix;
        LogUtil.info("getUpimg---中---key（文件名字）==" + key);
        String token = uploadToken;
        LogUtil.info("七牛上传的的的token是===" + token);
        // Without a token no upload starts, and the dialog opened on submit is closed here in the
        // else branch.
        if (token != null && !token.equals("")) {
            MainApplication.getUploadManager().put(file, key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // The create API is called only after Qiniu reports success, because
                            // it needs the stored key.
                            if (info.isOK()) {
                                LogUtil.info("创建社团-----七牛---上传成功");
                                LogUtil.info("头像-----七牛---上传成功--key===" + key);
                                LogUtil.info("头像-----七牛---上传成功--info===" + info);
                                LogUtil.info("头像-----七牛---上传成功--res===" + res);
                                // Uses the key Qiniu reports back, not the local one built above.
                                imageKey = key;
                                // 判断key是否为空，如果是空的，不需要调用接口
                                if (imageKey.equals("")){
                                    LogUtil.info("key是空的");
                                } else {
                                    // 调用创建社团的接口
                                    ServerApi.addCTeam(communityNameInput.getText().toString(), communityDetailInput.getText().toString(), imageKey, presenter);
                                }
                            } else {
                                LogUtil.info("七牛---上传失败");
                                LogUtil.info("七牛---上传失败--key===" + key);
                                LogUtil.info("七牛---上传失败--info===" + info);
                                LogUtil.info("七牛---上传失败--res===" + res);
                                // The dialog is closed here because no create request will follow
                                // to close it.
                                dismissLoadingDialog();
                                MessageUtil.showMessage(CreateCommunity.this, "图片上传七牛失败");
                            }
                        }
                    }, new UploadOptions(null, null, false,
                    new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            // Keeps the latest value Qiniu reports for this upload.
                            uploadProgress = percent;
                            LogUtil.info("qiniu进度条---" + percent);
                        }
                    }, null));
        } else {
            // Reached when initData's token request failed or returned an empty token.
            dismissLoadingDialog();
            ToastUtil.showToast(CreateCommunity.this, "服务器返回七牛token为空，请检查你的网络");
        }
    }
}
