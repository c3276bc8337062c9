/*
 * Lets the user publish a post made of text, up to six images, or both. On start it asks the
 * server for an upload token. Picked image paths are kept in selectedImages and copied into
 * photoUrls after each picker or preview result. Text alone is published at once; images are first
 * sent one by one through the application's Qiniu upload manager, each resulting key stored in its
 * own slot of uploadedUrls, and only when every slot is filled is the image or text-plus-image
 * endpoint called. Publish replies arrive through onSuccess2, onFailure and onError2 under tag
 * 1199, each of which closes the loading dialog.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ParamFactory;
import com.welnoto.dtcollegestu.api.ProgressCallback;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.SevenCattleData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.many_photo.GlideImageLoader;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.many_photo.ImagePickerAdapter;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.many_photo.SelectDialog;
import com.welnoto.dtcollegestu.util.FileUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校友圈
 * 图片的上传: 固定的key值重复覆盖
 */

public class MyRelease extends BaseActivity implements View.OnClickListener, ImagePickerAdapter.OnItemClickListener{


        private EditText contentEdit;
        private Button publishButton;
        private RelativeLayout headLeftLayout;
        private ImageView headLeftImage;
        private TextView headName;
        //=============七牛的相关变量=======
        private String uploadToken;
        /**
         * Key of the most recently completed upload, copied into uploadedUrls by the completion
         * handler.
         */
        private String uploadedKey = "";
        /**
         * Latest progress value reported by whichever upload called the progress handler last.
         */
        private double uploadProgress;
        //---选择图片
        private ImagePickerAdapter photoAdapter;
        /**
         * Images currently chosen, passed to photoAdapter as the same list object; picker results
         * append to it and preview deletions replace its contents.
         */
        private ArrayList<ImageItem> selectedImages;
        /**
         * Cap on images per post; it is also the picker's starting select limit, which is lowered
         * before each launch by the number already chosen.
         */
        private int maxImageCount = 6;
        /**
         * Local file paths to upload, rebuilt from selectedImages after every picker or preview
         * result; its size decides which publish branch onClick takes.
         */
        ArrayList<String> photoUrls = new ArrayList<String>();
        /**
         * Uploaded keys in the same order as photoUrls, pre-filled with nulls so each asynchronous
         * completion can set its own slot; a list with no null left means every upload has
         * finished.
         */
        ArrayList<String> uploadedUrls = new ArrayList<>();
        /**
         * Index of the image being handed to uploadImage, set by onClick just before each call and
         * read by uploadImage to choose both the result slot and the upload key.
         */
        String photoIndex;
        @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolcircle_myrelease);
        }

        @Override
        protected void initViews() {
            headLeftLayout = (RelativeLayout)findViewById(R.id.head_left);
            headLeftLayout.setOnClickListener(this);
            headLeftImage = (ImageView)findViewById(R.id.head_left_image);
            headLeftImage.setVisibility(View.VISIBLE);
            headName = (TextView)findViewById(R.id.head_name);
            headName.setText("我要发布");
            contentEdit = (EditText) findViewById(R.id.fanKuiEdit);
            // The hint is wrapped in a span so it is drawn at 14sp, separate from the size used
            // for typed text.
            SpannableString ss = new SpannableString("学校的点点滴滴，需要我们时时刻刻的记录...");//定义hint的值
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentEdit.setHint(new SpannedString(ss));
            publishButton = (Button)findViewById(R.id.fabuButton);
            publishButton.setOnClickListener(this);
            initImagePicker();
            initRecyclerView();
            }

            /**
             * ImagePicker is a singleton, so these settings stay in force for every later launch
             * from this screen; only the select limit is overwritten before each launch in
             * onItemClick.
             */
            private void initImagePicker() {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
            imagePicker.setShowCamera(true); //显示拍照按钮
            imagePicker.setCrop(true); //允许裁剪（单选才有效）
            imagePicker.setSaveRectangle(true); //是否按矩形区域保存
            imagePicker.setSelectLimit(maxImageCount); //选中数量限制
            imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
            imagePicker.setFocusWidth(800); //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
            imagePicker.setFocusHeight(800); //裁剪框的高度。单位像素（圆形自动取宽高最小值）
            imagePicker.setOutPutX(1000); //拍照保存图片的大小
            imagePicker.setOutPutY(1000);//拍照保存图片的大小
        }

        private void initRecyclerView() {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            selectedImages = new ArrayList<>();
            // The adapter gets the same list object that onActivityResult changes, plus the cap so
            // it knows the maximum number of images.
            photoAdapter = new ImagePickerAdapter(this, selectedImages, maxImageCount);
            photoAdapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(photoAdapter);
        }

            /**
             * Shows the dialog only while the activity is not finishing, so no window is opened
             * for a screen that is going away; the dialog is returned either way.
             */
            private SelectDialog showPickerDialog(SelectDialog.OnItemSelectListener listener,List<String> datas) {
                    SelectDialog dialog = new SelectDialog(this,R.style.transparentFrameWindowStyle,listener,datas);
                    if (!this.isFinishing()){
                        dialog.show();
                    }
                    return dialog;
                }

        @Override
        public void onItemClick(View view, int position) {
            // Position -1 opens the camera or album choice; any other position opens a preview
            // starting at that image index.
            switch (position) {
                case -1:
                    // The order matters: the dialog reports index 0 for the first entry and 1 for
                    // the second, matching the camera and album cases below.
                    List<String> names = new ArrayList<>();
                    names.add("拍照");
                    names.add("相册");
                    showPickerDialog(new SelectDialog.OnItemSelectListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            switch (position) {
                                case 0: // 直接调起相机
                                    //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                                Intent intent = new Intent(MyRelease.this, ImageGridActivity.class);
                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                // The camera and album routes both use request code 100, so
                                // onActivityResult handles their results the same way.
                                startActivityForResult(intent, 100);
                                break;
                                case 1:
                                    //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                                Intent intent1 = new Intent(MyRelease.this, ImageGridActivity.class);
                                startActivityForResult(intent1, 100);
                                break;
                                default:
                                    break;
                            }
                        }
                    }, names);
                    break;
                default:
                    //打开预览
                    Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                    // Passes the adapter's current list so the preview can delete items and return
                    // what is left under request code 101.
                    intentPreview.putExtra("extra_image_items",
                            (ArrayList<ImageItem>) photoAdapter.getImages());
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, 101);
                    break;
            }
        }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Two result codes are handled: RESULT_CODE_ITEMS for new picks under request 100, and
            // RESULT_CODE_BACK for a preview that may have removed images under request 101; any
            // other result, such as a cancelled picker, changes nothing.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null && requestCode == 100) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        // New picks are appended, so earlier choices stay in the grid.
                        selectedImages.addAll(images);
                        photoAdapter.setImages(selectedImages);
                        LogUtil.info("onActivityResult---"+selectedImages.size()+","+selectedImages);
                        // Both branches leave photoUrls with exactly one path for each entry of
                        // selectedImages, in the same order; clearing first keeps paths from an
                        // earlier pick from being added twice.
                        if(photoUrls.size()>0){  //不为空
                            photoUrls.clear();
                            for(int i = 0;i<selectedImages.size();i++){
                                String photoUrl = selectedImages.get(i).path;
                                photoUrls.add(photoUrl);
                                }
                            LogUtil.info("photoUrl的size>0-----"+selectedImages.size()+","+selectedImages);
                            }else{
                            for(int i = 0;i<selectedImages.size();i++){
                                String photoUrl = selectedImages.get(i).path;
                                photoUrls.add(photoUrl);
                            }
                            LogUtil.info("photoUrl的size<0-----"+selectedImages.size()+","+selectedImages);
                        }
                        }else{
                        LogUtil.info("images=====null");
                    }
                    }
                }else if(resultCode==ImagePicker.RESULT_CODE_BACK){ //预览时点击了删除
                    if(data != null && requestCode == 101){
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                        if (images != null) {
                            // Replaces instead of appending, because the preview returns the full
                            // list of images that were kept.
                            selectedImages.clear();
                            selectedImages.addAll(images);
                            photoAdapter.setImages(selectedImages);
                            //同步待上传的图片路径
                            photoUrls.clear();
                            for(int i = 0;i<selectedImages.size();i++){
                                photoUrls.add(selectedImages.get(i).path);
                            }
                        }
                    }
            }
        }

    @Override
    protected void initData() {
            //先请求七牛的token
        Map<String, String> params = ParamFactory.createEmptyParams();
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                    .url("http://www.school-app.example/api/v1/qiniu/uptokenresimg");
        postFormBuilder.params(params).build()
                    .execute(new ProgressCallback(false, this, new ProgressCallback.ProgressListener() {
                        @Override
                        public void onSuccess(String response, int id) throws JSONException {
                            // The response is parsed into SevenCattleData and only its upload
                            // token is kept.
                            SevenCattleData sevenCattleData = JsonUtils.fromJson(response, SevenCattleData.class);
                            uploadToken = sevenCattleData.getUptoken();
                            LogUtil.info("sevenToken====" + (uploadToken == null ? null : "***"));
                        }

                        @Override
                        public void onError3(int id) {
                            LogUtil.info("请求服务器获得七牛用的token--发布校友圈---网络错误");
                        }
                    }));
        }

        @Override
        protected void onNetChanged(NetUtils.NetType type) {
            // Requests the token again on any network change while none is held; once one is
            // stored, network changes are ignored.
            if(uploadToken==null || uploadToken.equals("")){
                initData();
            }
        }

        @Override
        protected void onNetDisconnected() {

        }

        @Override
        public void onSuccess2(String data, int tag) throws JSONException {
            // Tag 1199 marks the publish request; other tags fall through with no action.
            switch (tag){
                case 1199:
                    dismissLoadingDialog();
                    ToastUtil.showToast(MyRelease.this,"发布校友圈成功");
                    Intent intent = new Intent();
                    intent.putExtra("change10001", "hehe10001");
                    // Returns RESULT_OK with an extra to the caller, then closes the screen.
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
        }

        @Override
        public void onFailure(String errMsg, String errCode, int tag) throws JSONException {
            switch (tag){
                case 1199:
                    dismissLoadingDialog();
                    LogUtil.info("发布一个朋友圈---失败"+ errCode);
                    LogUtil.info("发布一个朋友圈---失败"+ errMsg);
                    // Shows the server's message and keeps the screen open, so the user can try to
                    // publish again.
                    MessageUtil.showMessage(MyRelease.this,errMsg);
                    break;
                }
        }

        @Override
        public void onError2(int tag) {
            switch (tag){
                case 1199:
                    dismissLoadingDialog();
                    LogUtil.info("发布一个朋友圈---网络错误");
                    showNoNetToast();
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.head_left:
                    this.finish();
                    break;
                case R.id.fabuButton://发布
                    //判空,如果空则提示用户输入
                if (contentEdit.getText().toString().equals("")&&photoUrls.size()<=0){   //文字与图片为空
                    ToastUtil.showToast(MyRelease.this, "忘记输入文字了哦！");
                    }else if(!contentEdit.getText().toString().equals("")&&photoUrls.size()<=0){ //1.文字不为空,图片为空
                    //调用发布接口
                    ServerApi.addCircleContent(contentEdit.getText().toString(),presenter);
                    //显示加载
                    showLoadingDialog("请稍等...").show();
                    }else if(contentEdit.getText().toString().equals("")&&photoUrls.size()>0){//文字为空,图片不为空
                    //显示加载
                    showLoadingDialog("请稍等...").show();
                    // Resets the slots to one null per path, e.g. three images give [null, null,
                    // null], which the completion handler fills by index.
                    uploadedUrls.clear();
                    for(int i = 0;i<photoUrls.size();i++){ uploadedUrls.add(null); }
                    for(int i = 0;i<photoUrls.size();i++){
                        // photoIndex must be set before each call, because uploadImage reads it to
                        // pick the result slot and the upload key.
                        photoIndex = String.valueOf(i);
                        LogUtil.info("indexPhotoUrl====" + photoIndex);
                        uploadImage(photoUrls.get(i));
                        }
                    }else if(!contentEdit.getText().toString().equals("")&&photoUrls.size()>0){ //文字和图片都不为空
                    //显示加载
                    showLoadingDialog("请稍等...").show();
                    // Same upload sequence as the image-only branch; the completion handler checks
                    // the text again to pick the endpoint.
                    uploadedUrls.clear();
                    for(int i = 0;i<photoUrls.size();i++){ uploadedUrls.add(null); }
                    for(int i = 0;i<photoUrls.size();i++){
                        photoIndex = String.valueOf(i);
                        LogUtil.info("indexPhotoUrl====" + photoIndex);
                        uploadImage(photoUrls.get(i));
                    }

                }

                    /**
                     * 要求:
                     * 文字和图片不能都为空,否则调用提示
                     * 文字和图片能有一个为空,都没有就提示
                     */
                    break;
                }
        }

            //图片上传-七牛
            public void uploadImage(String uploadPath){
            // Takes the extension from the last dot of the path, e.g. a path ending in photo.jpg
            // gives .jpg; the upload key then joins FileUtils.getDirPath(), the current photoIndex
            // and that extension, so it depends on the image's position and extension, not on its
            // file name.
            String suffiix = uploadPath.substring(uploadPath.lastIndexOf("."), uploadPath.length());
            LogUtil.info("fileSuffiix====" + suffiix);
            //设置固定的图片名
            String uploadFileName = FileUtils.getDirPath()+photoIndex+suffiix;
            // Copied into a final int so the asynchronous completion handler still writes to this
            // image's slot after onClick has moved photoIndex on.
            final int index = Integer.parseInt(photoIndex);
            String token = uploadToken;
                LogUtil.info("七牛上传的的的token是==="+(token == null ? null : "***"));
                // With no token nothing is uploaded; because onClick calls this once per image,
                // the dialog is dismissed and the toast shown once for each image.
                if(uploadToken==null || uploadToken.equals("")){
                    dismissLoadingDialog();
                    ToastUtil.showToast(this,"服务器返回七牛token为空，请检查你的网络");
                    }else{
                // put returns before the upload finishes, so onClick's loop starts all uploads one
                // after another without waiting.
                MainApplication.getUploadManager().put(uploadPath, uploadFileName, token, new UpCompletionHandler() {//上传完成后,自动调用,不论成功或失败
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if(info.isOK()) {
                            LogUtil.info("七牛---上传成功");
                            LogUtil.info("七牛---上传成功--key===" + key);
                            LogUtil.info("七牛---上传成功--info===" + info);
                            LogUtil.info("七牛---上传成功--res===" + res);
                            uploadedKey = key;
                            // Uploads can finish in any order, so the captured index, not the
                            // order of completion, keeps each key lined up with its path in
                            // photoUrls.
                            uploadedUrls.set(index, uploadedKey);
                            // Only the completion that fills the last empty slot sends the post,
                            // e.g. with three images the first two completions only log and the
                            // third one publishes.
                            if(!uploadedUrls.contains(null)){
                                LogUtil.info("图片的路径完整---调用发布的接口");
                                 //调用发布接口-发布图片校友圈
                                if(contentEdit.getText().toString().equals("")&&photoUrls.size()>0){
                                    ServerApi.addCirclePictures(uploadedUrls,presenter);
                                }else if(!contentEdit.getText().toString().equals("")&&photoUrls.size()>0){
                                    ServerApi.addCircle(contentEdit.getText().toString(), uploadedUrls, presenter);
                                }
                                }else{
                                LogUtil.info("图片的路径不完整---不调用发布的接口");
                                }
                            }else{
                            LogUtil.info("七牛---上传失败");
                            LogUtil.info("七牛---上传失败--key===" + key);
                            LogUtil.info("七牛---上传失败--info===" + info);
                            LogUtil.info("七牛---上传失败--res===" + res);
                            // A failed upload closes the dialog and reports the failure; its slot
                            // stays null, so none of the later completions send the post.
                            dismissLoadingDialog();
                            MessageUtil.showMessage(MyRelease.this, "图片上传七牛失败");
                            }
                        }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    //上传进度
                    @Override
                    public void progress(String key, double percent) {
                        uploadProgress = percent;
                        LogUtil.info("qiniu进度条---" + percent);
                    }
                }, null));
                }
        }
}
