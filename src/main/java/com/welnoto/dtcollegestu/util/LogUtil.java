/*
 * Thin wrappers over android.util.Log at the info, debug, warn and error levels. The one-argument
 * forms use the tag dtcollegestu, and log is the same as info.
 */
package com.welnoto.dtcollegestu.util;

import android.util.Log;

/**
 * The app's log lines, through android.util.Log under the tag "dtcollegestu" unless a tag is
 * given.
 */
public class LogUtil {

    private static final String TAG = "dtcollegestu";

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        // String.valueOf makes a null message print as "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        info(msg);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
