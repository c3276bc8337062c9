package com.welnoto.dtcollegestu.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Picture files: the storage root, the app's picture folder "<root>/dtcolloge", and unique
 * names for saved pictures and Qiniu upload keys.
 */
public class FileUtils {

    private static final Random random = new Random();

    /** A unique name: time to the millisecond and a random number, e.g. 20180312153000123_4821. */
    public static String createFileName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + "_" + random.nextInt(10000);
    }

    public static String createImageName() {
        return createFileName();
    }

    public static String generateFileName() {
        return createFileName();
    }

    public static String getFileNamePrefix() {
        return createFileName();
    }

    public static String getUploadKeyPrefix() {
        return createFileName();
    }

    public static String getUploadPrefix() {
        return createFileName();
    }

    public static String getUploadDir() {
        return createFileName();
    }

    public static String getDirPath() {
        return createFileName();
    }

    /** The external storage root; saved pictures go to its "dtcolloge" folder. */
    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getSdcardPath() {
        return getSdCardPath();
    }

    public static String getStoragePath() {
        return getSdCardPath();
    }

    public static String getRootPath() {
        return getSdCardPath();
    }

    public static String getExternalPath() {
        return getSdCardPath();
    }

    /** Writes the bitmap as PNG to getSdCardPath()/dtcolloge/name. */
    public static void saveBitmap(Bitmap bitmap, String name) throws IOException {
        File dir = new File(getSdCardPath(), "dtcolloge");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        OutputStream out = new FileOutputStream(new File(dir, name));
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
