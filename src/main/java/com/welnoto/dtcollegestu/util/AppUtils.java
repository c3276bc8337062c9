/*
 * Reads the installed app's version code and name, tells whether the current connection is Wi-Fi,
 * and opens the system wireless settings. Both version getters share packageInfo, which returns
 * null when the lookup fails.
 */
package com.welnoto.dtcollegestu.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.welnoto.dtcollegestu.netstatelib.NetUtils;

/**
 * Facts about the installed app and the device's network settings.
 */
public class AppUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns 0 if the package lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Never returns null: a failed lookup or a missing versionName both give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isWifi(Context context) {
        // True only for a connected Wi-Fi network, as classified by NetUtils.
        return NetUtils.getNetworkType(context) == NetUtils.NetType.WIFI;
    }

    /** Opens the system's wireless settings so the user can switch a network on. */
    public static void openNetSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // NEW_TASK lets a context that is not an Activity start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as openNetSettings, under a second name.
     */
    public static void openNetworkSettings(Context context) {
        openNetSettings(context);
    }
}
