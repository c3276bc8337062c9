package com.welnoto.dtcollegestu.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A plain confirm dialog with "确定" and "取消".
 */
public class DialogUtil {

    public static void showDialog(String msg, DialogInterface.OnClickListener ok,
                                  DialogInterface.OnClickListener cancel, boolean cancelable, Context context) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", cancel)
                .setCancelable(cancelable)
                .show();
    }
}
