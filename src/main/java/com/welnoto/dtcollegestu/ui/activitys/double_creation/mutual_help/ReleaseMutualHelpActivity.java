/*
 * Runs a form for publishing a mutual-help request: a name, content, a head count, a service time,
 * a money or heart reward, and up to five photos. The picker and preview screens return photos
 * through onActivityResult, which keeps selectedImages, photoPaths and imageSelected in step.
 * initData fetches an upload token. When publish is tapped and the checks pass, each photo path is
 * uploaded with that token, and the success callback that brings the uploaded-key count up to the
 * photo count sends the publish request. The presenter reports back through onSuccess2, onFailure
 * or onError2.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布添加互助
 */

public class ReleaseMutualHelpActivity extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener, ImagePickerAdapter.OnItemClickListener {
    private RelativeLayout headLeftLayout, headRightLayout;
    private TextView headTitle, headRightText, timeText;
    private ImageView headLeftImage;
    private LinearLayout timeLayout;
    private RadioButton moneyRadio, heartRadio;
    private TimePickerView timePicker;
    private EditText nameEdit, contentEdit, peopleEdit, rewardEdit, heartRewardEdit;
    private LoadingLayout loadingLayout;//加载进度转圈

    /**
     * Set by the success callback in initData. While it is null or empty, both upload methods stop
     * with a toast before uploading, and onNetChanged asks for it again.
     */
    private String uploadToken;
    /**
     * Holds the key of the most recent successful upload. It is copied into uploadedUrls right
     * away.
     */
    private String uploadedKey = "";
    /**
     * Written by the publish loop just before each upload call and read synchronously inside the
     * upload method to build the key, so each photo's key carries its loop index.
     */
    String photoIndex;//图片的index

    /**
     * maxImageCount caps the picker. Before each pick the limit becomes the free slots, for
     * example 5 − 2 selected = 3. imageSelected is 1 when at least one photo is held and 0
     * otherwise, and the publish check reads it.
     */
    private int maxImageCount = 5;      /*最大添加图片个数*/private int imageSelected = 0;      /*是否有选择了图片*/
    private ImagePickerAdapter imageAdapter;
    /**
     * Created in initRecyclerView and handed to the adapter, so changes to it followed by
     * setImages refresh the grid.
     */
    private ArrayList<ImageItem> selectedImages;

    /**
     * Copied from the views when publish is tapped, because the upload callbacks read them later
     * to build the publish request.
     */
    String name, content, peopleCount, serviceTime, reward, heartReward;//名称，内容，需要的人数，服务的时间，金钱酬劳，爱心酬劳

    /**
     * Collects the keys of successful uploads for the current tap. The publish call fires when its
     * size equals photoPaths' size, for example on the third success with three photos.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();//图片路径数组
    /**
     * Local file paths, rebuilt from selectedImages after each picker or preview result. The
     * publish loop uploads one file per entry.
     */
    ArrayList<String> photoPaths = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_mutualhelp);
    }

    @Override
    protected void initViews() {
        // Registers this activity with the presenter, so that the ServerApi calls given presenter
        // report to onSuccess2, onFailure and onError2.
        presenter.setOnCallbackListener(this);

        headLeftLayout = (RelativeLayout) this.findViewById(R.id.head_left);
        headRightLayout = (RelativeLayout) this.findViewById(R.id.head_right);
        headLeftLayout.setOnClickListener(this);
        headRightLayout.setOnClickListener(this);


        headLeftImage = (ImageView) this.findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);//返回按钮显示
        headRightText = (TextView) this.findViewById(R.id.head_right_text);
        headRightText.setVisibility(View.VISIBLE);//添加按钮显示
        headRightText.setText("发布");
        headTitle = (TextView) this.findViewById(R.id.head_name);
        headTitle.setText("添加互助");

        timeLayout = (LinearLayout) findViewById(R.id.linearLayoutTime);
        timeLayout.setOnClickListener(this);
        timeText = (TextView) findViewById(R.id.textViewTime);

        // Hints are drawn at 15 dip, since the second AbsoluteSizeSpan argument marks the size as
        // dip. The span covers the whole hint text.
        SpannableString inputHint = new SpannableString("请输入");
        AbsoluteSizeSpan inputHintSize = new AbsoluteSizeSpan(15, true);
        inputHint.setSpan(inputHintSize, 0, inputHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        nameEdit = (EditText) ReleaseMutualHelpActivity.this.findViewById(R.id.editText1);
        contentEdit = (EditText) ReleaseMutualHelpActivity.this.findViewById(R.id.editText2);
        peopleEdit = (EditText) ReleaseMutualHelpActivity.this.findViewById(R.id.editText3);

        SpannableString rewardHint = new SpannableString("请输入：金钱服务类酬劳,元/每次/每人");
        AbsoluteSizeSpan rewardHintSize = new AbsoluteSizeSpan(15, true);
        rewardHint.setSpan(rewardHintSize, 0, rewardHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString heartRewardHint = new SpannableString("请输入：一个拥抱，一个爱心");
        AbsoluteSizeSpan heartRewardHintSize = new AbsoluteSizeSpan(15, true);
        heartRewardHint.setSpan(heartRewardHintSize, 0, heartRewardHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        rewardEdit = (EditText) ReleaseMutualHelpActivity.this.findViewById(R.id.editText4);
        heartRewardEdit = (EditText) ReleaseMutualHelpActivity.this.findViewById(R.id.editText5);


        // Each field gets its own SpannableString copy. contentEdit gets no hint here.
        nameEdit.setHint(new SpannableString(inputHint));
        peopleEdit.setHint(new SpannableString(inputHint));
        rewardEdit.setHint(new SpannableString(rewardHint));
        heartRewardEdit.setHint(new SpannableString(heartRewardHint));

        moneyRadio = (RadioButton) this.findViewById(R.id.radioButton1);
        heartRadio = (RadioButton) this.findViewById(R.id.radioButton2);

        configImagePicker();
        initRecyclerView();


        loadingLayout = (LoadingLayout) this.findViewById(R.id.loadingEmpty);
        // The reload handler only shows a toast and does not reload anything.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //点击重试
                ToastUtil.showToast(ReleaseMutualHelpActivity.this, "点击重试");
            }
        });
        // Marks the layout as loaded at once, because nothing on this screen is fetched before it
        // can be shown.
        loadingLayout.setStatus(LoadingLayout.Success);//加载成功
    }

    @Override
    protected void initData() {

        // Requests the upload token with empty params. Only the token field of the parsed reply is
        // kept.
        HashMap<String, String> paramsQiniu = (HashMap<String, String>) ParamFactory.createEmptyParams();
        OkHttpUtils
                .post()
                .url("http://api.campus.example/api/v1/qiniu/uptokenresimg")
                .params(paramsQiniu)
                .build()
                .execute(new ProgressCallback(false, this, new ProgressCallback.ProgressListener() {
                    @Override
                    public void onSuccess(String response, int id) throws JSONException {
                        SevenCattleData data = JsonUtils.fromJson(response, SevenCattleData.class);
                        uploadToken = data.getUptoken();
                        // Logs only whether the token is present, masking its value.
                        LogUtil.info("sevenToken====" + (uploadToken == null ? "null" : "***"));
                    }

                    @Override
                    public void onError3(int id) {
                        // On failure the token stays unset. Publishing then stops at the token
                        // check inside the upload methods, and onNetChanged tries again.
                        LogUtil.info("请求服务器获得七牛用的token--发布互助---网络错误");
                    }
                }));
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Re-runs all view setup, which also creates a new empty selectedImages list and adapter.
        // The previous selection is copied back so it still matches photoPaths and imageSelected.
        ArrayList<ImageItem> previousImages = selectedImages;
        initViews();
        if (previousImages != null) {
            selectedImages.addAll(previousImages);
            imageAdapter.setImages(selectedImages);
        }
        // The token is fetched again only if it is still missing, so a token that is already held
        // is kept across network changes.
        if (uploadToken == null || uploadToken.equals("")) {
            initData();
        }
    }

    @Override
    protected void onNetDisconnected() {
        // Switches the loading layout to its no-network state. onNetChanged rebuilds the views,
        // and that rebuild sets the layout back to Success.
        loadingLayout.setStatus(LoadingLayout.No_Network);//无网络
    }

    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {
        // Both request codes are handled the same way: close the loading dialog, report success
        // and leave the screen.
        switch (requestCode) {

            case 1134://创客-添加-发布

                dismissLoadingDialog();
                MessageUtil.showMessage(this, "添加成功");
                this.finish();

                break;
            case 1259://创客-添加-发布

                dismissLoadingDialog();
                MessageUtil.showMessage(this, "添加成功");
                this.finish();

                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // On a server-side failure the screen stays open with the form intact, and the server's
        // message is shown so the user can retry.
        switch (requestCode) {

            case 1134://创客-添加-发布

                dismissLoadingDialog();
                LogUtil.info("创客--添加-----失败" + code);
                LogUtil.info("创客--添加-----失败" + msg);
                MessageUtil.showMessage(this, msg);

                break;
            case 1259://创客-添加-发布

                dismissLoadingDialog();
                LogUtil.info("创客--添加-----失败" + code);
                LogUtil.info("创客--添加-----失败" + msg);
                MessageUtil.showMessage(this, msg);

                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        // On a network error the dialog closes and the no-network toast is shown. The form is
        // kept.
        switch (requestCode) {

            case 1134://创客-添加-发布

                dismissLoadingDialog();
                LogUtil.info("创客--添加-----网络失败");
                showNoNetToast();

                break;
            case 1259://创客-添加-发布

                dismissLoadingDialog();
                LogUtil.info("创客--添加-----网络失败");
                showNoNetToast();

                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The picker is rebuilt on every tap, so it opens at the current time rather than the
            // previous choice.
            case R.id.linearLayoutTime:
                //显示时间选择器
                showTimePicker();
                timePicker.show(v);
                break;

            case R.id.head_left:

                finish();

                break;
            case R.id.head_right:

                // Captured into fields because the publish request is sent later, from an upload
                // callback.
                name = nameEdit.getText().toString();
                content = contentEdit.getText().toString();
                peopleCount = peopleEdit.getText().toString();
                reward = rewardEdit.getText().toString();
                heartReward = heartRewardEdit.getText().toString();
                serviceTime = timeText.getText().toString();

                LogUtil.info("当天的年月日时分秒-------" + com.jingewenku.abrahamcaijin.commonutil.AppDateMgr.todayYyyyMmDdHhMmSs());
                // Uses the same pattern as formatDate, so text set by the time picker parses back
                // into a Date. A parse failure is logged, and the Date stays null.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");


                Date mServseviceTimeDate = null;
                Date mNowDate = null;
                try {
                    mServseviceTimeDate = format.parse(serviceTime);
                    mNowDate = format.parse(com.jingewenku.abrahamcaijin.commonutil.AppDateMgr.todayYyyyMmDdHhMmSs());
                    LogUtil.info("服务时间----" + mServseviceTimeDate);
                    LogUtil.info("当前时间----" + mNowDate);
                } catch (ParseException e) {
                    LogUtil.info("解析时间的时候异常---" + e);
                }
                //比较设置时间与当前时间（设置时间小于当前时间则提示）

                if (nameEdit.getText().toString().equals("")) {
                    MessageUtil.showMessage(this, "请输入名称");
                    return;
                }
                if (contentEdit.getText().toString().equals("")) {
                    MessageUtil.showMessage(this, "请输入内容");
                    return;
                }
                if (peopleEdit.getText().toString().equals("")) {
                    MessageUtil.showMessage(this, "请输入人数");
                    return;
                }
                // "请选择" is treated as "no time picked yet". This check comes before the date
                // comparison that reads the parsed time.
                if (timeText.getText().toString().equals("请选择")) {
                    MessageUtil.showMessage(this, "请输入时间");
                    return;
                }
                // The comparison is strict, so a time equal to now passes. A time one minute
                // earlier than now is rejected.
                if (mServseviceTimeDate.getTime() < mNowDate.getTime()) {
                    MessageUtil.showMessage(this, "服务时间要大于当前时间哦");
                    return;
                }

                // imageSelected becomes 1 on a picker result and returns to 0 when the preview
                // removes every photo, so at least one photo must be selected.
                if (imageSelected != 1) {
                    MessageUtil.showMessage(ReleaseMutualHelpActivity.this, "您还没有选择图片哦！");
                    return;
                }


                // Clears keys left from an earlier tap so they don't count toward this batch's
                // total.
                uploadedUrls.clear();

                // The money radio is checked first. If neither radio is checked, nothing is
                // uploaded and no dialog appears.
                if (moneyRadio.isChecked() == true) {
                    if (rewardEdit.getText().toString().equals("")) {
                        MessageUtil.showMessage(ReleaseMutualHelpActivity.this, "你还没有输入金钱酬劳哦！");
                        return;
                    }
                    // The dialog stays up across all uploads. It is closed by a failed upload, a
                    // missing token or one of the presenter callbacks.
                    showLoadingDialog("请稍等...").show();

                    // Starts one upload per path. With three paths, the keys carry indexes 0, 1
                    // and 2, and the order in which they finish doesn't matter.
                    for (int index = 0; index < photoPaths.size(); index++) {

                        //给图片的名称赋值
                        photoIndex = String.valueOf(index);

                        LogUtil.info("indexPhotoUrl====" + photoIndex);
                        //上传图片
                        uploadMoneyImage(photoPaths.get(index));
                    }

                }
                else if (heartRadio.isChecked() == true) {
                    if (heartRewardEdit.getText().toString().equals("")) {
                        MessageUtil.showMessage(ReleaseMutualHelpActivity.this, "第二个酬劳是空");
                        return;
                    }
                    // Same flow as the money branch, except that the heart reward is checked and
                    // uploadHeartImage is called.
                    showLoadingDialog("请稍等...").show();

                    for (int index = 0; index < photoPaths.size(); index++) {

                        //给图片的名称赋值
                        photoIndex = String.valueOf(index);

                        LogUtil.info("indexPhotoUrl====" + photoIndex);
                        //上传图片
                        uploadHeartImage(photoPaths.get(index));
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request 100 comes from the camera/album picker: new picks are appended to those already
        // held.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selectedImages.addAll(images);
                    imageAdapter.setImages(selectedImages);
                    imageSelected = 1;
                    LogUtil.info("onActivityResult---" + selectedImages.size() + "," + selectedImages);
                    // Both branches rebuild photoPaths from the whole of selectedImages, so
                    // earlier photos are not added twice. For example, 2 held plus 2 new give 4
                    // paths.
                    if (photoPaths.size() > 0) {
                        photoPaths.clear();
                        for (int index = 0; index < selectedImages.size(); index++) {
                            String selectPhotoUrl = selectedImages.get(index).path;
                            photoPaths.add(selectPhotoUrl);
                        }

                        LogUtil.info("photoUrl的size>0-----" + selectedImages.size() + "," + selectedImages);

                    } else {

                        for (int index = 0; index < selectedImages.size(); index++) {
                            String selectPhotoUrl = selectedImages.get(index).path;
                            photoPaths.add(selectPhotoUrl);
                        }

                        LogUtil.info("photoUrl的size<0-----" + selectedImages.size() + "," + selectedImages);

                    }
                } else {
                    LogUtil.info("images=====null");

                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Request 101 comes from the preview screen, whose list is what is left after
            // deletions, so the selection is replaced rather than appended to.
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selectedImages.clear();
                    selectedImages.addAll(images);
                    imageAdapter.setImages(selectedImages);
                    photoPaths.clear();
                    for (int index = 0; index < selectedImages.size(); index++) {
                        photoPaths.add(selectedImages.get(index).path);
                    }
                    // Resets the flag when every photo was deleted, so the publish check asks for
                    // a photo again.
                    imageSelected = selectedImages.isEmpty() ? 0 : 1;
                }
            }
        }
    }


    /**
     * The latest percent reported by whichever upload's progress handler reported last.
     */
    private double uploadProgress;

    private void showTimePicker() {
        //时间选择器
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeText.setText(formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView((ViewGroup) null)
                .build();

        // Starts the wheels at the current time. The picker is left dismissed, and onClick shows
        // it.
        timePicker.setDate(Calendar.getInstance());
        timePicker.dismiss();
    }

    /**
     * Shares its pattern with the parser in onClick, so the text round-trips to a Date.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * Configures the shared ImagePicker instance. onItemClick later narrows the select limit to
     * the free slots before each pick.
     */
    private void configImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setCrop(true);//允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setSelectLimit(maxImageCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);//裁剪保存宽度
        imagePicker.setFocusHeight(800);//裁剪保存高度
        imagePicker.setOutPutX(1000);//OutPut X
        imagePicker.setOutPutY(1000);//OutPut Y
    }

    /**
     * Makes a new empty selection list and adapter on each call, which is why onNetChanged copies
     * the old selection back afterwards. The grid shows four columns.
     */
    private void initRecyclerView() {
        RecyclerView imageRv = (RecyclerView) this.findViewById(R.id.recyclerView);
        selectedImages = new ArrayList<>();
        imageAdapter = new ImagePickerAdapter(this, selectedImages, maxImageCount);
        imageAdapter.setOnItemClickListener(this);
        imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageRv.setHasFixedSize(true);
        imageRv.setAdapter(imageAdapter);
    }

    //显示选择对话框
    private SelectDialog showPhotoDialog(SelectDialog.OnItemSelectListener select, List<String> list) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, select, list);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position −1 opens the camera/album chooser. Any other position opens the preview at that
        // photo.
        switch (position) {
            case -1:
                //多选
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showPhotoDialog(new SelectDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // The limit becomes the free slots, so a pick can't push the total
                                // past maxImageCount.
                                ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());/*选择多个图片上限*/
                                Intent intent1 = new Intent(ReleaseMutualHelpActivity.this, ImageGridActivity.class);
                                // Asks the grid screen to go straight to the camera. Its result
                                // arrives as request 100.
                                intent1.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); /*是否是直接打开相机*/
                                startActivityForResult(intent1, 100);
                                break;
                            case 1:
                                ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());/*选择多个图片上限*/
                                Intent intent = new Intent(ReleaseMutualHelpActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent, 100);
                                break;
                        }
                    }
                }, names);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imageAdapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, 101);
                break;
        }
    }


    /**
     * Uploads one photo under a key built from the name prefix, photoIndex and the file suffix.
     * When the last key arrives, it sends the money-reward publish request.
     */
    public void uploadMoneyImage(String imgUrl) {

        //获取文件的后缀名
        String fileSuffiix = imgUrl.substring(imgUrl.lastIndexOf("."), imgUrl.length());
        LogUtil.info("fileSuffiix====" + fileSuffiix);

        //七牛的key
        String key = FileUtils.getFileNamePrefix() + photoIndex + fileSuffiix;

        //七牛服务器返回的上传七牛用的token
        String token = uploadToken;
        LogUtil.info("七牛上传的的的token是===" + (token == null ? "null" : "***"));

        //token为空则提示
        if (uploadToken == null || uploadToken.equals("")) {
            dismissLoadingDialog();
            ToastUtil.showToast(this, "服务器返回七牛token为空，请检查你的网络");
            return;
        }

        //上传参数：图片路径，key，七牛返回的token，上传返回回调方法，进度回调方法
        MainApplication.getUploadManager().put(imgUrl, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {

                // 上传成功回掉
                if (info.isOK()) { //判断文件是否上传成功

                    LogUtil.info("七牛---上传成功");
                    LogUtil.info("七牛---上传成功--key===" + key);
                    LogUtil.info("七牛---上传成功--info===" + info);
                    LogUtil.info("七牛---上传成功--res===" + res);
                    //上传成成功
                    uploadedKey = key;
                    uploadedUrls.add(uploadedKey);

                    if (uploadedUrls.size() == photoPaths.size()) {
                        LogUtil.info("图片的路径完整---调用发布的接口");

                        // Sends the literal strings "1" and "0" along with the money reward and
                        // the collected keys. The result comes back through the presenter
                        // callbacks.
                        ServerApi.addNeed(String.valueOf(1), name, content, peopleCount, serviceTime, String.valueOf(0), reward, uploadedUrls, presenter);

                    } else {
                        LogUtil.info("图片的路径不完整---不调用发布的接口");
                    }


                } else {
                    LogUtil.info("七牛---上传失败");
                    LogUtil.info("七牛---上传失败--key===" + key);
                    LogUtil.info("七牛---上传失败--info===" + info);
                    LogUtil.info("七牛---上传失败--res===" + res);
                    //上传失败
                    dismissLoadingDialog();//弹出框消失
                    MessageUtil.showMessage(ReleaseMutualHelpActivity.this, "图片上传七牛失败");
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
    }


    /**
     * Same flow as uploadMoneyImage, except that the last successful upload sends the heart-reward
     * request through addNeedWithGoods.
     */
    public void uploadHeartImage(String imgUrl) {

        //获取文件的后缀名
        String fileSuffiix = imgUrl.substring(imgUrl.lastIndexOf("."), imgUrl.length());
        LogUtil.info("fileSuffiix====" + fileSuffiix);

        //七牛的key
        String key = FileUtils.getFileNamePrefix() + photoIndex + fileSuffiix;

        //七牛服务器返回的上传七牛用的token
        String token = uploadToken;
        LogUtil.info("七牛上传的的的token是===" + (token == null ? "null" : "***"));

        //token为空则提示
        if (uploadToken == null || uploadToken.equals("")) {
            dismissLoadingDialog();
            ToastUtil.showToast(this, "服务器返回七牛token为空，请检查你的网络");
            return;
        }

        //上传参数：图片路径，key，七牛返回的token，上传返回回调方法，进度回调方法
        MainApplication.getUploadManager().put(imgUrl, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {

                // 上传成功回掉
                if (info.isOK()) { //判断文件是否上传成功

                    LogUtil.info("七牛---上传成功");
                    LogUtil.info("七牛---上传成功--key===" + key);
                    LogUtil.info("七牛---上传成功--info===" + info);
                    LogUtil.info("七牛---上传成功--res===" + res);
                    //上传成成功
                    uploadedKey = key;
                    uploadedUrls.add(uploadedKey);

                    // The publish request fires on the success that makes the key count equal the
                    // photo count, whichever photo finishes last.
                    if (uploadedUrls.size() == photoPaths.size()) {
                        LogUtil.info("图片的路径完整---调用发布的接口");

                        // Sends the literal strings "1" and "1" along with the heart reward and
                        // the collected keys.
                        ServerApi.addNeedWithGoods(String.valueOf(1), name, content, peopleCount, serviceTime, String.valueOf(1), heartReward, uploadedUrls, presenter);

                    } else {
                        LogUtil.info("图片的路径不完整---不调用发布的接口");
                    }


                } else {
                    LogUtil.info("七牛---上传失败");
                    LogUtil.info("七牛---上传失败--key===" + key);
                    LogUtil.info("七牛---上传失败--info===" + info);
                    LogUtil.info("七牛---上传失败--res===" + res);
                    //上传失败
                    dismissLoadingDialog();//弹出框消失
                    MessageUtil.showMessage(ReleaseMutualHelpActivity.this, "图片上传七牛失败");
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
    }

}
