/*
 * Lets the user edit a policy record's name, number and image, then save the edit in one of three
 * modes chosen by the "flag" extra. initViews reads the intent extras and fills the fields.
 * initData reads flag, so initViews must run first; it may query the stored policy and always
 * requests an upload token for Qiniu. Picking a camera or gallery image saves a bitmap under a
 * generated name and sets imagePath, plus imageFile and fileSuffix in modes "1" and "3". On save
 * the data is sent through ServerApi.addDgPolicyWithId, either at once or after uploadImage has
 * put the file to Qiniu, or it is handed back to the caller as a result intent.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_plan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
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
import com.welnoto.dtcollegestu.entity.PracticePlanPolicyEntity;
import com.welnoto.dtcollegestu.entity.SerAddEntity;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's listener, so server replies arrive in onSuccess2, onFailure or onError2
 * and are told apart by result id. It also receives the EasyPermissions grant and deny callbacks
 * for request codes 123 and 126.
 */
public class EditPolicy extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener,
        EasyPermissions.PermissionCallbacks {
    @BindView(R.id.add_policy_head_bg)
    RelativeLayout headerBg;
    @BindView(R.id.head_left_image)
    ImageView leftImage;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    /**
     * 保单名称
     */
    @BindView(R.id.policy_name)
    EditText policyName;
    /**
     * 保单号
     */
    @BindView(R.id.policy_number)
    EditText policyNumber;
    @BindView(R.id.add_policy_camera)
    ImageView scanImage;
    @BindView(R.id.head_title_name)
    TextView titleName;
    @BindView(R.id.head_right_text)
    TextView rightText;
    @BindView(R.id.head_right)
    RelativeLayout rightRelative;
    @BindView(R.id.addImage)
    ImageView addImage;
    /**
     * A new popup is built on each tap of addImage. It is dismissed by the popup's own buttons, by
     * openCamera, and by the permission-grant handler.
     */
    ImagePickPopupWindow imagePopup;
    /**
     * Holds the last bitmap taken from the camera's "data" extra or decoded from a gallery URI.
     */
    private Bitmap pickedBitmap;
    /**
     * Set only when an image is picked while flag is "1" or "3", and null until then. On save in
     * mode "3" its nullness chooses between a plain update and an upload.
     */
    private File imageFile;
    /**
     * JPEG bytes of the camera bitmap at quality 100. This file writes it but never reads it.
     */
    private byte[] imageBytes;
    /**
     * Latest fraction reported by the Qiniu progress handler. It is only written here.
     */
    private double uploadProgress;
    private String fileSuffix;
    /**
     * Key that Qiniu reported for a finished upload. While it is empty, the completion handler
     * sends no update.
     */
    private String uploadedKey = "";
    /**
     * Filled asynchronously by the token request in initData, so it stays null until that reply
     * arrives. uploadImage refuses to upload while it is null or empty.
     */
    private String qiniuToken;
    /**
     * Stays an empty string until an image is picked and saved. The save handler treats a
     * non-empty value as "a new image was chosen".
     */
    private String imagePath = "";
    private String flag;
    private String singlePolicyId;
    private String itemId;
    /**
     * Taken from the "detailEntity" extra. It fills the fields at start and, in mode "2", supplies
     * poImg when no new image was picked.
     */
    SerAddEntity policyEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_practice_plan_edit_policy);
    }

    @Override
    protected void initViews() {
        // Registers this activity for the presenter's callbacks, so replies to the ServerApi calls
        // that pass presenter come back to onSuccess2, onFailure and onError2.
        presenter.setOnCallbackListener(this);
        // All four values the screen needs come from the intent extras: detailEntity, flag,
        // singlePolicyId and itemId.
        policyEntity = (SerAddEntity) getIntent().getExtras().getSerializable("detailEntity");
        if (policyEntity != null && !policyEntity.equals("")) {
            policyName.setText(policyEntity.getName());
            policyNumber.setText(policyEntity.getNumber());
            LogUtil.info("本地图片的路径====" + policyEntity.getImagePath());
            // Shows the caller's image path in the preview. In modes other than "2" the detail
            // reply may later replace it.
            Glide.with(context).load(policyEntity.getImagePath()).into(scanImage);
        } else {
            LogUtil.info("bunderl==null");
        }

        flag = getIntent().getExtras().getString("flag");
        LogUtil.info("接收的flag===" + flag);

        //调用修改保单的接口需要的保单id
        singlePolicyId = getIntent().getExtras().getString("singlePolicyId");
        LogUtil.info("接收到的singlePolicyId====" + singlePolicyId);

        //调用修改保单的接口需要的记录id
        itemId = getIntent().getExtras().getString("itemId");
        LogUtil.info("接收到的itemId====" + itemId);

        headerBg.setBackgroundColor(Color.BLACK);
        leftImage.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");
        leftRelative.setOnClickListener(this);
        rightRelative.setOnClickListener(this);
        titleName.setText("编辑保单");
        titleName.setTextColor(Color.WHITE);
        addImage.setOnClickListener(this);

        SpannableString nameHint = new SpannableString("请输入保单名称");
        // The second argument makes the size 15 dip, so the hint keeps that size whatever text
        // size the EditText uses.
        AbsoluteSizeSpan nameHintSize = new AbsoluteSizeSpan(15, true);
        nameHint.setSpan(nameHintSize, 0, nameHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The hint is passed as a SpannedString copy of the spannable, so the size span goes with
        // it.
        policyName.setHint(new SpannedString(nameHint));

        SpannableString numberHint = new SpannableString("请输入保单号");
        AbsoluteSizeSpan numberHintSize = new AbsoluteSizeSpan(15, true);
        numberHint.setSpan(numberHintSize, 0, numberHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyNumber.setHint(new SpannedString(numberHint));
    }

    @Override
    protected void initData() {
        // In mode "2" the fields keep the detailEntity values, because no detail query is made.
        if (flag.equals("2")) {
            LogUtil.info("不调用接口");
        } else {
            //获得保单信息详情
            ServerApi.queryOneDgPolicy(singlePolicyId, presenter);
            showLoadingDialog("请稍等...").show();
        }

        //获得七牛的token
        HashMap<String, String> sevenCatMap = (HashMap<String, String>) ParamFactory.createEmptyParams();
        OkHttpUtils.post()
                .url("https://www.schoolportal.example/api/v1/qiniu/uptokenresimg")
                .params(sevenCatMap)
                .build()
                .execute(new ProgressCallback(false, this, new ProgressCallback.ProgressListener() {
                    @Override
                    public void onSuccess(String result, int id) throws JSONException {
                        SevenCattleData sevenCattleData = JsonUtils.fromJson(result, SevenCattleData.class);
                        // If the user saves before this reply arrives, qiniuToken is still null
                        // and uploadImage stops with a toast.
                        qiniuToken = sevenCattleData.getUptoken();
                        // Logs only whether a token arrived, never its value.
                        LogUtil.info("sevenToken====" + (qiniuToken == null ? "null" : "***"));
                    }

                    @Override
                    public void onError3(int id) {
                        LogUtil.info("请求服务器获得七牛用的token--个人中心---网络错误");
                    }
                }));
    }

    @Override
    public void onSuccess2(String result, int resultId) throws JSONException {
        switch (resultId) {
            //保单详情
            case 1393:
                // This local variable shadows the policyEntity field, so the detailEntity object
                // held in the field is left unchanged.
                PracticePlanPolicyEntity policyEntity = JsonUtils.fromJson(result, PracticePlanPolicyEntity.class);

                policyName.setText(policyEntity.getPoName());
                policyNumber.setText(policyEntity.getPoNum());
                // The preview is loaded from getVpoImg, while the value saved back as poImg comes
                // from getPoImg on the next line.
                Glide.with(context).load(policyEntity.getVpoImg()).into(scanImage);
                // Kept so that a save without a new image resends the policy's existing image
                // value.
                policyImage = policyEntity.getPoImg();
                break;
            //修改保单
            case 1395:
                // A successful update closes the screen and sets no result intent.
                ToastUtil.show(this, "修改成功");
                finish();
                break;

        }
    }

    /**
     * Set only by the detail reply, so it stays null in mode "2" or when that reply failed.
     */
    private String policyImage;

    @Override
    public void onFailure(String errMsgResult, String code, int resultId) throws JSONException {
        switch (resultId) {
            case 1393:
                LogUtil.info("保单信息详情编辑----" + code);
                LogUtil.info("保单信息详情编辑----" + errMsgResult);
                ToastUtil.show(this, errMsgResult);
                break;
            //修改保单
            case 1395:
                LogUtil.info("修改保单的信息----" + code);
                LogUtil.info("修改保单的信息----" + errMsgResult);
                ToastUtil.show(this, errMsgResult);
                break;

        }
    }

    @Override
    public void onError2(int resultId) {
        switch (resultId) {
            case 1393:
                showNoNetToast();
                break;
            //修改保单
            case 1395:
                showNoNetToast();
                break;

        }
    }

    /**
     * Empty, so changes in the network state do not affect this screen.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onClick(View view) {
        // Handles three views: the image picker button, the back area, and the save area.
        switch (view.getId()) {
            case R.id.addImage:
                imagePopup = new ImagePickPopupWindow(this, popupClickListener);
                // The popup is anchored at the bottom centre of the view with id add_policy.
                imagePopup.showAtLocation((View) this.findViewById(R.id.add_policy), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.head_left:
                // Back closes the screen without a result, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.head_right:
                // Save is refused with a toast when isEmpty returns true for the name or the number.
                // The name is checked first.
                if (AppValidationMgr.isEmpty(policyName.getText().toString())) {
                    ToastUtil.show(this, "请输入保单名称");
                } else if (AppValidationMgr.isEmpty(policyNumber.getText().toString())) {
                    ToastUtil.show(this, "请输入保单号");
                } else {
                    // flag selects the mode. "1" edits a server policy, either directly or after
                    // an upload. "2" edits locally and returns the values to the caller without
                    // any server call. "3" goes through uploadImage when an image was picked,
                    // and otherwise saves like "1" without one.
                    if (flag.equals("1") || (flag.equals("3") && imageFile == null)) {
                        //当用户没有选择图片 直接更新
                        if (imagePath.equals("")) {
                            // The update body is a list that holds one map with the keys poName,
                            // poNum and poImg. itemId and singlePolicyId name the record on the
                            // server.
                            ArrayList<Object> policyList = new ArrayList<>();
                            HashMap<String, Object> map = new HashMap<>();

                            // Name and number are trimmed before sending.
                            map.put("poName", policyName.getText().toString().trim());
                            map.put("poNum", policyNumber.getText().toString().trim());
                            map.put("poImg", policyImage);

                            policyList.add(map);
                            //通过保单的id 更新保单信息
                            ServerApi.addDgPolicyWithId(itemId, singlePolicyId, policyList, presenter);
                            showLoadingDialog("请稍等...").show();
                        } else {
                            // With a picked image, the update is sent from uploadImage's
                            // completion handler and not from here.
                            showLoadingDialog("请稍等...").show();
                            uploadImage(imageFile);
                        }


                    } else if (flag.equals("2")) {
                        if (imagePath.equals("")) {
                            // The result goes back as a SerMap wrapping a HashMap under the key
                            // "hashmappp" with RESULT_OK. The caller must read that key in its
                            // onActivityResult.
                            Intent intent = new Intent();
                            SerMap map = new SerMap();

                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("poName", policyName.getText().toString().trim());
                            hashMap.put("poNum", policyNumber.getText().toString().trim());
                            // With no new image, poImg is the image path that arrived in
                            // detailEntity.
                            hashMap.put("poImg", policyEntity.getImagePath());
                            map.setMap(hashMap);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("hashmappp", map);
                            intent.putExtras(bundle);
                            setResult(Activity.RESULT_OK, intent);
                            finish();

                        } else {
                            Intent intent = new Intent();
                            SerMap map = new SerMap();
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("poName", policyName.getText().toString().trim());
                            hashMap.put("poNum", policyNumber.getText().toString().trim());
                            // Here poImg is the local path of the saved file. Nothing is uploaded
                            // in this mode.
                            hashMap.put("poImg", imagePath);
                            map.setMap(hashMap);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("hashmappp", map);
                            intent.putExtras(bundle);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                    } else if (flag.equals("3")) {
                        // In mode "3" with a picked image the save uploads imageFile. imageFile is
                        // set only after an image has been picked and saved.
                        showLoadingDialog("请稍等...").show();
                        uploadImage(imageFile);
                    }
                }
                break;
        }
    }


    public void uploadImage(File file) {
        // The key is a generated name plus fileSuffix, which is taken from imagePath. For example,
        // ".../dtcolloge/a1b2.png" gives ".png". fileSuffix is set only for flag "1" and "3".
        String key = FileUtils.generateFileName() + fileSuffix;

        String uploadToken = qiniuToken;
        LogUtil.info("七牛上传的的的token是===" + (uploadToken == null ? "null" : "***"));
        if (uploadToken == null || uploadToken.equals("")) {
            //若服务器返回uploadToken为空，七牛是不会上传图片的，不能进行上传
            dismissLoadingDialog();
            ToastUtil.show(this, "服务器返回七牛token为空，请检查你的网络");
            return;
        }

        // The file is uploaded under the given key with the server's token. The completion handler
        // receives the key, the response info and the JSON body.
        MainApplication.getUploadManager().put(file, key, uploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            LogUtil.info("创建社团-----七牛---上传成功");
                            LogUtil.info("头像-----七牛---上传成功--key===" + key);
                            LogUtil.info("头像-----七牛---上传成功--info===" + info);
                            LogUtil.info("头像-----七牛---上传成功--res===" + res);
                            // The key from the callback is stored, and because it is non-empty the
                            // update request follows.
                            uploadedKey = key;

                            if (uploadedKey.equals("")) {
                                LogUtil.info("key是空的");
                            } else {
                                ArrayList<Object> policyList = new ArrayList<>();
                                HashMap<String, Object> map = new HashMap<>();

                                map.put("poName", policyName.getText().toString().trim());
                                map.put("poNum", policyNumber.getText().toString().trim());
                                // Unlike mode "2", the image sent here is the Qiniu key, not a
                                // local path.
                                map.put("poImg", uploadedKey);

                                policyList.add(map);
                                //通过保单的id 更新保单信息
                                ServerApi.addDgPolicyWithId(itemId, singlePolicyId, policyList, presenter);
                                // Shows a loading dialog again while the update request runs. Its
                                // reply arrives as result id 1395 in onSuccess2 or onFailure.
                                showLoadingDialog("请稍等...").show();
                            }
                        } else {
                            LogUtil.info("七牛---上传失败");
                            LogUtil.info("七牛---上传失败--key===" + key);
                            LogUtil.info("七牛---上传失败--info===" + info);
                            LogUtil.info("七牛---上传失败--res===" + res);
                            // On failure no update is sent. The dialog is closed so the user can
                            // tap save and try again.
                            dismissLoadingDialog();
                            MessageUtil.show(EditPolicy.this, "图片上传七牛失败");
                        }
                    }
                },
                new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        uploadProgress = percent;
                        LogUtil.info("qiniu进度条---" + percent);
                    }
                }, null));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Both storage permissions must be held before a returned picture is processed, whichever
        // request code it came from.
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only RESULT_OK results are handled. A cancelled camera or picker leaves every image
        // field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相机
                case 1:
                    //已经有sd卡的访问权限
                    if (EasyPermissions.hasPermissions(this, perms)) {
                        try {
                            Bundle extras = data.getExtras();
                            // Because the capture intent sets no output URI, the camera returns a
                            // small bitmap in the "data" extra.
                            pickedBitmap = (Bitmap) extras.get("data");

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            imageBytes = baos.toByteArray();

                            //生成随机名
                            final String fileName = FileUtils.generateFileName() + ".png";
                            FileUtils.saveBitmap(pickedBitmap, fileName);

                            scanImage.setImageBitmap(pickedBitmap);
                            // imagePath is the root path plus "/dtcolloge/" plus the generated
                            // name, so it points to where FileUtils.saveBitmap is expected to have
                            // written the file.
                            imagePath = FileUtils.getRootPath() + "/dtcolloge/" + fileName;
                            // Only modes "1" and "3" prepare imageFile and fileSuffix for upload.
                            // Mode "2" needs only imagePath, which it returns to the caller.
                            if (flag.equals("1")) {
                                imageFile = new File(imagePath);
                                fileSuffix = imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
                                LogUtil.info("fileSuffix---相机===" + fileSuffix);
                            } else if (flag.equals("2")) {
                                LogUtil.info("不用处理");
                            } else if (flag.equals("3")) {
                                imageFile = new File(imagePath);
                                fileSuffix = imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
                                LogUtil.info("fileSuffix---相机===" + fileSuffix);
                            }
                        } catch (Exception e) {
                            LogUtil.info("相机异常" + e);
                        }
                    } else {
                        // Only WRITE_EXTERNAL_STORAGE is requested, with code 126. The grant
                        // handler for that code opens the gallery picker.
                        EasyPermissions.requestPermissions(this,
                                "我们需要访问您的SD卡,才能进行后续操作",
                                126,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        Log.i("hehe", "没有权限的时候请求权限--执行了");
                    }
                    break;


                //图库
                case 2:
                    if (EasyPermissions.hasPermissions(this, perms)) {
                        try {
                            // The picture is decoded from the content URI that the picker
                            // returned, through BitmapLoader.
                            pickedBitmap = BitmapLoader.decodeSampled(null, null, this, data.getData(), 200, false);
                            //生成随机名
                            final String fileName = FileUtils.generateFileName() + ".png";
                            FileUtils.saveBitmap(pickedBitmap, fileName);
                            LogUtil.info("头像是===" + pickedBitmap);
                            scanImage.setImageBitmap(pickedBitmap);
                            // Uses the same folder and naming scheme as the camera branch, so
                            // uploadImage gets the same kind of path either way.
                            imagePath = FileUtils.getRootPath() + "/dtcolloge/" + fileName;
                            LogUtil.info("我执行了啊====头像赋值成功");
                            if (flag.equals("1")) {
                                imageFile = new File(imagePath);
                                fileSuffix = imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
                                LogUtil.info("fileSuffix---相机===" + fileSuffix);
                            } else if (flag.equals("2")) {
                                LogUtil.info("不用处理");
                            } else if (flag.equals("3")) {
                                imageFile = new File(imagePath);
                                fileSuffix = imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
                                LogUtil.info("fileSuffix---相机===" + fileSuffix);
                            }
                        } catch (Exception e) {
                            LogUtil.info("图库异常" + e);
                        }
                        Log.i("hehe", "已经有了相机的权限--执行了");
                    } else {
                        EasyPermissions.requestPermissions(this,
                                "我们需要访问您的SD卡,才能进行后续操作",
                                126,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        Log.i("hehe", "没有权限的时候请求权限--执行了");
                    }
                    break;


            }

        } else if (resultCode == 1) {
            LogUtil.info("没有回传数据");
        }

    }


    //调用android自带的照相功能 调用相机
    public void openCamera() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 1);
            imagePopup.dismiss();
            //已经有了相机的权限之后
            Log.i("hehe", "已经有了相机的权限--执行了");
        } else {
            EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。", 123, Manifest.permission.CAMERA);
            Log.i("hehe", "没有权限的时候请求权限--执行了");
        }

    }



    /**
     * pop界面的点击事件
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.camera:
                    openCamera();
                    break;
                case R.id.tuku:
                    // The gallery opens without a permission check. Storage permission is checked
                    // when the result comes back with code 2.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    //跳转到相片列表页面
                    startActivityForResult(intent, 2);
                    imagePopup.dismiss();
                    break;
                case R.id.cancle:
                    imagePopup.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        switch (requestCode) {
            case 123:
                LogUtil.info("授予的方法执行了:" + requestCode + ":" + perms.size());
                Intent cameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, 1);// 采用ForResult打开
                imagePopup.dismiss();
                break;
            case 126:
                LogUtil.info("图库选择图片的时候访问sd卡:" + requestCode + ":" + perms.size());
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                //跳转到相片列表页面
                startActivityForResult(intent, 2);
                imagePopup.dismiss();
                break;
        }

    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 123:
                LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + perms.size());
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求").setPositiveButton("设置").setNegativeButton("取消", null)
                            .setRequestCode(125).build().show();
                }
                break;
            case 126:
                LogUtil.info("选择图库的时候请求sd卡的权限:" + requestCode + ":" + perms.size());
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求").setPositiveButton("设置").setNegativeButton("取消", null)
                            .setRequestCode(125).build().show();
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any other request code reaches only the superclass call above.
        switch (requestCode) {
            case 126:
            case 123:
                // Request codes 123 and 126 are forwarded to EasyPermissions here.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("相机---请求码是：" + requestCode + ",权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());
                break;
        }
    }


}
