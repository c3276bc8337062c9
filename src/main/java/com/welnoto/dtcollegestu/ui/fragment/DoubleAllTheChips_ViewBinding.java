/*
 * Butter Knife binder that sets the fragment's LoadingLayout field from the layout and clears it
 * on unbind.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class DoubleAllTheChips_ViewBinding implements Unbinder {
  private DoubleAllTheChips target;

  @UiThread
  public DoubleAllTheChips_ViewBinding(DoubleAllTheChips target, View source) {
    this.target = target;

    // Throws if the loadingEmpty view is missing or is not a LoadingLayout.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleAllTheChips target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
  }
}
