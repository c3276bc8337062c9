/*
 * Binds ContestPurpose.loadingLayout to the view with id loadingEmpty when constructed and clears
 * it in unbind, holding the target only in between.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

/**
 * 大赛目的
 */

public class ContestPurpose_ViewBinding implements Unbinder
{
    private ContestPurpose target;

    @UiThread
    public ContestPurpose_ViewBinding(ContestPurpose target, View source)
    {
        this.target = target;

        // Throws when the layout has no loadingEmpty view or that view is not a LoadingLayout.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ContestPurpose target = this.target;
        // target is nulled by the first unbind, so calling it twice throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
    }
}
