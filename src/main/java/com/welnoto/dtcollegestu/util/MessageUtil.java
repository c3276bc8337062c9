package com.welnoto.dtcollegestu.util;

import android.content.Context;

/**
 * Shows a server or form message to the user as a toast.
 */
public class MessageUtil {

    public static void show(Context context, String msg) {
        ToastUtil.show(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showError(Context context, String msg) {
        show(context, msg);
    }
}
