/*
 * Fills CreateCommunity's loadingLayout with the required LoadingLayout whose id is loadingEmpty
 * in the source view, throwing if it is missing, and clears that field again on unbind.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class CreateCommunity_ViewBinding implements Unbinder {
  private CreateCommunity target;

  @UiThread
  public CreateCommunity_ViewBinding(CreateCommunity target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field \'loadingLayout\'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCommunity target = this.target;
    // Unbinding works once: target is nulled after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
  }
}
