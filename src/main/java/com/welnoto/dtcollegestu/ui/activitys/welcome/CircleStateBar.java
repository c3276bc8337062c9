/*
 * Draws a horizontal row of equal circle views, one per page, and marks one of them by giving it a
 * different background drawable. Callers set the count first, which rebuilds the children, and
 * then move the mark with setChooseIndex. The chosen index is kept across rebuilds, so the same
 * circle stays marked after the count or margin changes.
 */
package com.welnoto.dtcollegestu.ui.activitys.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.util.DensityUtil;

public class CircleStateBar extends LinearLayout {

    /**
     * Number of circles to build. At zero or below, buildCircles leaves any existing children
     * untouched.
     */
    private int circleCount = 0;
    private int chooseIndex = 0;

    /**
     * Both sizes are in dp and are converted to pixels for each circle in buildCircles.
     */
    private int circleSize = 10;
    private int margin = 5;

    public CircleStateBar(Context context, int circleCount) {
        super(context);
        this.circleCount = circleCount;
        buildCircles();
    }

    /**
     * A bar inflated from XML starts with no circles until setCircleCount is called.
     */
    public CircleStateBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleStateBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void buildCircles() {
        if (circleCount > 0) {
            removeAllViews();
            setGravity(Gravity.CENTER);

            for (int i = 0; i < circleCount; i++) {
                ImageView imageView = new ImageView(getContext());
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.width = params.height = DensityUtil.dp2px(getContext(), circleSize);

                // Only the gaps between circles get a margin, so four circles get three gaps and
                // no trailing space.
                if (i != circleCount - 1) {
                    params.rightMargin = DensityUtil.dp2px(getContext(), margin);
                }

                imageView.setLayoutParams(params);
                imageView.setBackgroundResource(R.drawable.shape_circle_white);
                addView(imageView);
            }

            updateSelectedState();
        }
    }

    private void updateSelectedState() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(R.drawable.shape_circle_white);
        }

        // An index at or past the child count leaves every circle unmarked instead of failing.
        if (chooseIndex < getChildCount()) {
            getChildAt(chooseIndex).setBackgroundResource(R.drawable.shape_circle_gary);
        }
    }


    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        buildCircles();
    }

    public void setChooseIndex(int index) {
        this.chooseIndex = index;
        updateSelectedState();
    }

    public void setMarginNum(int dp) {
        this.margin = dp;
        buildCircles();
    }

}
