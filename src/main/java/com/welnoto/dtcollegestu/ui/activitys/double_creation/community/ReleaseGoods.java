/*
 * Publishes a goods listing for a team. The screen collects a title, description, price and up to
 * six picked images, uploads each image to Qiniu with a token fetched in initData, and calls
 * ServerApi.addActivityGoods with the returned keys once every upload has succeeded. initViews
 * reads teamName and teamId from the intent extras and builds the header, inputs and a four-column
 * image grid. Picked images reach selectedImages and photoUrls through onActivityResult, where
 * imageSelectedState is also set to allow publishing. The publish result comes back through
 * onSuccess2, onFailure or onError2 under request id 1226.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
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
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.many_photo.GlideImageLoader;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.many_photo.ImagePickerAdapter;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.many_photo.SelectDialog;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.FileUtils;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseGoods extends BaseActivity implements View.OnClickListener, ImagePickerAdapter.OnItemClickListener {
    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headName;
    private RelativeLayout headRightLayout;
    private TextView headRightText;

    private EditText goodsNameInput;
    private EditText goodsDetailInput;
    private EditText goodsPriceInput;
    private TextView communityNameView;

    private ArrayList<ImageItem> selectedImages;
    private ImagePickerAdapter imagePickerAdapter;
    /**
     * Caps both the picker's selection limit and the adapter's grid, so at most six images can be
     * chosen in total.
     */
    private int maxImageCount = 6;
    private String uploadToken;
    /**
     * Latest fraction reported by the Qiniu progress handler; it is only stored and logged.
     */
    private double uploadProgress;
    /**
     * Keys returned by successful uploads; publishing starts when its size equals photoUrls' size.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<String>();
    private String lastUploadedUrl = "";
    /**
     * Local file paths of the selected images, rebuilt from selectedImages after every add or
     * preview result and uploaded in this order.
     */
    ArrayList<String> photoUrls = new ArrayList<>();
    /**
     * Set by the upload loop just before each uploadImage call, which reads it at once to build
     * that image's upload name.
     */
    String photoIndex;
    String goodsTitle;
    String goodsDescription;
    String goodsPrice;
    private String teamName;
    private String teamId;
    private int imageSelectedState = 0;//1有图片文件选择了；0--没有图片文件选择

    /**
     * Assigned from R.id.loadingEmpty by ReleaseGoods_ViewBinding.
     */
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only the layout is set here; initViews and initData are BaseActivity hooks, not called
        // from this method.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_goods);

    }

    @Override
    protected void initViews() {
        //获取上个界面传递和过来的参数
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, otherwise bundle is null here; teamName is shown
        // in communityNameView and teamId is sent with the listing.
        teamName = bundle.getString("teamName");
        teamId = bundle.getString("teamId");
        LogUtil.info("接受到的团队的名称===" + teamName);
        LogUtil.info("接受到的团队的teamId===" + teamId);

        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("发布商品");
        headRightLayout = (RelativeLayout) findViewById(R.id.head_right);
        headRightLayout.setOnClickListener(this);
        headRightText = (TextView) findViewById(R.id.head_right_text);
        headRightText.setVisibility(View.VISIBLE);
        headRightText.setText("发布");

        goodsNameInput = (EditText) findViewById(R.id.goodsName);
        goodsDetailInput = (EditText) findViewById(R.id.goodsDetail);
        //更改EditText的字体大小
        SpannableString ss = new SpannableString("请输入");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);//设置字体大小 true表示单位是sp
        // The 15sp span covers the whole hint, from 0 to its length.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ssRet = new SpannedString(ss);
        goodsDetailInput.setHint(ssRet);
        goodsPriceInput = (EditText) findViewById(R.id.goodsPrice);
        communityNameView = (TextView) findViewById(R.id.communityName);
        communityNameView.setText(teamName);

        initImagePicker();
        initRecyclerView();

        // Reloading only shows a toast; it does not fetch the token again.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                //重试点击事件
                ToastUtil.showToast(ReleaseGoods.this, "点击重试");
            }
        });
        //正常状态
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    /**
     * ImagePicker is a shared singleton, so these settings persist across screens; the selection
     * limit set here is later replaced in onItemClick with the number of free slots.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);   //显示拍照按钮
        imagePicker.setCrop(true);   //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);  //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImageCount);   //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);   //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);   //图片要保存的最大宽度
        imagePicker.setOutPutY(1000);   //图片要保存的最大高度
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selectedImages = new ArrayList<>();
        // The adapter gets the same selectedImages list, and onActivityResult changes that list
        // before handing it back through setImages.
        imagePickerAdapter = new ImagePickerAdapter(this, selectedImages, maxImageCount);
        imagePickerAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imagePickerAdapter);

    }

    /**
     * Requests the Qiniu upload token with empty parameters. On success uploadToken holds it; on
     * error only a log line is written and uploadToken stays unset, which uploadImage later
     * reports to the user.
     */
    @Override
    protected void initData() {
        final HashMap<String, String> paramsEmpty = (HashMap<String, String>) ParamFactory.createEmptyParams();
        OkHttpUtils.post().url("http://www.campus.example/api/v1/qiniu/uptokenresimg")
                .params(paramsEmpty).build().execute(new ProgressCallback(false, this, new ProgressCallback.ProgressListener() {
            @Override
            public void onSuccess(String response, int id) throws JSONException {
                SevenCattleData data = JsonUtils.fromJson(response, SevenCattleData.class);
                uploadToken = data.getUptoken();
                LogUtil.info("sevenToken====" + uploadToken);
            }

            @Override
            public void onError3(int id) {
                LogUtil.info("请求服务器获得七牛用的token--社团发布商品---网络错误");
            }
        }));
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Re-running initViews rebuilds the header and the picker settings. It also rebuilds the
        // grid with a new, empty selectedImages list, so the picked paths and the gate are reset too.
        initViews();
        // photoUrls must match the new empty selection, or an old path would be uploaded with the
        // next publish; the token is fetched again only if none was received.
        photoUrls.clear();
        imageSelectedState = 0;
        if (uploadToken == null || uploadToken.equals("")) {
            initData();
        }
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    /**
     * Request id 1226 is the publish call; the loading dialog opened in onClick is closed before
     * the success message, and the screen then finishes.
     */
    @Override
    public void onSuccess2(String response, int id) throws JSONException {
        switch (id) {
            //+++++++++++++++++++++++++++++++发布商品+++++++++++++++++++++++++++++++
            case 1226:
                dismissLoadingDialog();
                MessageUtil.showMessage(ReleaseGoods.this, "商品发布成功，请到创客首页查看");
                finish();

                break;
            default:
                break;
        }
    }

    /**
     * On a publish failure the server's message is shown and the screen stays open, so the user
     * can press publish again.
     */
    @Override
    public void onFailure(String message, String errorCode, int id) throws JSONException {
        switch (id) {
            //+++++++++++++++++++++++++++++++发布商品+++++++++++++++++++++++++++++++
            case 1226:
                dismissLoadingDialog();
                LogUtil.info("社团发布商品--失败" + errorCode);
                LogUtil.info("社团发布商品--失败" + message);
                MessageUtil.showMessage(ReleaseGoods.this, message);

                break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int id) {
        switch (id) {
            //+++++++++++++++++++++++++++++++发布商品+++++++++++++++++++++++++++++++
            case 1226:
                dismissLoadingDialog();
                LogUtil.info("社团发布商品---网络错误");
                showNoNetToast();
                break;
            default:
                break;
        }
    }

    /**
     * The header's left button closes the screen. The right button checks title, description,
     * price and image selection in that order; the first failing check shows a message and stops.
     * Only an exactly empty string fails, so whitespace-only input passes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                if (goodsNameInput.getText().toString().equals("")) {
                    MessageUtil.showMessage(ReleaseGoods.this, "请输入商品标题");
                    return;
                }
                if (goodsDetailInput.getText().toString().equals("")) {
                    MessageUtil.showMessage(ReleaseGoods.this, "请输入商品描述");
                    return;
                }
                if (goodsPriceInput.getText().toString().equals("")) {
                    MessageUtil.showMessage(ReleaseGoods.this, "请输入商品价格");
                    return;
                }
                if (imageSelectedState != 1) {
                    MessageUtil.showMessage(ReleaseGoods.this, "请选择商品图片");
                    return;
                }

                //1.获取输入框内容
                goodsTitle = goodsNameInput.getText().toString();
                goodsDescription = goodsDetailInput.getText().toString();
                goodsPrice = goodsPriceInput.getText().toString();

                //2.上传图片
                showLoadingDialog("请稍等...").show();

                // Cleared so a retry after a failed attempt counts from zero; keys left from an
                // earlier attempt would otherwise reach the photoUrls count too early.
                uploadedUrls.clear();
                // Every upload starts here back to back; completions arrive later on the callback,
                // so uploadedUrls fills in completion order, which may differ from photoUrls'
                // order.
                for (int i = 0; i < photoUrls.size(); i++) {
                    photoIndex = String.valueOf(i);
                    LogUtil.info("indexPhotoUrl====" + photoIndex);
                    uploadImage(photoUrls.get(i));
                }

                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 opens the camera-or-album chooser; any other position is an image index and
        // opens the preview screen at that image.
        switch (position) {
            case -1:
                List<String> photoOptions = new ArrayList<>();
                photoOptions.add("拍照");
                photoOptions.add("相册");
                showPhotoDialog(new SelectDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // Both branches use request code 100, which onActivityResult pairs
                                // with result code RESULT_CODE_ITEMS.
                                ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                                Intent intent1 = new Intent(ReleaseGoods.this, ImageGridActivity.class);
                                intent1.putExtra("TAKE", true); // 是否是直接打开相机
                                startActivityForResult(intent1, 100);
                                break;
                            case 1:
                                ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                                Intent intent2 = new Intent(ReleaseGoods.this, ImageGridActivity.class);
                                startActivityForResult(intent2, 100);
                                break;
                        }
                    }
                }, photoOptions);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's current list and returns the edited list as a
                // RESULT_CODE_BACK result.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imagePickerAdapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                // Request code 101 pairs with result code RESULT_CODE_BACK in onActivityResult.
                startActivityForResult(intentPreview, 101);
                break;
        }
    }

    /**
     * Builds the chooser dialog and shows it only while the activity is not finishing; the dialog
     * is returned in both cases.
     */
    private SelectDialog showPhotoDialog(SelectDialog.OnItemSelectListener listener, List<String> photoOptions) {
        SelectDialog dialog = new SelectDialog(ReleaseGoods.this, R.style.transparentFrameWindowStyle, listener, photoOptions);

        if (!ReleaseGoods.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS is the add result and RESULT_CODE_BACK is the preview result. Each is
        // accepted only with its own request code, 100 or 101.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // An add result is appended to the existing selection, not swapped in, and the
                    // adapter is refreshed with the whole list.
                    selectedImages.addAll(images);
                    imagePickerAdapter.setImages(selectedImages);
                    imageSelectedState = 1;
                    LogUtil.info("onActivityResult---" + selectedImages.size() + "," + selectedImages);
                    // Both branches rebuild photoUrls from the whole selection; the first clears
                    // it first and the second appends to an already empty list. With 2 images
                    // before and 3 new, selectedImages and photoUrls both end with 5 paths.
                    if (photoUrls.size() > 0) {
                        photoUrls.clear();
                        for (int i = 0; i < selectedImages.size(); i++) {
                            String pickUrl = selectedImages.get(i).path;
                            photoUrls.add(pickUrl);
                        }
                        LogUtil.info("photoUrl的size>0-----" + selectedImages.size() + "," + selectedImages + ",,,,,," + photoUrls.size() + ",,,," + photoUrls);
                    } else {
                        for (int i = 0; i < selectedImages.size(); i++) {
                            String pickUrl = selectedImages.get(i).path;
                            photoUrls.add(pickUrl);
                        }
                        LogUtil.info("photoUrl的size<0-----" + selectedImages.size() + "," + selectedImages + ",,,,,," + photoUrls.size() + ",,,," + photoUrls);
                    }
                } else {
                    LogUtil.info("images=====null");
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The preview returns the full remaining list, so the selection is replaced
                    // rather than merged.
                    selectedImages.clear();
                    selectedImages.addAll(images);
                    imagePickerAdapter.setImages(selectedImages);
                    photoUrls.clear();
                    for (int i = 0; i < selectedImages.size(); i++) {
                        photoUrls.add(selectedImages.get(i).path);
                    }
                    // If the user deleted every image in the preview, publishing is blocked again.
                    imageSelectedState = selectedImages.size() > 0 ? 1 : 0;
                }
            }
        }
    }

    /**
     * @description 从服务器上获取七牛的token后，把获取的图片的地址传递给七牛去上传，请把返回的七牛地址加入到数组中保存
     */
    public void uploadImage(String photoUrl) {
        // 1.先获取文件的后缀名
        String fileSuffiix = photoUrl.substring(photoUrl.lastIndexOf("."), photoUrl.length());
        LogUtil.info("fileSuffiix====" + fileSuffiix);
        //2.设置保存的图片的名称和格式
        String fileFinalName = FileUtils.getUploadDir() + photoIndex + fileSuffiix;
        String token = uploadToken;
        LogUtil.info("七牛上传的的的token是===" + token);

        // Without a token nothing is uploaded; the dialog is closed and a toast is shown, once for
        // each image in the loop.
        if (uploadToken != null && !uploadToken.equals("")) {
            // put runs asynchronously; complete is called later, once for this file, with the key
            // it was stored under.
            MainApplication.getUploadManager().put(photoUrl, fileFinalName, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info,
                                  JSONObject res) {
                    // res包含hash、key等信息，具体字段取决于上传策略的设置
                    if (info.isOK()) {
                        LogUtil.info("七牛---上传成功");
                        LogUtil.info("七牛---上传成功--key===" + key);
                        LogUtil.info("七牛---上传成功--info===" + info);
                        LogUtil.info("七牛---上传成功--res===" + res);
                        lastUploadedUrl = key;
                        uploadedUrls.add(lastUploadedUrl);
                        // Only the upload that brings the count to the number of photos triggers
                        // publishing; with 3 photos, the third success sends all 3 keys along with
                        // the saved title, description and price.
                        if (uploadedUrls.size() == photoUrls.size()) {
                            LogUtil.info("图片的路径完整---调用发布的接口");
                            //发布商品
                            ServerApi.addActivityGoods(teamId, goodsTitle, goodsDescription, goodsPrice, String.valueOf(0), uploadedUrls, presenter);
                        } else {
                            LogUtil.info("图片的路径不完整---不调用发布的接口");
                        }
                    } else {
                        LogUtil.info("七牛---上传失败");
                        LogUtil.info("七牛---上传失败--key===" + key);
                        LogUtil.info("七牛---上传失败--info===" + info);
                        LogUtil.info("七牛---上传失败--res===" + res);
                        // A failed upload closes the dialog, but the other uploads keep running;
                        // uploadedUrls can then no longer reach photoUrls' size, so no listing is
                        // sent.
                        dismissLoadingDialog();
                        MessageUtil.showMessage(ReleaseGoods.this, "图片上传七牛失败");
                    }
                }
            }, new UploadOptions(null, null, false,
                    new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            uploadProgress = percent;
                            LogUtil.info("qiniu进度条---" + percent);
                        }

                    }, null));
        } else {
            dismissLoadingDialog();
            ToastUtil.showToast(ReleaseGoods.this, "服务器返回七牛token为空，请检查你的网络");
        }
    }

}
