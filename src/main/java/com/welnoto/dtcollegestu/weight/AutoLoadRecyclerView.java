/*
 * Detects the end of a vertical list. onScrolled records whether the last movement went down. When
 * scrolling then settles with no room left below, onScrollStateChanged calls the listener once.
 * The flag is cleared before the call, so another page load can start only after another downward
 * scroll.
 */
package com.welnoto.dtcollegestu.weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Vertical RecyclerView that asks its listener for the next page when the user scrolls down to
 * its end.
 */
public class AutoLoadRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void execute();
    }

    private OnLoadMoreListener loadMoreListener;
    private boolean scrolledDown;

    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout manager set through the XML attributes is kept; otherwise a vertical
        // LinearLayoutManager is used.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolledDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // canScrollVertically(1) returning false means the list cannot move any further down.
        if (state == SCROLL_STATE_IDLE && scrolledDown && !canScrollVertically(1) && loadMoreListener != null) {
            scrolledDown = false;
            loadMoreListener.execute();
        }
    }
}
