/*
 * Fills the activity's two @BindView fields, the swipe-refresh layout and the RecyclerView, from
 * the inflated view by id, failing when either view is missing or has the wrong type. unbind then
 * sets both fields back to null and drops its reference to the activity.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class OnLineClassAlreadyBuy_ViewBinding implements Unbinder {
  private OnLineClassAlreadyBuy target;

  @UiThread
  public OnLineClassAlreadyBuy_ViewBinding(OnLineClassAlreadyBuy target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.on_line_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.on_line_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineClassAlreadyBuy target = this.target;
    // The target is nulled on the first unbind, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
