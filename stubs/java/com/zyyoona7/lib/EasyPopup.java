/* Stand-in for EasyPopup (com.zyyoona7:easypopup 1.0.x): a PopupWindow around an inflated layout, placed relative to an
   anchor view, optionally dimming the activity behind it. */
package com.zyyoona7.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final Context context;
    private View contentView;
    private int animationStyle = -1;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private PopupWindow popupWindow;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        if (popupWindow != null) {
            popupWindow.setContentView(contentView);
        }
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.focusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean backgroundDimEnable) {
        this.backgroundDimEnable = backgroundDimEnable;
        return this;
    }

    public EasyPopup createPopup() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (decorView() != null) {
                    decorView().getOverlay().clear();
                }
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) contentView.findViewById(viewId);
    }

    /**
     * vertGravity: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom; horizGravity: 0 centre, 1 left of,
     * 2 right of, 3 align left, 4 align right; x and y are added to the resulting offset.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] xs = {(anchor.getWidth() - width) / 2, -width, anchor.getWidth(), 0, anchor.getWidth() - width};
        int[] ys = {-(anchor.getHeight() + height) / 2, -(anchor.getHeight() + height), 0, -anchor.getHeight(), -height};
        ViewGroup decor = decorView();
        if (backgroundDimEnable && decor != null) {
            ColorDrawable dim = new ColorDrawable(Color.BLACK);
            dim.setBounds(0, 0, decor.getWidth(), decor.getHeight());
            dim.setAlpha(179);
            decor.getOverlay().add(dim);
        }
        popupWindow.showAsDropDown(anchor, xs[horizGravity] + x, ys[vertGravity] + y);
    }

    private ViewGroup decorView() {
        return context instanceof Activity ? (ViewGroup) ((Activity) context).getWindow().getDecorView() : null;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
