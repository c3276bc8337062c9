/*
 * Wires the fragment's three bound views for ButterKnife: the constructor looks each one up by id
 * in the source view and stores it in the target's field, and unbind nulls those fields again. The
 * binding holds the target until unbind, and a second unbind throws.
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

public class StuHandleOperationGroup_ViewBinding implements Unbinder {
    private StuHandleOperationGroup target;

    @UiThread
    public StuHandleOperationGroup_ViewBinding(StuHandleOperationGroup target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type raises an error naming the quoted field.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StuHandleOperationGroup target = this.target;
        // Dropping the target first makes a second unbind fail here instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
