/*
 * Builds the image viewer's bottom menu in code and shows it in a PopupWindow. createPopup must be
 * called before showPopup or dismissPopup, since both use the window it creates. onViewCreated is
 * optional. When a root is given, it is set to half opacity on show and back to full opacity in
 * the dismiss listener, so it recovers however the popup closes. findView returns the rows by
 * resource id so callers can attach click handlers.
 */
package com.welnoto.dtcollegestu.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom popup of the image viewer with the rows "保存图片" (id saveText) and "取消" (id
 * cancleText). While it shows, the screen's root view given to onViewCreated is dimmed.
 */
public class BottomPopup {

    private final Context context;
    private final LinearLayout content;
    private PopupWindow popupWindow;
    private View dimmedRoot;

    public BottomPopup(Context context) {
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        addRow("saveText", "保存图片");
        addRow("cancleText", "取消");
    }

    private void addRow(String idName, String text) {
        TextView row = new TextView(context);
        // The id is looked up by name at runtime, so the row gets the app's saveText or cancleText
        // resource id. If no such id exists, getIdentifier returns 0.
        row.setId(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.BLACK);
        row.setGravity(Gravity.CENTER);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        content.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The screen's root, dimmed while the popup shows. */
    public BottomPopup onViewCreated(LinearLayout root) {
        dimmedRoot = root;
        return this;
    }

    public BottomPopup createPopup() {
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A focusable window with a set background lets an outside tap or Back dismiss it, and the
        // dismiss then runs the listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimmedRoot != null) {
                    dimmedRoot.setAlpha(1f);
                }
            }
        });
        return this;
    }

    public View findView(int id) {
        return content.findViewById(id);
    }

    public void showPopup(View anchor, int gravity, int x, int y) {
        if (dimmedRoot != null) {
            dimmedRoot.setAlpha(0.5f);
        }
        popupWindow.showAtLocation(anchor, gravity, x, y);
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }
}
