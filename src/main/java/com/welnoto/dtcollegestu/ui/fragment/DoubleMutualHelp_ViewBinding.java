/*
 * Binds DoubleMutualHelp's three @BindView fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails when the id is
 * absent or the view has another type, rather than leaving the field null.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class DoubleMutualHelp_ViewBinding implements Unbinder {
  private DoubleMutualHelp target;

  @UiThread
  public DoubleMutualHelp_ViewBinding(DoubleMutualHelp target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleMutualHelp target = this.target;
    // unbind works only once: target is set to null first, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
  }
}
