/*
 * Connects the activity's loadingLayout field to the view with id loadingEmpty inside a given
 * source view, and lets that connection be released one time through unbind.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class CommunityManagement_ViewBinding implements Unbinder {

    /**
     * findRequiredViewAsType throws when the source view has no view with that id or when that
     * view is not a LoadingLayout, so construction fails instead of leaving the field null.
     */
    @UiThread
    public CommunityManagement_ViewBinding(CommunityManagement target, View source) {
        this.target = target;

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the stored target before clearing the field means a second unbind call throws
        // instead of running again.
        CommunityManagement target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
    }

    /**
     * Null once unbind has run; the check in unbind depends on this.
     */
    private CommunityManagement target;
}
