/*
 * A Dialog that shows the caller's layout with the given theme and wires the view named
 * customDialogButton to OnCustomClickListener.onConfirm. The listener can be set after
 * construction, because the click handler reads the field when the tap happens. The click itself
 * does not dismiss the dialog.
 */
package com.welnoto.dtcollegestu.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Dialog showing the given layout; a tap on its customDialogButton is reported to the
 * OnCustomClickListener, which decides when to dismiss.
 */
public class CustomDialog extends Dialog {

    public interface OnCustomClickListener {
        void onConfirm();
    }

    private OnCustomClickListener customClickListener;

    public CustomDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
        View confirm = findViewById(context.getResources().getIdentifier("customDialogButton", "id",
                context.getPackageName()));
        // A layout without that id gets no click handler, and the dialog then works as a plain
        // one.
        if (confirm != null) {
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customClickListener != null) {
                        customClickListener.onConfirm();
                    }
                }
            });
        }
    }

    public void setOnCustomClickListener(OnCustomClickListener listener) {
        customClickListener = listener;
    }
}
