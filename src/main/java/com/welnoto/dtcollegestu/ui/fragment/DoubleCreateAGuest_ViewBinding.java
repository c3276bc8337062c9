/*
 * Fills the fragment's three list views and loading layout from the inflated view by id, and
 * clears them again on unbind.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.weight.MyListView;

public class DoubleCreateAGuest_ViewBinding implements Unbinder {
    private DoubleCreateAGuest fragment;
    @UiThread
    public DoubleCreateAGuest_ViewBinding(DoubleCreateAGuest fragment, View source) {
        this.fragment =fragment;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name shows up in that error.
        fragment.listViewOne = Utils.findRequiredViewAsType(source, R.id.listViewOne, "field 'listViewOne'", MyListView.class);
        fragment.listViewTwo = Utils.findRequiredViewAsType(source, R.id.listViewTwo, "field 'listViewTwo'", MyListView.class);
        fragment.listViewThree = Utils.findRequiredViewAsType(source, R.id.listViewThree, "field 'listViewThree'", MyListView.class);
        fragment.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty,"field 'loadingLayout'", LoadingLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DoubleCreateAGuest target = fragment;
        // A second unbind throws, because the first one has already dropped the fragment
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        // Nulling the fields lets the fragment outlive its views without holding on to them.
        target.listViewOne = null;
        target.listViewTwo = null;
        target.listViewThree = null;
        target.loadingLayout = null;

    }
}
