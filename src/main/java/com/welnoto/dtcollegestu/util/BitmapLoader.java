package com.welnoto.dtcollegestu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a picture down-sampled to about reqSize pixels, from the first source given: a file
 * path, bytes, or a content Uri (a gallery pick).
 */
public class BitmapLoader {

    /**
     * exact: also scale the result so that its longer side is exactly reqSize; otherwise only
     * power-of-two sampling is applied (the result's shorter side stays at least reqSize).
     */
    public static Bitmap decodeSampled(String path, byte[] data, Context context, Uri uri, int reqSize,
                                       boolean exact) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, data, context, uri, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqSize && options.outHeight / (sample * 2) >= reqSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(path, data, context, uri, options);
        if (!exact || bitmap == null) {
            return bitmap;
        }
        float scale = (float) reqSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static Bitmap decode(String path, byte[] data, Context context, Uri uri,
                                 BitmapFactory.Options options) throws IOException {
        if (path != null) {
            return BitmapFactory.decodeFile(path, options);
        }
        if (data != null) {
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
