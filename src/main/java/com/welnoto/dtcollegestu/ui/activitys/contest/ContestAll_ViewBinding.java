/*
 * Attaches the view with id loadingEmpty from the given root view to the activity's loadingLayout
 * field, and detaches it on unbind. unbind drops the activity reference first, so a second call
 * throws IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class ContestAll_ViewBinding implements Unbinder {
  private ContestAll target;

  @UiThread
  public ContestAll_ViewBinding(ContestAll target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestAll target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
  }
}
