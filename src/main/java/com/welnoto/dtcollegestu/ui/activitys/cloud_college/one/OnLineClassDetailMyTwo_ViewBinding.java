/*
 * Binds the four @BindView fields of OnLineClassDetailMyTwo by looking up their ids in the source
 * view, failing if a view is missing or has the wrong type. unbind nulls those fields and can run
 * only once per binding.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class OnLineClassDetailMyTwo_ViewBinding implements Unbinder {
  private OnLineClassDetailMyTwo target;

  @UiThread
  public OnLineClassDetailMyTwo_ViewBinding(OnLineClassDetailMyTwo target, View source) {
    this.target = target;

    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineClassDetailMyTwo target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above makes unbind one-shot.
    this.target = null;

    target.headName = null;
    target.leftRelative = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
