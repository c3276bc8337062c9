/*
 * Builds a screen for writing a practice log entry with up to six optional photos and posting it
 * to the server. initData fetches an upload token in the background. The picker and preview
 * activities send ImageItem lists back through onActivityResult, which rebuilds selectedImages and
 * photoPaths. The publish button either posts the text at once or uploads each path through the
 * Qiniu upload manager, and the upload whose success brings uploadedUrls up to the size of
 * photoPaths posts the log. Server replies for api id 1359 arrive through the ApiListener
 * callbacks, which close the loading dialog and then either finish or show the message.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.content.Intent;
import android.graphics.Color;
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

import butterknife.BindView;

import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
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
import com.welnoto.dtcollegestu.api.ApiCallback;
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
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener, server-reply listener and image-grid item listener. Only
 * headerBg is injected by the binding class; initViews looks up every other view by id.
 */
public class AddPracticeLogs extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener,
        ImagePickerAdapter.OnItemClickListener{

    /**
     * 头部
     **/
    private RelativeLayout headLeft;
    private ImageView headLeftImage;
    private TextView headName;
    /**
     * Assigned directly by AddPracticeLogs_ViewBinding, which sits in the same package, so this
     * field cannot be private.
     */
    @BindView(R.id.header_bg)
    RelativeLayout headerBg;

    private EditText contentEdit;

    private Button publishButton;

    /**
     * Set in the background by initData. Until that reply arrives, or if the request fails, it
     * stays null and uploadImage refuses to upload.
     */
    private String uploadToken;

    //七牛上传状态
    private double uploadProgress;

    /**
     * Holds the key of the most recently completed upload and is overwritten by each success.
     */
    private String uploadedKey = "";
    /**
     * Set to the loop index just before each uploadImage call. uploadImage reads it at once to
     * give each photo of one publish its own object key.
     */
    String photoIndex;

    private ImagePickerAdapter imageAdapter;

    private ArrayList<ImageItem> selectedImages;

    /**
     * Overall cap on photos. Each picker launch gets only the remainder, so with 4 already chosen
     * the limit becomes 6 - 4 = 2.
     */
    private int maxImageCount = 6;

    /**
     * Local paths that mirror selectedImages and are rebuilt after every picker or preview result.
     * Its size picks the publish branch and tells when every upload has finished.
     */
    ArrayList<String> photoPaths = new ArrayList<>();//选中图片的路径

    /**
     * Object keys of the uploads that succeeded during the current publish, in the order they
     * completed.
     */
    ArrayList<String> uploadedUrls = new ArrayList<String>();
    /**
     * Request payload holding one map per uploaded key, each with the single entry img. It is
     * cleared together with uploadedUrls.
     */
    ArrayList<HashMap<String,String>> imageMaps = new ArrayList<HashMap<String, String>>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain header_bg, head_left, head_left_image, head_name, fanKuiEdit,
        // fabuButton and recyclerView, which the binding and initViews look up.
        setContentView(R.layout.activity_schoolcircle_myrelease);
    }

    @Override
    protected void initViews() {
        headerBg.setBackgroundColor(Color.BLACK);
        //标题
        headLeft = (RelativeLayout) findViewById(R.id.head_left);
        headLeft.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("添加实习日志");
        headName.setTextColor(Color.WHITE);

        contentEdit = (EditText) findViewById(R.id.fanKuiEdit);
        //更改提示文字的大小
        SpannableString ss = new SpannableString("添加实习日志...");
        // The true flag makes 14 a dip size, so the hint text is sized apart from the EditText's
        // own text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString sps = new SpannedString(ss);
        contentEdit.setHint(sps);

        publishButton = (Button) findViewById(R.id.fabuButton);
        publishButton.setOnClickListener(this);

        initImagePicker();
        initRecyclerView();
    }

    /**
     * Configures the shared ImagePicker singleton, so these settings apply to every later picker
     * launch. onItemClick lowers the select limit again before each launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImageCount);                  //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // Sets an 800x800 crop frame whose result is saved at 1000x1000 pixels.
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * The adapter gets selectedImages itself, and onActivityResult hands that same list back
     * through setImages after each change.
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selectedImages = new ArrayList<>();
        imageAdapter = new ImagePickerAdapter(this, selectedImages, maxImageCount);

        imageAdapter.setOnItemClickListener(this);

        // Lays the images out in four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
    }

    //弹出选择对话框
    private SelectDialog showPhotoDialog(final SelectDialog.OnItemSelectListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // Does not show the dialog on a finishing activity, because its window token may already
        // be gone. The dialog is still returned.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
    @Override
    public void onItemClick(View view, int position) {
        // A position of -1 opens the camera or album choice. Any other position is taken as an
        // image index and opens the preview.
        switch (position) {
            case -1://添加信息
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showPhotoDialog(new SelectDialog.OnItemSelectListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // 0 and 1 match the order in which the two names were
                                        // added: camera first, then album.
                                        switch (position) {
                                            case 0: // 直接调起相机
                                                //打开选择,本次允许选择的数量
                                                ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                                                Intent intent = new Intent(AddPracticeLogs.this, ImageGridActivity.class);
                                                intent.putExtra("TAKE",true); //直接调起相机
                                                // Request code 100 marks a pick result, which
                                                // onActivityResult appends to the current selection.
                                                startActivityForResult(intent, 100);
                                                break;
                                            case 1:
                                                //打开选择,本次允许选择的数量
                                                ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                                                Intent albumIntent = new Intent(AddPracticeLogs.this, ImageGridActivity.class);
                                                startActivityForResult(albumIntent, 100);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                },
                        names
                );
                break;

            default://查看大图
                // Request code 101 marks a preview result. The list it returns replaces
                // selectedImages as a whole.
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The cast lets the adapter's list travel as a Serializable extra.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, 101);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code are checked. A pick result is appended only
        // after request 100, and a preview result replaces the list only after request 101.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null){
                    // New picks are added after the existing ones, so 2 already chosen plus 3
                    // picked gives 5.
                    selectedImages.addAll(images);
                    imageAdapter.setImages(selectedImages);
                    LogUtil.info("onActivityResult---" +selectedImages.size() +"," +selectedImages);

                    // Both branches leave photoPaths holding every selected path. Clearing first
                    // keeps the earlier paths from appearing twice: 2 old plus 3 new gives 5
                    // entries, not 7.
                    if (photoPaths.size() > 0){
                        photoPaths.clear();
                        for (int i = 0;i < selectedImages.size();i++){
                            String url = selectedImages.get(i).path;
                            photoPaths.add(url);
                        }
                        LogUtil.info("photoUrl的size>0-----" +selectedImages.size() +"," + selectedImages);
                    } else {
                        for (int i = 0;i < selectedImages.size();i++){
                            String url = selectedImages.get(i).path;
                            photoPaths.add(url);
                        }
                        LogUtil.info("photoUrl的size<0-----" +selectedImages.size() +"," + selectedImages);
                    }
                } else {
                    LogUtil.info("images=====null");
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The list is replaced rather than added to, so removals made in the preview
                    // reach both selectedImages and photoPaths.
                    selectedImages.clear();
                    selectedImages.addAll(images);
                    imageAdapter.setImages(selectedImages);
                    photoPaths.clear();
                    for (int i = 0;i < selectedImages.size();i++){
                        photoPaths.add(selectedImages.get(i).path);
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Requests the upload token once, from initData. The reply comes later, so a publish
        // pressed before it lands finds uploadToken null.
        HashMap<String, String> params = (HashMap<String, String>) ParamFactory.createEmptyParams();

        PostFormBuilder builder = OkHttpUtils.post().url("http://www.campus.example/api/v1/qiniu/uptokenresimg");
        RequestCall call = builder.params(params).build();
        call.execute(new ProgressCallback(false, AddPracticeLogs.this, new ProgressCallback.ProgressListener() {
            @Override
            public void onSuccess(String response, int displayId) throws JSONException {
                SevenCattleData model = JsonUtils.fromJson(response, SevenCattleData.class);
                uploadToken = model.getUptoken();
                // Logs only whether a token arrived and keeps its value out of the log.
                LogUtil.info("sevenToken====" + (uploadToken == null ? "null" : "***"));
            }

            @Override
            public void onError3(int displayId) {
                LogUtil.info("请求服务器获得七牛用的token--发布校友圈---网络错误");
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
    public void onSuccess2(String response, int apiId) throws JSONException {
        // Only api id 1359 is acted on. Success closes the dialog, shows a toast and leaves the
        // screen.
        switch (apiId) {
            case 1359:
                dismissLoadingDialog();
                ToastUtil.show(this, "添加实习日志成功");
                finish();
                break;
        }

    }

    @Override
    public void onFailure(String message, String code, int apiId) throws JSONException {
        switch (apiId) {
            // On failure the screen stays open with its text and photos, so the user can publish
            // again.
            case 1359:
                dismissLoadingDialog();
                LogUtil.info("发布一个朋友圈---失败" + code);
                LogUtil.info("发布一个朋友圈---失败" + message);

                // Shows the message rather than the code.
                MessageUtil.show(this, message);
                break;
        }
    }

    @Override
    public void onError2(int apiId) {

        switch (apiId) {
            // On a network error the dialog is closed and the no-network toast is shown. The
            // screen stays open.
            case 1359:
                dismissLoadingDialog();
                LogUtil.info("发布一个朋友圈---网络错误");
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.fabuButton:
                // Branches on isEmpty for the text and on whether photoPaths has entries.
                // Text without photos posts directly with a null image list. Any photos defer
                // posting to the last upload's completion handler.
                if (AppValidationMgr.isEmpty(contentEdit.getText().toString()) && photoPaths.size() <= 0){
                    // Empty text with no photos only shows this hint, and nothing is sent.
                    ToastUtil.show(AddPracticeLogs.this,"你还没有填写日志内容哦！");
                } else if (!AppValidationMgr.isEmpty(contentEdit.getText().toString()) && photoPaths.size() <= 0) {
                    ServerApi.addDgInterLog(contentEdit.getText().toString().trim(),
                            null,
                            null,
                            presenter);
                    // The dialog opens after the request is started. The 1359 callbacks close it.
                    showLoadingDialog("请稍等...").show();

                } else if (AppValidationMgr.isEmpty(contentEdit.getText().toString()) && photoPaths.size() > 0) {

                    showLoadingDialog("请稍等...").show();
                    // Clearing both lists resets the success count, so a second publish counts
                    // from zero instead of adding to keys from an earlier attempt.
                    uploadedUrls.clear();
                    imageMaps.clear();

                    // Starts every upload at once without waiting for any. Completions can come in
                    // any order, so uploadedUrls follows completion order, not selection order.
                    for (int i = 0; i < photoPaths.size(); i++) {
                        // Must be set before each call, because uploadImage builds the key from it
                        // synchronously.
                        photoIndex = String.valueOf(i);
                        LogUtil.info("indexPhotoUrl====" + photoIndex);
                        uploadImage(photoPaths.get(i));
                    }
                } else if (!AppValidationMgr.isEmpty(contentEdit.getText().toString()) && photoPaths.size() > 0) {

                    showLoadingDialog("请稍等...").show();
                    uploadedUrls.clear();
                    imageMaps.clear();

                    for (int i = 0; i < photoPaths.size(); i++) {
                        photoIndex = String.valueOf(i);
                        LogUtil.info("indexPhotoUrl====" + photoIndex);
                        uploadImage(photoPaths.get(i));
                    }
                }
                break;
        }
    }

    /**
     * Uploads one local file under a key made of a name prefix, the current photoIndex and the
     * file's extension. For example, index 2 with path a/b.jpg gives the prefix followed by 2.jpg.
     */
    public void uploadImage(final String imagePath) {
        //七牛上传图片
        String fileSuffiix = imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());//后缀名
        LogUtil.info("fileSuffiix====" + fileSuffiix);
        String key = FileUtils.getFileNamePrefix() + photoIndex + fileSuffiix;//上传到七牛的文件名称

        String sevenToken = uploadToken;

        LogUtil.info("七牛上传的的的token是===" + (sevenToken == null ? "null" : "***"));
        // Uploads only when the token is non-empty. Otherwise it closes the dialog and shows a
        // toast, and the remaining photos in the publish loop take the same branch.
        if (uploadToken != null && !uploadToken.equals("")) {
            MainApplication.getUploadManager().put(imagePath, key, sevenToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    // Runs once per file. A success records the key, then checks whether every
                    // file is done.
                    if (info.isOK()) {
                        LogUtil.info("七牛---上传成功");
                        LogUtil.info("七牛---上传成功--key===" + key);
                        LogUtil.info("七牛---上传成功--info===" + info);
                        LogUtil.info("七牛---上传成功--res===" + res);

                        uploadedKey = key;
                        uploadedUrls.add(uploadedKey);//uploadedUrls里面只是key值

                        // Comparing the success count with photoPaths.size() is how the final
                        // upload is found. With 3 photos, only the third success builds imageMaps
                        // and posts the log.
                        if (uploadedUrls.size() == photoPaths.size()) {
                            LogUtil.info("图片的路径完整---调用发布的接口");
                            // Both branches build the same image list and make the same call. They
                            // differ only in the isEmpty result.
                            if (AppValidationMgr.isEmpty(contentEdit.getText().toString())&& photoPaths.size() > 0) {
                                for (int i = 0;i < uploadedUrls.size();i++){
                                    String img = uploadedUrls.get(i);
                                    HashMap<String, String> map = new HashMap<String,String>();
                                    map.put("img",img);
                                    imageMaps.add(map);
                                }
                                ServerApi.addDgInterLog(contentEdit.getText().toString().trim(),
                                        imageMaps,
                                        null,
                                        presenter);

                            }else if (!AppValidationMgr.isEmpty(contentEdit.getText().toString())&& photoPaths.size() > 0) {
                                for (int i = 0;i < uploadedUrls.size();i++){
                                    String img = uploadedUrls.get(i);
                                    HashMap<String, String> map = new HashMap<String,String>();
                                    map.put("img",img);
                                    imageMaps.add(map);
                                }
                                ServerApi.addDgInterLog(contentEdit.getText().toString().trim(),
                                        imageMaps,
                                        null,
                                        presenter);
                            }

                        } else {
                            LogUtil.info("图片的路径不完整---不调用发布的接口");
                        }

                    } else {
                        LogUtil.info("七牛---上传失败");
                        LogUtil.info("七牛---上传失败--key===" + key);
                        LogUtil.info("七牛---上传失败--info===" + info);
                        LogUtil.info("七牛---上传失败--res===" + res);
                        dismissLoadingDialog();
                        MessageUtil.show(AddPracticeLogs.this,"图片上传七牛失败");
                    }

                }
            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {

                    // Keeps the latest fraction reported by whichever upload called last, since
                    // every upload in a publish writes this one field.
                    uploadProgress = percent;
                    LogUtil.info("qiniu进度条---" + percent);
                }
            }, null));
        } else {
            dismissLoadingDialog();
            ToastUtil.show(AddPracticeLogs.this,"服务器返回七牛token为空，请检查你的网络");
        }
    }
}
