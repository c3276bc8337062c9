/*
 * Attaches ContactUs.loadingLayout to the view with id loadingEmpty on construction and detaches
 * it in unbind, keeping the target only between those calls.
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
 * 联系我们
 */

public class ContactUs_ViewBinding implements Unbinder
{
    private ContactUs target;

    @UiThread
    public ContactUs_ViewBinding(ContactUs target, View source)
    {
        this.target = target;

        // Throws if the layout lacks loadingEmpty or that view is not a LoadingLayout.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ContactUs target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
    }
}
