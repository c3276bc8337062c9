/*
 * Binds ReviewCriteria.loadingLayout to the loadingEmpty view when constructed, and clears it on
 * unbind.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class ReviewCriteria_ViewBinding implements Unbinder {
  private ReviewCriteria target;

  @UiThread
  public ReviewCriteria_ViewBinding(ReviewCriteria target, View source) {
    this.target = target;

    // Fails immediately if loadingEmpty is absent or is not a LoadingLayout. The text names the
    // field in the error.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewCriteria target = this.target;
    // unbind nulls target the first time, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
  }
}
