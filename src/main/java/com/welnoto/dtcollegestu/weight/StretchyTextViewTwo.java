package com.welnoto.dtcollegestu.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * StretchyTextView whose text colour can be set (list items of the school circle and logs).
 */
public class StretchyTextViewTwo extends StretchyTextView {

    public StretchyTextViewTwo(Context context) {
        super(context);
    }

    public StretchyTextViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentTextColor(int color) {
        contentText.setTextColor(color);
    }
}
