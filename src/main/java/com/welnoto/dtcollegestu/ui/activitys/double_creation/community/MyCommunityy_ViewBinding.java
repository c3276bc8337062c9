/*
 * Binds the loadingLayout field of MyCommunityy to the view with id loadingEmpty, and clears it
 * again on unbind.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class MyCommunityy_ViewBinding implements Unbinder {
  private MyCommunityy target;

  @UiThread
  public MyCommunityy_ViewBinding(MyCommunityy target, View source) {
    this.target = target;

    // Throws if the layout lacks a loadingEmpty view of type LoadingLayout.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommunityy target = this.target;
    // A second unbind call fails because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
  }
}
