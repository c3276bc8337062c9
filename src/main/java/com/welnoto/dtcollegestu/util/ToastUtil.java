package com.welnoto.dtcollegestu.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. A null context (a fragment already detached) shows nothing.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }
}
