/*
 * Binds the three views that FragmentHelpCompleteOrder uses for its list and loading states to its
 * fields, and clears them in unbind. Each lookup is required, so a layout that lacks loadingEmpty,
 * swipeLayout or rv_list, or has a view of another class there, fails while the binding is built.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class FragmentHelpCompleteOrder_ViewBinding implements Unbinder {
    private FragmentHelpCompleteOrder target;

    @UiThread
    public FragmentHelpCompleteOrder_ViewBinding(FragmentHelpCompleteOrder target, View source) {
        this.target = target;

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHelpCompleteOrder target = this.target;
        // Throws on a repeated unbind, since target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
