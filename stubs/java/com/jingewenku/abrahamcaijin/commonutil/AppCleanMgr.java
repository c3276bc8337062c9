// Stand-in for CommonUtilLibrary (com.jingewenku.abrahamcaijin.commonutil): AppCleanMgr's size
// of what a cache clean would free (internal and external cache directories).
package com.jingewenku.abrahamcaijin.commonutil;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

public class AppCleanMgr {

    public static String getAppClearSize(Context context) {
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    private static long size(File file) {
        if (file == null) return 0;
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
