/*
 * Binds the screen's one annotated view: the constructor looks up R.id.loadingEmpty in the source
 * view and assigns it to target.loadingLayout as a LoadingLayout, failing if the view is missing.
 * unbind clears that field and the target reference, and throws if called again.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class ReleaseGoods_ViewBinding implements Unbinder {
    private ReleaseGoods target;
    @UiThread
    public ReleaseGoods_ViewBinding(ReleaseGoods target, View source) {
        this.target = target;

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        ReleaseGoods target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;

    }
}
