/*
 * Binds AttendanceStatistics's six annotated view fields. Each id is looked up in source and cast
 * to its field's type, and a missing id makes Utils throw. unbind clears target and nulls the
 * fields, and throws IllegalStateException if called again.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class AttendanceStatistics_ViewBinding implements Unbinder {
  private AttendanceStatistics target;

  @UiThread
  public AttendanceStatistics_ViewBinding(AttendanceStatistics target, View source) {
    this.target = target;

    target.headBG = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headBG'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceStatistics target = this.target;
    // target is nulled before the fields, so this check makes any second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBG = null;
    target.titleName = null;
    target.leftRelative = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.loadingLayout = null;
  }
}
