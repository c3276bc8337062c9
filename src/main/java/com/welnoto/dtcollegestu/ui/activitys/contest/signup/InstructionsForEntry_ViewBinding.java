/*
 * Connects InstructionsForEntry.loadingLayout to the view with id loadingEmpty on construction and
 * disconnects it in unbind, keeping the target only between those calls.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class InstructionsForEntry_ViewBinding implements Unbinder
{
    private InstructionsForEntry target;

    @UiThread
    public InstructionsForEntry_ViewBinding(InstructionsForEntry target, View source)
    {
        this.target = target;

        // Throws if no loadingEmpty view exists in source or it is not a LoadingLayout.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        InstructionsForEntry target = this.target;
        // The first unbind nulls target, so any later call throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
    }
}
