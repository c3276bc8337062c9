/*
 * Adds one flag to ViewPager: while it is false, the pager neither intercepts nor consumes
 * touches, so swipes pass to its children and parents. setScrollEnabled and setPagingEnabled only
 * forward to setScrollable.
 */
package com.welnoto.dtcollegestu.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class MyViewPager extends ViewPager {

    private boolean scrollable = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setScrollEnabled(boolean enabled) {
        setScrollable(enabled);
    }

    public void setPagingEnabled(boolean enabled) {
        setScrollable(enabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuiting skips the base class entirely while disabled, so no drag is started
        // from these events.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
