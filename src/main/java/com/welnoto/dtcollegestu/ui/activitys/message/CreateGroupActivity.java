/*
 * Collects a group name, a description and a picture, uploads the picture to Qiniu and then asks
 * the server to create the group with the key the upload returns. initData fetches an upload token
 * into qiniuToken. onActivityResult takes the picture from the camera (request 1) or the gallery
 * (request 2), saves it as groupImg.png and sets imageFile and fileSuffix. The create button runs
 * uploadImage, whose completion handler calls ServerApi.addTeamGen; the server's answer ends in
 * onSuccess2, onFailure or onError2, and each of these closes the loading dialog. Camera access
 * goes through EasyPermissions under request code 123.
 */
package com.welnoto.dtcollegestu.ui.activitys.message;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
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
 * Acts as the click listener for both the picture view and the create button, and as the
 * EasyPermissions callback for the camera request.
 */
public class CreateGroupActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.et_group_resume)
    EditText etGroupResume;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /**
     * Last value passed to the upload progress handler in uploadImage; it is overwritten on every
     * progress call.
     */
    private double uploadProgress;
    private Bitmap photoBitmap;
    /**
     * File handed to uploadImage; it stays null until onActivityResult has saved a picture.
     */
    private File imageFile;
    @BindView(R.id.clickImage)
    ImageView imageView;
    private String qiniuToken; // 当前用户上传到七牛的token
    private byte[] photoBytes;  // 存放图片bytes
    ImagePickPopupWindow imagePopup;
    /**
     * Extension cut from the saved path at the last dot, so ".../dtcolloge/groupImg.png" gives
     * ".png"; uploadImage appends it to the upload key.
     */
    private String fileSuffix;
    /**
     * Starts as an empty string so the equals check in the upload completion handler never runs on
     * null.
     */
    private String uploadedKey="";
    /**
     * Trimmed form text captured when the create click passes validation; the upload callback
     * reads these later, so they hold the values from the moment of the click.
     */
    String groupName;
    String groupResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);

    }

    @Override
    protected void initViews() {
        getTitleBar().setTitle(getString(R.string.create_group), true, null);
        btnCreate.setOnClickListener(this);
        imageView.setOnClickListener(this);
        etGroupName.addTextChangedListener(groupTextWatcher);
        etGroupResume.addTextChangedListener(groupTextWatcher);
        // Both fields are empty at start; groupTextWatcher enables the button once each of them
        // has text.
        btnCreate.setEnabled(false);
        //错误视图点击重试
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(CreateGroupActivity.this,"点击重试");
            }
        });
        // The content is shown at once; onNetDisconnected is what later switches the layout to
        // No_Network.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = (HashMap<String, String>) ParamFactory.createEmptyParams();

        // Fetches the upload token; uploadImage refuses to upload while no token has been stored
        // here.
        OkHttpUtils.post()
                .url("http://www.school-service.example/api/v1/qiniu/uptokenresimg?type=2")
                .params(params)
                .build()
                .execute(new ProgressCallback(false, this, new ProgressCallback.ProgressListener() {
                    @Override
                    public void onSuccess(String response, int code) throws JSONException {
                        SevenCattleData sevenCattleData = JsonUtils.fromJson(response, SevenCattleData.class);
                        // onNetChanged calls initData again while this field is still null or
                        // empty, so a failed fetch is retried when the network comes back.
                        qiniuToken = sevenCattleData.getUptoken();
                        LogUtil.info("sevenToken====" + qiniuToken);
                    }

                    @Override
                    public void onError3(int e) {
                        LogUtil.info("请求服务器获得七牛用的token--创建小组---网络错误");
                    }
                }));
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Resets the layout to Success, keeps the create button in step with the fields and
        // fetches the Qiniu token again if it is still missing.
        loadingLayout.setStatus(LoadingLayout.Success);
        btnCreate.setEnabled(etGroupName.length() != 0 && etGroupResume.length() != 0);
        if (qiniuToken == null || qiniuToken.equals("")) {
            initData();
        }
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    //名称和简介都填写后才能点击创建
    private TextWatcher groupTextWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Uses the raw lengths, so text made only of spaces still enables the button; onClick
            // trims the text and rejects that case with a toast.
            if (etGroupName.length() == 0 || etGroupResume.length() == 0) {
                btnCreate.setEnabled(false);
            } else {
                btnCreate.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clickImage:
                // A new popup is built on every tap; imagePickerListener and openCamera dismiss
                // whichever instance is stored in imagePopup.
                imagePopup = new ImagePickPopupWindow(this, imagePickerListener);
                imagePopup.showAtLocation((View) findViewById(R.id.activity_create_group), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_create:
                groupName = etGroupName.getText().toString().trim();
                groupResume = etGroupResume.getText().toString().trim();
                // Checks run in a fixed order: name, then description, then picture; only the
                // first problem found is reported.
                if (groupName.isEmpty()) {
                    Toast.makeText(this, "请输入小组名称", Toast.LENGTH_LONG).show();
                } else if (groupResume.isEmpty()) {
                    Toast.makeText(this, "请输入小组简介", Toast.LENGTH_LONG).show();
                } else if ((imageView.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.schoolcircle_release_plus).getConstantState())) {
                    Toast.makeText(this, "请选择图片", Toast.LENGTH_LONG).show();
                } else {
                    // The dialog opened here is closed by uploadImage on its empty-token and
                    // failed-upload paths, or by the server callbacks below.
                    showLoadingDialog("请稍等...").show();
                    uploadImage(imageFile);
                }
                break;
        }
    }

    private View.OnClickListener imagePickerListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.camera:// 通过摄像机来获取图片
                    // openCamera closes the popup only when the permission is already held;
                    // otherwise onPermissionsGranted closes it after the user grants access.
                    openCamera();
                    break;
                case R.id.tuku:   // 通过图库开获取图片
                    // 激活系统图库，选择一张图片
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); // 选择从图库
                    // Request code 2 sends the result to the gallery branch of onActivityResult.
                    startActivityForResult(intent, 2);
                    imagePopup.dismiss();
                    break;
                case R.id.cancle:
                    imagePopup.dismiss();
                    break;
            }
        }
    };

    //有相机权限时打开相机，否则请求权限
    public void openCamera() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 激活相机 设置
            // Code 1 sends the result to the camera branch of onActivityResult.
            startActivityForResult(intent, 1); // 得到相机拍摄到的照片
            imagePopup.dismiss();
            Log.i("hehe", "已经有了相机的权限--执行了");
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。", 123, perms);
            Log.i("hehe", "没有权限的时候请求权限--执行了");
        }
    }


    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1012:
                dismissLoadingDialog();
                ToastUtil.show(context, "群组创建成功");
                // RESULT_OK tells the calling screen that the group was created before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
        dismissLoadingDialog();
        LogUtil.info("创建小组---" + code);
        LogUtil.info("创建小组---" + message);
        // The message comes from the server's failure reply and is shown to the user as it is.
        showToast(message);
    }

    @Override
    public void onError2(int requestCode) {
        dismissLoadingDialog();
        LogUtil.info("创建小组---网络错误");
        showNoNetToast();
    }

    /**
     * 获取相机的权限--请求到权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 123:
                LogUtil.info("授予的方法执行了:" +requestCode+":"+perms.size());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 激活相机 设置
                startActivityForResult(intent, 1); // 得到相机拍摄到的照片
                // This is the same launch as in openCamera, so the camera opens right after the
                // user grants access.
                imagePopup.dismiss();
                break;
        }
    }

    /**
     * 获取相机的权限 -- 没有请求到
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 123:
                LogUtil.info("被拒绝方法执行了:" +requestCode+":"+perms.size());
                // The settings dialog appears only for a permanent denial; an ordinary denial is
                // just logged.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消", null /* click listener */)
                            .setRequestCode(125)
                            .build()
                            .show();
                }
                break;
        }

    }

    /**
     * 回调用户的授权
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                // Only 123 is forwarded to EasyPermissions, so results for the storage request 126
                // never reach onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("相机---请求码是："+requestCode+",权限是："+permissions.toString()+",授予结果是："+grantResults.toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked picture is written to the sdcard before it is used, so both read and write
        // storage access are checked.
        String readSDPreCode[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A cancelled picker returns another result code, which leaves the current picture and
        // imageFile as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Without storage permission the returned picture is not kept; after granting
                    // code 126 the user has to pick the picture again.
                    if (EasyPermissions.hasPermissions(this, readSDPreCode)) {
                        try {
                            // 当前处理的值 ---> data ---> bitmap
                            photoBitmap = (Bitmap) data.getExtras().get("data");
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            // The JPEG bytes are kept in photoBytes, but uploadImage sends
                            // imageFile and not these bytes.
                            photoBytes = baos.toByteArray();
                            // Both branches save under the name groupImg.png and build the same
                            // imageFile path from it.
                            FileUtils.saveBitmap(photoBitmap, "groupImg.png");
                            imageView.setImageBitmap(photoBitmap);
                            imageFile = new File(FileUtils.getSdcardPath() + "/dtcolloge/" + "groupImg.png");
                            String filePath = FileUtils.getSdcardPath() + "/dtcolloge/" + "groupImg.png";
                            fileSuffix = filePath.substring(filePath.lastIndexOf("."), filePath.length());
                            LogUtil.info("fileSuffix---相机===" + fileSuffix);
                        } catch (Exception e) {
                            // Failures here are only logged; the user sees no message.
                            LogUtil.info("相机异常" + e);
                        }
                    } else {
                        //没有读写SD卡的权限时请求权限
                        EasyPermissions.requestPermissions(this, "我们需要访问您的SD卡,才能进行后续操作", 126, readSDPreCode);
                        LogUtil.info("没有权限的时候请求权限--相机--执行了");
                    }
                    break;
                case 2:   // 如果从图库得到图片
                    if (EasyPermissions.hasPermissions(this, readSDPreCode)) {
                        try {
                            // The picked content URI is decoded through BitmapLoader.decodeSampled
                            // and not read into memory directly.
                            photoBitmap = BitmapLoader.decodeSampled(null, null, this, data.getData(), 200, false);
                            FileUtils.saveBitmap(photoBitmap, "groupImg.png");
                            LogUtil.info("头像是===" + photoBitmap);
                            imageView.setImageBitmap(photoBitmap);
                            LogUtil.info("我执行了啊====图库给空间赋值成功");
                            imageFile = new File(FileUtils.getSdcardPath() + "/dtcolloge/" + "groupImg.png");
                            String filePath = FileUtils.getSdcardPath() + "/dtcolloge/" + "groupImg.png";
                            fileSuffix = filePath.substring(filePath.lastIndexOf("."), filePath.length());
                            LogUtil.info("fileSuffix---图库===" + fileSuffix);
                        } catch (Exception e) {
                            LogUtil.info("图库异常" + e);
                        }

                        Log.i("hehe", "已经有了访问sd卡的权限--执行了");
                    } else {
                        //没有读写SD卡的权限时请求权限
                        EasyPermissions.requestPermissions(this, "我们需要访问您的SD卡,才能进行后续操作", 126, readSDPreCode);
                        LogUtil.info("没有权限的时候请求权限图库--执行了");
                    }
                    break;
            }
        }
    }

    //上传头像
    public void uploadImage(File file) {
        // The key is FileUtils.getUploadPrefix() followed by fileSuffix, so it ends in ".png" for
        // either source of the picture.
        String key = FileUtils.getUploadPrefix() + fileSuffix;
        LogUtil.info("getUpimg---中---key（文件名字）==" + key);
        //用File上传，可以拿到上传进度
        String new_token = qiniuToken;
        LogUtil.info("七牛上传的的的token是===" + new_token);
        //判断七牛的返回值是否为空
        if (new_token == null || new_token.equals("")) {
            dismissLoadingDialog();
            ToastUtil.show(this, "服务器返回七牛token为空，请检查你的网络");
        } else {
            // The upload goes through the shared UploadManager from MainApplication; complete
            // receives the key together with the ResponseInfo.
            MainApplication.getUploadManager().put(file, key, new_token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    if (info.isOK()) {
                        LogUtil.info("创建社团-----七牛---上传成功");
                        LogUtil.info("头像-----七牛---上传成功--key===" + key);
                        LogUtil.info("头像-----七牛---上传成功--info===" + info);
                        LogUtil.info("头像-----七牛---上传成功--res===" + res);
                        // Only a non-empty returned key leads to the create request, which uses
                        // the name and description captured in onClick, with empty strings for the
                        // other three text arguments.
                        uploadedKey = key;
                        if (uploadedKey.equals("")) {
                            LogUtil.info("key是空的");
                        } else {
                            // The reply comes back through presenter, and onSuccess2 treats
                            // request code 1012 as a created group.
                            ServerApi.addTeamGen(groupName, groupResume, "", "", "", uploadedKey, presenter);
                        }

                    } else {
                        LogUtil.info("七牛---上传失败");
                        LogUtil.info("七牛---上传失败--key===" + key);
                        LogUtil.info("七牛---上传失败--info===" + info);
                        LogUtil.info("七牛---上传失败--res===" + res);
                        dismissLoadingDialog();
                        // A failed upload closes the dialog and shows a message; no create request
                        // is sent.
                        MessageUtil.show(CreateGroupActivity.this,"图片上传七牛失败");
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
}
