/*
 * Butter Knife view binding for FragmentHelpMyGrab: the constructor finds the three required views
 * in source and stores them in the fragment's fields, and unbind sets those fields back to null.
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

public class FragmentHelpMyGrab_ViewBinding implements Unbinder {
    private FragmentHelpMyGrab target;

    @UiThread
    public FragmentHelpMyGrab_ViewBinding(FragmentHelpMyGrab target, View source) {
        // The fragment is kept so that unbind can clear the same fields later.
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHelpMyGrab target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.loadingLayout = null;
    }
}
