package com.welnoto.dtcollegestu.util;

/**
 * Debug log of the raw server answers.
 */
public class DebugLogger {

    public static void log(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }
}
