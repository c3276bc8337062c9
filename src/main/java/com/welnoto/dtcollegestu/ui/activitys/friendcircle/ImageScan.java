/*
 * Full-screen image viewer: it takes a list of image URLs and a start index from the Intent, shows
 * each URL as a PhotoView page in a ViewPager, and keeps a "current of total" indicator in step
 * with the selected page. Each page loads its image through Glide while an ImageCacheLoader
 * listener passes download progress to one shared ProgressDialog, shown when a load starts and
 * dismissed when it ends. A long press opens a bottom popup whose save action draws the page into
 * the bitmap field. checkPermissionAndSave then writes that bitmap as a JPEG under external
 * storage, either at once or after a storage permission request with code 126 is granted.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.progress.ImageCacheLoader;
import com.welnoto.dtcollegestu.ui.activitys.friendcircle.progress.ProgressListener;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.BottomPopup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions reports grant and deny results for requests started here back through the
 * PermissionCallbacks methods below.
 */
public class ImageScan extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.count)
    TextView indicator;
    @BindView(R.id.root)
    LinearLayout rootLinear;

    /**
     * Page creation and progress listeners index this list by ViewPager position, so positions
     * must stay aligned with it.
     */
    ArrayList<String> imageUrls;
    CharSequence indicatorText;
    /**
     * The page to open first, defaulting to 0 when the Intent has no "image_index".
     */
    private int imageIndex;



    /**
     * The last captured page. It is set by the save click before the permission check and read
     * again in onPermissionsGranted once an asynchronous permission request succeeds.
     */
    private Bitmap bitmap;

    /**
     * A single dialog is shared by every page. The ViewPager also builds neighbouring pages, so
     * loads for more than one page can show and dismiss it.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_scan);
    }

    @Override
    protected void initViews() {

        imageIndex = getIntent().getIntExtra("image_index", 0);
        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        LogUtil.info("pagerPosition=====" + imageIndex);
        // The Intent must carry "image_urls", because size() is called on the list here.
        LogUtil.info("urls=====" + imageUrls.size() + ",,,,,,,,,," + imageUrls);

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请稍等...");

        // Converts 15 dp to pixels for the gap between pages. At a density of 2.0, this gives a 30
        // px gap.
        viewPager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        ImagePagerAdapter adapter = new ImagePagerAdapter(imageUrls);
        viewPager.setAdapter(adapter);


        // Sets the indicator for page 1 up front. If imageIndex is 0, the later setCurrentItem
        // does not change the page and onPageSelected never fires. With 5 URLs, the format
        // receives 1 and 5.
        indicatorText = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        indicator.setText(indicatorText);
        LogUtil.info("没有滑动的时候--第一次进入界面的时候====text===" + indicatorText);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // position is zero-based, so 1 is added for display. Selecting position 2 of 5
                // formats the values 3 and 5.
                CharSequence text = getString(
                        R.string.viewpager_indicator,
                        position + 1,
                        viewPager.getAdapter().getCount());
                indicator.setText(text);
                LogUtil.info("滑动了text=====" + indicator.getText().toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This runs after the listener is attached, so jumping to a nonzero start index also
        // updates the indicator through onPageSelected.
        viewPager.setCurrentItem(imageIndex);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public void onSuccess2(String result, int reqId) throws JSONException {

    }

    @Override
    public void onFailure(String message, String code, int reqId) throws JSONException {

    }

    @Override
    public void onError2(int reqId) {

    }

    private class ImagePagerAdapter extends PagerAdapter {

        /**
         * Only supplies the page count, while page content is loaded from imageUrls. Both refer to
         * the list passed in initViews.
         */
        public List<String> pageUrls;

        public ImagePagerAdapter(List<String> pageUrls) {
            this.pageUrls = pageUrls;

        }

        @Override
        public int getCount() {
            return pageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object, so identity
            // comparison is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup view, final int position) {
            // A fresh PhotoView is built for every page the ViewPager instantiates.
            final PhotoView photoView = new PhotoView(ImageScan.this);
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);



            // report download progress of this url to the dialog
            ImageCacheLoader.addListener(imageUrls.get(position), new ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    // Forwards the download progress reported for this page's URL to the shared
                    // dialog.
                    progressDialog.setProgress(progress);

                    LogUtil.info("progress=====" + progress);
                }
            });
            // Integer.MIN_VALUE keeps the original image size
            Glide.with(context).load(imageUrls.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .dontAnimate()
                    .into(new GlideDrawableImageViewTarget(photoView) {
                        @Override
                        public void onLoadStarted(Drawable drawable) {
                            super.onLoadStarted(drawable);
                            // The shared dialog is shown here and dismissed in onResourceReady or onLoadFailed.
                            progressDialog.show();
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                            super.onResourceReady(resource, transition);
                            progressDialog.dismiss();
                            // Removing the listener once the image arrives stops further progress
                            // callbacks for this URL from touching the dialog.
                            ImageCacheLoader.removeListener(imageUrls.get(position));
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            progressDialog.dismiss();
                            // A failed load also dismisses the dialog and removes the listener, so
                            // a failure does not leave the spinner up.
                            ImageCacheLoader.removeListener(imageUrls.get(position));
                        }


                    });
            // The page must be attached to the container before it is returned, because the
            // ViewPager only keeps the key object.
            view.addView(photoView);

            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A new popup is built on every long press, attached to the root layout.
                    final BottomPopup savePopup = new BottomPopup(ImageScan.this).onViewCreated(rootLinear).createPopup();
                    TextView saveText = (TextView) savePopup.findView(R.id.saveText);
                    TextView cancleText = (TextView) savePopup.findView(R.id.cancleText);
                    savePopup.showPopup(photoView, Gravity.BOTTOM, 0, 0);

                    saveText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The page is captured before the permission check, because the save
                            // may only happen later in onPermissionsGranted.
                            bitmap = captureView(photoView);
                            checkPermissionAndSave();
                            savePopup.dismissPopup();
                        }
                    });
                    cancleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            savePopup.dismissPopup();
                        }
                    });
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, which is the key object it returned.
            container.removeView((View) object);
        }

    }

    /**
     * Saves only when both storage permissions are held and external storage is mounted. Otherwise
     * it shows a message or starts a request with code 126, whose result comes back through
     * onRequestPermissionsResult.
     */
    private void checkPermissionAndSave() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                LogUtil.info("有sd卡，可以执行操作");
                saveImage(this, bitmap);
            } else {
                MessageUtil.showMessage(this, "没有sd卡");
                LogUtil.info("没有sd卡");
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    "我们需要访问您的sd卡，保存图片",
                    126,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    public void saveImage(Context context, final Bitmap bmp) {
        // The folder sits under the external storage root and is created with its parents on the
        // first save.
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + "/dtcolloge/", "SaveImage");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // The name is the current time in milliseconds, so saves made in different milliseconds
        // get distinct files.
        String fileName = System.currentTimeMillis() + ".jpg";


        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting that Bitmap.compress accepts.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            ToastUtil.showToast(this, "图片已经保存到" + Environment.getExternalStorageDirectory() + File.separator + "/dtcolloge/SaveImage");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(this, "图片保存失败");
            // Returning on a write error skips the gallery step, because there is no complete file
            // to register.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(this, "图片保存失败");
            return;
        }

        // This stays null if insertImage throws or returns null, and either case triggers the
        // media-scan broadcast below.
        String insertedUrl = null;
        try {
            insertedUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // If the insert did not succeed, asks the media scanner to index the new file so galleries list it.
        if (insertedUrl == null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));
        }
    }


    public Bitmap captureView(View view) {
        // The bitmap matches the view's current size, and createBitmap throws if either size is 0.
        // RGB_565 uses 2 bytes per pixel, so a 1080×1920 page takes about 4.1 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out again at its existing bounds before drawing.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Drawable bgDrawable = view.getBackground();
        // A new bitmap starts as zeroed pixels, which are black in RGB_565. The background or a
        // white fill is painted first so transparent parts of the image do not come out black.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Only request code 126 leads to a save, and it uses the bitmap stored by the last
        // capture.
        switch (requestCode) {
            case 126:
                LogUtil.info("授予的方法执行了:" + requestCode + ":" + perms.size());
                saveImage(this, bitmap);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 126:
                LogUtil.info("被拒绝方法执行了:" + requestCode + ":" + perms.size());
                // When a permission is permanently denied, the system stops prompting, so the user
                // is offered the app settings screen, using request code 125.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this, "如果没有请求的权限，这个应用程序可能无法正常工作。打开应用程序设置界面修改应用程序权限。")
                            .setTitle("权限要求")
                            .setPositiveButton("设置")
                            .setNegativeButton("取消", null)
                            .setRequestCode(125)
                            .build().show();
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 126:
                // Only code 126 is forwarded to EasyPermissions, which then calls
                // onPermissionsGranted or onPermissionsDenied. Other codes reach only the
                // superclass.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                LogUtil.info("相机---请求码是：" + requestCode + ",权限是：" + permissions.toString() + ",授予结果是：" + grantResults.toString());
                break;
        }
    }

}
