/*
 * Adds stopRefreshing to SwipeRefreshLayout as a shorthand for hiding the spinner with
 * setRefreshing(false); everything else comes from the base class.
 */
package com.welnoto.dtcollegestu.weight;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * SwipeRefreshLayout with a call that ends the refresh spinner.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopRefreshing() {
        setRefreshing(false);
    }
}
