/*
 * Builds a full-width popup of three text rows in code and gives every row the same caller
 * listener. Row ids are looked up by resource name in the app's package at run time, so the
 * listener can compare v.getId() with those ids. A name that is not defined as an id resource
 * yields 0.
 */
package com.welnoto.dtcollegestu.weight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom sheet for picking a picture: "拍照", "从相册选择" and "取消" rows with the ids camera,
 * tuku and cancle; a tap on any row goes to the caller's listener, which tells them apart by id.
 */
public class ImagePickPopupWindow extends PopupWindow {

    public ImagePickPopupWindow(Activity activity, View.OnClickListener itemsOnClick) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        addRow(content, "camera", "拍照", itemsOnClick);
        addRow(content, "tuku", "从相册选择", itemsOnClick);
        addRow(content, "cancle", "取消", itemsOnClick);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a non-null background together let the back key or a
        // tap outside dismiss the popup; the transparent drawable supplies that background without
        // painting anything.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static void addRow(LinearLayout content, String idName, String text, View.OnClickListener listener) {
        TextView row = new TextView(content.getContext());
        row.setId(content.getResources().getIdentifier(idName, "id", content.getContext().getPackageName()));
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.BLACK);
        row.setGravity(Gravity.CENTER);
        // This is 14 dp in pixels: at density 2.0 it is 28 px above and below the text.
        int padding = (int) (14 * content.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        row.setOnClickListener(listener);
        content.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
