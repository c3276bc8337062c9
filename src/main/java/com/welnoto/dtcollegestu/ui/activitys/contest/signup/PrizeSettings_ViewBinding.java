/*
 * Injects the LoadingLayout with id loadingEmpty into PrizeSettings.loadingLayout when
 * constructed, and clears it on unbind.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class PrizeSettings_ViewBinding implements Unbinder {
  private PrizeSettings target;

  @UiThread
  public PrizeSettings_ViewBinding(PrizeSettings target, View source) {
    this.target = target;

    // Fails at once if the view has no loadingEmpty child or that child is not a LoadingLayout.
    // The quoted text names the field in the error.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeSettings target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
  }
}
