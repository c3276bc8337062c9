/*
 * Loads local image files into ImageViews with Glide for the image picker, turning each path into
 * a file Uri and caching on disk with DiskCacheStrategy.ALL; both display methods ignore the width
 * and height arguments.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle.many_photo;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.welnoto.dtcollegestu.R;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Thumbnails use ic_default_image as error and placeholder. The preview does not.
        Glide.with(activity)                             //配置上下文
                .load(Uri.fromFile(new File(path)))     //设置图片路径
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Same load as displayImage, but with no placeholder or error drawable set.
        Glide.with(activity)                             //配置上下文
                .load(Uri.fromFile(new File(path)))     //设置图片路径
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Does nothing, so Glide's memory cache is left as it is.
     */
    @Override
    public void clearMemoryCache() {

    }
}
