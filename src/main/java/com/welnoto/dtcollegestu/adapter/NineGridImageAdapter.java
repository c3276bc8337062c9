/*
 * Serves a NineGridView as both its adapter and its image loader: the superclass keeps the list of
 * ImageInfo and handles taps, while onDisplayImage loads each cell's url with Glide.
 */
package com.welnoto.dtcollegestu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;
import com.welnoto.dtcollegestu.R;

import java.util.List;

/**
 * 描述：九宫格图片加载器
 */
public class NineGridImageAdapter extends NineGridViewAdapter implements NineGridView.ImageLoader {

    /**
     * The list goes straight to the superclass, and this class keeps no state of its own.
     */
    public NineGridImageAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    /**
     * Defers entirely to the superclass click handling.
     */
    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        super.onImageItemClick(context, nineGridView, index, imageInfo);

    }

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        // The empty_photo drawable stays in the cell until Glide has loaded the url into
        // imageView.
        Glide.with(context).load(url).placeholder(R.drawable.empty_photo).into(imageView);
    }

    /**
     * Always returns null, so no cached bitmap is ever offered for a url.
     */
    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}
