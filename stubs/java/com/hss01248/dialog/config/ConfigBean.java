/* Stand-in for DialogUtil (com.github.hss01248:DialogUtil 1.2.4): the settings of one dialog; show() builds it on the top
   activity (an AlertDialog with up to three buttons for alerts, a plain Dialog around the view for custom ones). */
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.hss01248.dialog.ActivityStackManager;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;

public class ConfigBean {
    private final CharSequence title;
    private final CharSequence msg;
    private final MyDialogListener listener;
    private final View customView;
    private final int gravity;
    private CharSequence[] btnTexts = {"确定", "取消", ""};
    private int[] btnColors;
    private int btnSize;
    private boolean cancelable = true;
    private boolean outsideCancelable = true;

    public ConfigBean(CharSequence title, CharSequence msg, MyDialogListener listener, View customView, int gravity) {
        this.title = title;
        this.msg = msg;
        this.listener = listener;
        this.customView = customView;
        this.gravity = gravity;
    }

    /** Text size of the buttons, in px. */
    public ConfigBean setBtnSize(int size) {
        btnSize = size;
        return this;
    }

    public ConfigBean setBtnText(CharSequence first, CharSequence second, CharSequence third) {
        btnTexts = new CharSequence[]{first, second, third};
        return this;
    }

    /** Colour resource ids of the first, second and third button. */
    public ConfigBean setBtnColor(int first, int second, int third) {
        btnColors = new int[]{first, second, third};
        return this;
    }

    public ConfigBean setCancelable(boolean cancelable, boolean outsideCancelable) {
        this.cancelable = cancelable;
        this.outsideCancelable = outsideCancelable;
        return this;
    }

    public Dialog show() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        final Dialog dialog;
        if (customView != null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            dialog.setContentView(customView);
            dialog.getWindow().setGravity(gravity);
        } else {
            // Alerts here are a platform AlertDialog with positive, negative and neutral buttons,
            // whereas the library draws its own iOS-styled layout, so the look and the placement
            // of the buttons differ from the real dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener == null) {
                        return;
                    }
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        listener.onFirst();
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        listener.onSecond();
                    } else {
                        listener.onThird();
                    }
                }
            };
            builder.setPositiveButton(btnTexts[0], click);
            if (!TextUtils.isEmpty(btnTexts[1])) {
                builder.setNegativeButton(btnTexts[1], click);
            }
            if (!TextUtils.isEmpty(btnTexts[2])) {
                builder.setNeutralButton(btnTexts[2], click);
            }
            dialog = builder.create();
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        StyledDialog.addShown(dialog);
        dialog.show();
        if (dialog instanceof AlertDialog) {
            int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
            for (int i = 0; i < 3; i++) {
                Button button = ((AlertDialog) dialog).getButton(which[i]);
                if (button == null) {
                    continue;
                }
                if (btnColors != null) {
                    button.setTextColor(ContextCompat.getColor(StyledDialog.context != null ? StyledDialog.context : activity, btnColors[i]));
                }
                if (btnSize > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize);
                }
            }
        }
        return dialog;
    }
}
