/*
 * Shows and edits the signed-in user's profile. initData starts two requests at the same time: the
 * profile query through ServerApi, and an upload token over OkHttpUtils that is stored in
 * qiniuToken. The profile reply fills the name, nickname, gender, signature and avatar views and
 * keeps the avatar's file key in imageKey. Each row either opens PersonalInformationFix for a
 * result or shows a gender picker, and the avatar opens a camera or gallery popup whose result is
 * saved to a file and sets pictureChosen. Submitting checks every field, then either uploads that
 * file with the Qiniu upload manager and sends the new key, or sends the existing key directly.
 * Replies come back through the flag-keyed callbacks, and permission results go through
 * EasyPermissions.
 */
package com.welnoto.dtcollegestu.ui.activitys.my;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.welnoto.dtcollegestu.api.RequestHelper;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.MyData;
import com.welnoto.dtcollegestu.entity.SevenCattleData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.BitmapLoader;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.JsonLogUtil;
import com.welnoto.dtcollegestu.util.FileUtils;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.weight.CircleImageView;
import com.welnoto.dtcollegestu.weight.ImagePickPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人资料页面
 *
 */

/**
 * flag===用来记录用户有没有修改头像，如果没有修改头像直接提交，修改头像则是先把图片传到
 * 服务器然后再发送给服务器保存到数据库
 *
 */
public class PersonalInformation extends BaseActivity implements View.OnClickListener,
        ApiCallback.ApiListener,EasyPermissions.PermissionCallbacks {

    private RelativeLayout headLeftLayout;
    private RelativeLayout headRightLayout;
    private TextView headNameText;
    private ImageView headLeftImage;
    private TextView headRightText;
    private CircleImageView avatarImage;
    private TextView nameText ;
    private TextView nameText2;
    private TextView nickNameText;
    private TextView sexText;
    private TextView signText;
    private LinearLayout nameLayout;
    private LinearLayout nickNameLayout;
    private LinearLayout sexLayout;
    private LinearLayout signLayout;
    /**
     * Last picked avatar bitmap, set by either the camera branch or the gallery branch of
     * onActivityResult.
     */
    private Bitmap headBitmap;
    /**
     * Points at the saved avatar file. It is read by uploadHeadImage only on a submit where
     * pictureChosen is 1.
     */
    private File headFile;
    private String userId;
    // 图片上传到七牛需要的key
    private  String imageKey = "";
    private byte[] headBytes;

    private LoadingLayout loadingLayout;

    /**
     * Starts at 0 and becomes 1 after a camera or gallery result is saved. Submit uses it to
     * choose between uploading headFile first and resending the current imageKey. Nothing here
     * sets it back to 0, so after a failed upload the next submit uploads again.
     */
    private  int pictureChosen=0;
    /**
     * These four hold the form as it was at submit time. The upload completion callback reads them
     * later, so submit must set them before uploadHeadImage runs.
     */
    String userName;
    String nickName;
    String gender;
    String signature;

    /**
     * Rebuilt on every tap of the gender row rather than reused.
     */
    private AlertDialog sexDialog = null;
    private AlertDialog.Builder sexDialogBuilder = null;

    /**
     * Extension taken from the saved file path. For example, a path ending in
     * /dtcolloge/myHead.png gives ".png", which is appended to the generated upload key.
     */
    private  String fileSuffix;
    /**
     * Filled in later by the token request in initData. It stays null until that reply arrives or
     * if it fails, and uploadHeadImage refuses to upload while it is null or empty.
     */
    private String qiniuToken;
    /**
     * Latest percent reported by the upload progress handler; it is only stored.
     */
    private double uploadProgress;

    /**
     * Only sets the layout; the views are looked up and wired in initViews.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinformation);
    }

    @Override
    protected void initViews() {
        // Makes this activity the listener for calls made with presenter, so their results reach
        // onSuccess2, onFailure and onError2 below.
        presenter.setOnCallbackListener(this);
        // Reads userId from the shared request parameters. The cast assumes buildParams returns a
        // HashMap, and any other Map type would throw ClassCastException here.
        HashMap<String, String> map = (HashMap<String, String>) RequestHelper.buildParams(this);
        userId = map.get("userId");
        //设置标题栏样式
        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headRightLayout = (RelativeLayout) findViewById(R.id.head_right);
        headRightLayout.setOnClickListener(this);
        headNameText = (TextView) findViewById(R.id.head_name);
        headNameText.setText("个人中心");
        headLeftImage =(ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headRightText = (TextView) findViewById(R.id.head_right_text);
        // The right header text is the submit action; its click is handled in the head_right case
        // of onClick.
        headRightText.setVisibility(View.VISIBLE);
        avatarImage = (CircleImageView) findViewById(R.id.myHeadImage);
        avatarImage.setOnClickListener(this);
        nameText = (TextView)findViewById(R.id.personalName);
        nameText2 = (TextView)findViewById(R.id.personalName2);
        nickNameText = (TextView)findViewById(R.id.personalNickName);
        sexText = (TextView)findViewById(R.id.personalSex);
        signText = (TextView)findViewById(R.id.personalSign);
        nameLayout = (LinearLayout)findViewById(R.id.personalLinearLayout2);
        nickNameLayout = (LinearLayout)findViewById(R.id.personalLinearLayout3);
        sexLayout = (LinearLayout)findViewById(R.id.personalLinearLayout4);
        signLayout = (LinearLayout)findViewById(R.id.personalLinearLayout5);

        nameLayout.setOnClickListener(this);
        nickNameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);

        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        // Reload only shows a toast; it does not run the profile query again.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(PersonalInformation.this,"点击重试");
            }
        });

    }

    /**
     * 请求七牛的token获取数据 获得用戶信息
     */
    @Override
    protected void initData() {

        // The profile query and the token request run side by side, and neither waits for the
        // other. A submit made before the token arrives is refused in uploadHeadImage.
        ServerApi.queryPersonalInfo(presenter);
        showLoadingDialog("请稍等...").show();

        // Sends an empty parameter map; the cast again assumes a HashMap.
        HashMap<String, String> imageParams = (HashMap<String, String>) ParamFactory.createEmptyParams();
        PostFormBuilder builder = OkHttpUtils.post().url("http://www.campus-api.example/api/v1/qiniu/uptokenresimg?type=2");

        // Only onSuccess stores a token. On a network error qiniuToken stays as it was, and any
        // later avatar upload shows the empty-token toast.
        builder.params(imageParams).build().execute(new ProgressCallback(false, PersonalInformation.this, new ProgressCallback.ProgressListener() {
            @Override
            public void onSuccess(String response, int flag) throws JSONException {

                // Parses the reply as SevenCattleData; the token is whatever getUptoken returns
                // and is not checked here.
                SevenCattleData data = JsonUtils.fromJson(response, SevenCattleData.class);
                qiniuToken = data.getUptoken();

                LogUtil.info("sevenToken===="+qiniuToken);

                }

            @Override
            public void onError3(int flag) {
                LogUtil.info("请求服务器获得七牛用的token--个人中心---网络错误");
            }
        }));

    }

    /**
     * This page does not react to network changes or disconnects.
     */
    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    /**
     * 1.个人信息请求回来的数据
     * 2.修改个人资料后的返回数据
     */
    @Override
    public void onSuccess2(String json, int flag) throws JSONException {
    // Both ServerApi replies arrive here, and the flag picks the branch. The 1081 branch parses
    // profile JSON as MyData, and the 1159 branch handles the reply to the profile update sent on
    // submit.
    switch (flag){

        case 1081:
            MyData data  =  JsonUtils.fromJson(json, MyData.class);

            JsonLogUtil.log("FourthFragment--个人资料的json数据是"+json);

            // A null or empty portrait falls back to the bundled default avatar. The submit check
            // compares against this same drawable, so a user with no stored avatar must pick one
            // before saving.
            if(data.getHeadPortrait()==null||data.getHeadPortrait().equals("")){
                LogUtil.info("FourthFragment--头像路径是空的");
                avatarImage.setImageResource(R.drawable.default_avatar);
            } else{
                Glide.with(PersonalInformation.this).load(data.getHeadPortrait()).into(avatarImage);
                String portraitUrl = data.getHeadPortrait();
                LogUtil.info("str的长度==="+portraitUrl.length());
                // The key is the text after the last slash; for example, a URL ending in
                // /u/abc.jpg gives abc.jpg. With no slash, lastIndexOf returns -1, so the whole
                // string is kept. A submit without a new picture resends this key.
                int lastSlash = portraitUrl.lastIndexOf("/");
                imageKey = portraitUrl.substring(lastSlash+1, portraitUrl.length());
                LogUtil.info("保存了没有提交获得的key===="+imageKey);
            }

            // Empty fields are only logged, and the view keeps its layout text; submit later
            // rejects any field left empty.
            if(data.getUserName()==null||data.getUserName().equals("")){
                LogUtil.info("FourthFragment--个人名字是空的");
            } else{
                nameText.setText(data.getUserName());
                nameText2.setText(data.getUserName());
            }

            if(data.getNickName()==null||data.getNickName().equals("")){
                LogUtil.info("FourthFragment--昵称是空的");
            } else{
                nickNameText.setText(data.getNickName());
            }

            if(data.getGender()==null||data.getGender().equals("")){
                LogUtil.info("FourthFragment--性别空的");
            } else{
                // Only "0" shows 女; any other non-empty value, not just "1", shows 男.
                if(data.getGender().equals("0")){
                    sexText.setText("女");
                }else {
                    sexText.setText("男");
                }
            }

            if(data.getPerSignature()==null||data.getPerSignature().equals("")){
                LogUtil.info("FourthFragment--个性签名是空的");
            } else{
                signText.setText(data.getPerSignature());
            }

            // Success hides the loading or error state and shows the form.
            loadingLayout.setStatus(LoadingLayout.Success);

            break;

        case 1159:

            // A successful update closes the dialog opened at submit and then closes the page.
            dismissLoadingDialog();
            MessageUtil.show(this, "修改成功");
            finish();

            break;

        default:

            break;

    }

    }

    @Override
    public void onFailure(String errorMsg, String errorCode, int flag) throws JSONException {

        // Failures use the same flags as onSuccess2.
        switch (flag){

            case 1081:

                LogUtil.info("获取个人资料---失败"+errorCode);
                LogUtil.info("获取个人资料---失败"+errorMsg);
                ToastUtil.show(PersonalInformation.this,errorMsg);
                // A failed profile load switches to the Error state with its reload button.
                loadingLayout.setStatus(LoadingLayout.Error);
                break;

            case 1159:

                dismissLoadingDialog();
                LogUtil.info("修改个人资料---失败"+errorCode);
                LogUtil.info("修改个人资料---失败"+errorMsg);
                ToastUtil.show(PersonalInformation.this,errorMsg);
                // A failed update keeps the form visible with the user's edits, so it can be
                // submitted again.
                loadingLayout.setStatus(LoadingLayout.Success);
                break;

            default:

                break;

        }

    }

    @Override
    public void onError2(int flag) {

        // Network errors mirror onFailure, but a failed load switches to the No_Network state
        // instead.
        switch (flag){

            case 1081:
                LogUtil.info("获取个人资料--网络错误");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
                break;

            case 1159:
                dismissLoadingDialog();
                LogUtil.info("修改个人资料--网络错误");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.Success);
                break;

            default:

                break;

        }

    }

    @Override
    public void onClick(View view) {
        // One intent is shared by the three text rows. The request code, 3, 4 or 6, tells
        // onActivityResult which field the result fills.
        Intent intent = new Intent(this, PersonalInformationFix.class);
        switch (view.getId()){

            case R.id.myHeadImage:

                // A new popup is created on each tap and kept in avatarPopup, so the popup
                // listener and the permission callbacks can dismiss it.
                avatarPopup = new ImagePickPopupWindow(this, avatarClickListener);
                avatarPopup.showAtLocation((View) findViewById(R.id.personalInformation),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;

            case R.id.personalLinearLayout2:
                startActivityForResult(intent, 3);

                break;

            case R.id.personalLinearLayout3:
                startActivityForResult(intent, 4);

                break;

            case R.id.personalLinearLayout4:

                // Index 0, 男, is preselected every time, whatever sexText shows. Picking an item
                // writes it straight into sexText, and submit later maps it to 0 or 1.
                final String mySex[] = {"男", "女"};

                sexDialog = null;

                sexDialogBuilder = new AlertDialog.Builder(context);
                sexDialog = sexDialogBuilder.setTitle("请选择").setSingleChoiceItems(
                        mySex, 0,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                sexText.setText(mySex[which]);
                                dialog.dismiss();
                            }
                        }).create();
                sexDialog.show();

                break;

            case R.id.personalLinearLayout5:
                startActivityForResult(intent, 6);

                break;

            case R.id.head_left:
                finish();

                break;

            // Submit first compares the shown drawable's constant state with the default avatar's.
            // If they match, no avatar came from the server or a picker, and saving is blocked.
            case R.id.head_right:

                /**
                 * 判断头像是否为空
                 */

                if (avatarImage.getDrawable().getCurrent().getConstantState() == getResources()
                        .getDrawable(R.drawable.default_avatar).getConstantState()){
                    MessageUtil.show(PersonalInformation.this,"你还没有选择头像");
                } else {

                    // The checks run in order, and only the first empty field is reported.
                    if (nameText.getText().toString().equals("") || nameText2.getText().toString().equals("")) {
                        MessageUtil.show(PersonalInformation.this, "姓名不能为空");
                    } else if (nickNameText.getText().toString().equals("")) {
                        MessageUtil.show(PersonalInformation.this, "昵称不能为空");
                    } else if (sexText.getText().toString().equals("")) {
                        MessageUtil.show(PersonalInformation.this, "性别不能为空");
                    } else if (signText.getText().toString().equals("")) {
                        MessageUtil.show(PersonalInformation.this, "个性签名不能为空");
                    } else {

                        // The name is taken from nameText2, which every update to nameText also
                        // writes.
                        userName = nameText2.getText().toString();
                        nickName = nickNameText.getText().toString();
                        gender = sexText.getText().toString();
                        signature= signText.getText().toString();

                                // When a new picture was chosen, the profile update is sent only
                                // after the upload completes, from uploadHeadImage's completion
                                // handler.
                                if (pictureChosen==1) {
                                    LogUtil.info("flag===1选择图片了---");
                                    showLoadingDialog("请稍等...").show();
                                    uploadHeadImage(headFile);
                                } else {
                                    LogUtil.info("flag====0没有选择图片----");
                                    // 女 is sent as "0" and 男 as "1". Any other gender text sends
                                    // no request and shows no dialog.
                                    if(gender.equals("女")){
                                        ServerApi.updateUserInfo(imageKey, userName, nickName, String.valueOf(0),signature, presenter);
                                        showLoadingDialog("请稍等...").show();

                                    }else if(gender.equals("男")){
                                        ServerApi.updateUserInfo(imageKey, userName, nickName, String.valueOf(1), signature, presenter);
                                        showLoadingDialog("请稍等...").show();

                                    }

                                }

                    }

                }


                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Storage read and write must both be granted before a picked image is saved; camera
        // permission is checked earlier, in openCamera.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Only RESULT_OK results are handled, so a cancelled pick or edit leaves the views,
        // headFile and pictureChosen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:


                    // This branch handles the camera result for request code 1.
                    if (EasyPermissions.hasPermissions(PersonalInformation.this, perms)) {

                        //拍照后的回调
                        try {
                            // ACTION_IMAGE_CAPTURE with no output extra returns a small bitmap in
                            // the "data" extra, and that bitmap is used as the avatar.
                            headBitmap = (Bitmap) data.getExtras().get("data");
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // Compresses to JPEG at quality 100 into headBytes; the upload itself
                            // reads the file written by saveBitmap.
                            headBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            headBytes = stream.toByteArray();
                            // Saved as myHead.png. headFile is then built from getSdCardPath()
                            // plus /dtcolloge/myHead.png, and that path is what gets uploaded.
                            FileUtils.saveBitmap(headBitmap, "myHead.png");
                            avatarImage.setImageBitmap(headBitmap);
                            pictureChosen = 1;

                            headFile = new File(FileUtils.getSdCardPath() + "/dtcolloge/myHead.png");

                            String path = FileUtils.getSdCardPath() + "/dtcolloge/myHead.png";
                            fileSuffix = path.substring(path.lastIndexOf("."),path.length());
                            LogUtil.info("fileSuffix---相机==="+fileSuffix);

                        } catch (Exception e) {
                            // Any failure is only logged. pictureChosen is set before headFile and
                            // fileSuffix, so an exception between them leaves those two as they
                            // were.
                            LogUtil.info("相机异常" + e);
                        }
                    } else {

                        /**
                         * 选择相机图库的时候回进来,这时候监测头像授予权限的情况
                         */

                        /* 第一个参数是被调用的activity；
                        第二个参数是一个提示字符串，它将在用户解释为什么这个应用程序需要指定权限的时候被显示；
                        第三个参数是请求码
                        第四个参数是需要请求的权限
                         */
                        EasyPermissions.requestPermissions(this, "我们需要访问您的SD卡,才能进行后续操作",
                                126, new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        // Without storage permission the camera photo is dropped and code 126 is
                        // requested. If it is granted, onPermissionsGranted opens the gallery, not
                        // the camera.
                        Log.i("hehe", "没有权限的时候请求权限--执行了");
                    }

                    break;

                case 2:


                    // This branch handles the gallery result for request code 2, with the same
                    // storage check as the camera branch.
                    if (EasyPermissions.hasPermissions(PersonalInformation.this,perms)) {

                        //从图库选择图片后的回调
                        try {
                            // Decodes the picked content URI through BitmapLoader before it is
                            // saved to the same file as a camera photo.
                            headBitmap = BitmapLoader.decodeSampled(null, null,
                                    PersonalInformation.this, data.getData(), 200, false);

                            FileUtils.saveBitmap(headBitmap, "myHead.png");
                            LogUtil.info("头像是===" + headBitmap);
                            avatarImage.setImageBitmap(headBitmap);
                            pictureChosen = 1;

                            LogUtil.info("我执行了啊====头像赋值成功");

                            headFile = new File(FileUtils.getSdCardPath() + "/dtcolloge/myHead.png");

                            String path = FileUtils.getSdCardPath() + "/dtcolloge/myHead.png";
                            fileSuffix = path.substring(path.lastIndexOf("."),path.length());

                            LogUtil.info("fileSuffix---图库===路径---"+path);
                            LogUtil.info("fileSuffix---图库==="+fileSuffix);


                        } catch (Exception e) {
                            LogUtil.info("图库异常" + e);

                        }

                        Log.i("hehe", "已经有了相机的权限--执行了");

                    } else {

                        /**
                         * 选择相机图库的时候回进来,这时候监测头像授予权限的情况
                         */

                        /* 第一个参数是被调用的activity；
                        第二个参数是一个提示字符串，它将在用户解释为什么这个应用程序需要指定权限的时候被显示；
                        第三个参数是请求码
                        第四个参数是需要请求的权限

                         */
                        EasyPermissions.requestPermissions(this, "我们需要访问您的SD卡,才能进行后续操作",
                                126, new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE});

                        Log.i("hehe", "没有权限的时候请求权限--执行了");
                    }

                    break;

                case 3:
                    // Both name views get the same value returned under "result3".
                    nameText.setText(data.getExtras().getString("result3"));
                    nameText2.setText(data.getExtras().getString("result3"));
                    break;

                case 4:
                    // Request codes 4 and 6 read their values from "result4" and "result6".
                    nickNameText.setText(data.getExtras().getString("result4"));
                    break;

                case 6:
                    signText.setText(data.getExtras().getString("result6"));
                    break;

            }
        } else if (resultCode == 1) {
            // A child result code of 1 is only logged.
            LogUtil.info("没有回传数据");
        }

    }

    /**
     * 上传头像到七牛
     */
    public void uploadHeadImage(File file) {
        // The upload key is a generated name plus fileSuffix, for example ".png". It replaces
        // imageKey only if the upload succeeds.
        final String key =  FileUtils.createFileName()+ fileSuffix;

        String token = qiniuToken;
        LogUtil.info("七牛上传的的的token是==="+token);

        // Without a token, the dialog from submit is closed and nothing is uploaded.
        if (token==null||token.equals("")){
            dismissLoadingDialog();
            ToastUtil.show(PersonalInformation.this,"服务器返回七牛token为空，请检查你的网络");
        } else {

            // 重用uploadManager。一般地，只需要创建一个uploadManager对象

            MainApplication.getUploadManager().put(file, key, token,

                    new UpCompletionHandler() {

                        // 完成后的逻辑
                        @Override
                        public void complete(String key, ResponseInfo info,JSONObject res) {

                            // On success the returned key becomes imageKey, and the update is sent
                            // with the form values saved at submit. The dialog stays open until
                            // the 1159 reply closes it.
                            if (info.isOK()) {
                                LogUtil.info("创建社团-----七牛---上传成功");
                                LogUtil.info("头像-----七牛---上传成功--key===" + key);
                                LogUtil.info("头像-----七牛---上传成功--info===" + info);
                                LogUtil.info("头像-----七牛---上传成功--res===" + res);

                                imageKey = key;

                                // An empty key is only logged, and no update is sent.
                                if (imageKey.equals("")) {
                                    LogUtil.info("key是空的");
                                } else {

                                    if(gender.equals("女")){
                                        ServerApi.updateUserInfo(imageKey, userName, nickName, String.valueOf(0), signature, presenter);
                                    }else if(gender.equals("男")){
                                        ServerApi.updateUserInfo(imageKey, userName, nickName, String.valueOf(1), signature, presenter);
                                    }

                                }

                            } else {


                                // On failure imageKey keeps its old value and pictureChosen stays
                                // 1, so the next submit uploads the file again.
                                LogUtil.info("七牛---上传失败");
                                LogUtil.info("七牛---上传失败--key===" + key);
                                LogUtil.info("七牛---上传失败--info===" + info);
                                LogUtil.info("七牛---上传失败--res===" + res);

                                dismissLoadingDialog();
                                MessageUtil.show(PersonalInformation.this, "图片上传七牛失败");

                            }

                        }

                    },new UploadOptions(null, null, false,
                            new UpProgressHandler() {
                                // Called as the upload advances; the percent is stored and logged
                                // but not shown.
                                public void progress(String key, double percent){
                                    uploadProgress = percent;
                                    LogUtil.info("qiniu进度条---" + percent);
                                }
                            }, null));

        }

    }

    /**
     * Null until the avatar is first tapped in onClick.
     */
    ImagePickPopupWindow avatarPopup;

    /**
     * Handles the popup's three buttons. The camera goes through openCamera's permission check,
     * while the gallery starts at once with code 2, and its storage check comes only when the
     * result returns in onActivityResult.
     */
    private View.OnClickListener avatarClickListener = new View.OnClickListener(){
        //实现onClick接口函数
        public void onClick(View v){

            switch (v.getId()) {

                case R.id.camera:

                    openCamera();

                    break;

                case R.id.tuku:

                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(intent, 2);
                    avatarPopup.dismiss();

                    break;

                case R.id.cancle:
                    //关闭选择弹窗

                        avatarPopup.dismiss();

                    break;

            }

        }

    };

    /**
     * Starts image capture with request code 1 if CAMERA is granted. Otherwise it asks for CAMERA
     * with code 123, and onPermissionsGranted starts capture once it is allowed.
     */
    public void openCamera(){

        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {

            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
            avatarPopup.dismiss();
            Log.i("hehe", "已经有了相机的权限--执行了");

        } else {
            // 第一个参数是被调用的activity；
            //第二个参数是一个提示字符串，它将在用户解释为什么这个应用程序需要指定权限的时候被显示；
            //第三个参数是请求码
            //第四个参数是需要请求的权限

            EasyPermissions.requestPermissions(this, "我们需要访问您的相机才可以采集照片。", 123,
                    new String[]{Manifest.permission.CAMERA});

            Log.i("hehe", "没有权限的时候请求权限--执行了");

        }

    }

    /**
     * Code 123 restarts capture with code 1, and code 126 opens the gallery with code 2. Both
     * dismiss the popup, which assumes it was created earlier in this session.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

        // 请求权限成功后执行

        switch (requestCode) {

            case 123:
                LogUtil.info("授予的方法执行了:" + requestCode + ":" + list.size());
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                avatarPopup.dismiss();

                break;

            case 126:

                LogUtil.info("图库选择图片的时候访问sd卡:" + requestCode + ":" + list.size());
                startActivityForResult(
                        new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                avatarPopup.dismiss();

                break;


        }

    }

    /**
     * A denial only leads somewhere when a permission is permanently denied. The settings dialog
     * then uses code 125, which no branch of onActivityResult handles.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

        // 请求权限失败执行

        switch (requestCode) {

            case 123:

                LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + list.size());
                if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
                    new AppSettingsDialog.Builder
                            (this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求").setPositiveButton("设置").setNegativeButton("取消", null)
                            .setRequestCode(125).build().show();
                }

                break;

            case 126:

                LogUtil.info("选择图库的时候请求sd卡的权限:" + requestCode + ":" + list.size());
                if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
                    new AppSettingsDialog.Builder
                            (this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求").setPositiveButton("设置").setNegativeButton("取消", null)
                            .setRequestCode(125).build().show();
                }

                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // 将请求结果传递EasyPermission库处理

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request codes 123 and 126 are passed on to EasyPermissions here. Results for other codes do
        // not reach onPermissionsGranted or onPermissionsDenied through this method.
        switch (requestCode) {

            case 126:
            case 123:

                // EasyPermissions turns the raw grant results into calls to onPermissionsGranted
                // or onPermissionsDenied on this activity.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

                LogUtil.info("相机---请求码是：" + requestCode + ",权限是：" + permissions.toString() +
                ",授予结果是：" + grantResults.toString());

                break;

        }

    }

}
