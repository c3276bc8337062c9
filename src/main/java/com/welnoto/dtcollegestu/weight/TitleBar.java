package com.welnoto.dtcollegestu.weight;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The app's title bar, built in code inside the layout's title_layout (or in its place, when that
 * is a plain View): a back button on the left and a centred title.
 */
public class TitleBar {

    private final Activity activity;
    private final TextView backView;
    private final TextView titleView;

    public TitleBar(Activity activity, View titleLayout) {
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        if (titleLayout.getBackground() == null) {
            titleLayout.setBackgroundColor(0xff38aeec);
        }
        RelativeLayout bar = new RelativeLayout(activity);
        bar.setMinimumHeight((int) (48 * density));

        backView = new TextView(activity);
        backView.setText("<");
        backView.setTextSize(22);
        backView.setTextColor(Color.WHITE);
        backView.setGravity(Gravity.CENTER);
        backView.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(backView, backParams);

        titleView = new TextView(activity);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(titleView, titleParams);

        if (titleLayout instanceof ViewGroup) {
            ((ViewGroup) titleLayout).addView(bar, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // A plain View placeholder is replaced by the bar at the same place.
            bar.setBackground(titleLayout.getBackground());
            bar.setId(titleLayout.getId());
            ViewGroup parent = (ViewGroup) titleLayout.getParent();
            int index = parent.indexOfChild(titleLayout);
            parent.removeViewAt(index);
            parent.addView(bar, index, titleLayout.getLayoutParams());
        }
    }

    /**
     * Shows the title and, if showBack, the back button. A back click runs onBack, or closes the
     * screen when onBack is null.
     */
    public void setTitle(String title, boolean showBack, final View.OnClickListener onBack) {
        titleView.setText(title);
        backView.setVisibility(showBack ? View.VISIBLE : View.GONE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBack != null) {
                    onBack.onClick(v);
                } else {
                    activity.finish();
                }
            }
        });
    }
}
