/*
 * Builds the app's two kinds of dialog: a confirm AlertDialog that is shown at once, and a loading
 * dialog that createLoadingDialog only builds, leaving show() to the caller. closeDialog goes with
 * the loading dialog and dismisses it only while it is showing.
 */
package com.welnoto.dtcollegestu.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A plain confirm dialog with "确定" and "取消", and the loading dialog: a spinner and a message,
 * built in code. Back cancels the loading dialog; a touch outside does not.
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

    public static Dialog createLoadingDialog(Context context, String msg) {
        // 16dp of padding, converted to pixels, is used around the content and between the spinner
        // and the text.
        int pad = DensityUtil.dp2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);

        Dialog dialog = new Dialog(context);
        // The title bar is removed before setContentView, because requestWindowFeature has to be
        // called before the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // A null dialog or one that is already hidden is ignored, so a second call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
