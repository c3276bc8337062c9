package com.welnoto.dtcollegestu.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;

/**
 * List divider between RecyclerView rows: the theme's list divider, or the given drawable.
 * orientation is LinearLayoutManager's (1 = vertical list).
 */
public class DividerItemDecorationList extends DividerItemDecoration {

    public DividerItemDecorationList(Context context, int orientation) {
        super(context, orientation);
    }

    public DividerItemDecorationList(Context context, int orientation, int drawableRes) {
        super(context, orientation);
        setDrawable(ContextCompat.getDrawable(context, drawableRes));
    }
}
