/* Stand-in for DialogUtil (com.github.hss01248:DialogUtil 1.2.4): entry point building iOS-style alerts and custom-view
   dialogs, shown on the top activity by ConfigBean.show(). */
package com.hss01248.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;

import java.util.ArrayList;
import java.util.List;

public class StyledDialog {
    /** The application context given to init. */
    public static Context context;
    private static final List<DialogInterface> shown = new ArrayList<>();

    public static void init(Context appContext) {
        context = appContext;
    }

    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new ConfigBean(title, msg, listener, null, 0);
    }

    public static ConfigBean buildCustom(View customView, int gravity) {
        return new ConfigBean(null, null, null, customView, gravity);
    }

    /** Dismisses the given dialogs, or with none given every dialog shown through StyledDialog that is still up. */
    public static void dismiss(DialogInterface... dialogs) {
        List<DialogInterface> targets = new ArrayList<>();
        if (dialogs != null && dialogs.length > 0) {
            for (DialogInterface dialog : dialogs) {
                targets.add(dialog);
            }
        } else {
            targets.addAll(shown);
        }
        for (DialogInterface dialog : targets) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /** Called by ConfigBean.show(): remembers the dialog until it is dismissed. */
    public static void addShown(final android.app.Dialog dialog) {
        shown.add(dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                shown.remove(d);
            }
        });
    }
}
