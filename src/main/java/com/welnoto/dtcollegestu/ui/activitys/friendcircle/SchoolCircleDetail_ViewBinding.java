/*
 * ButterKnife binding for SchoolCircleDetail: the constructor finds the RecyclerView and
 * SwipeRefreshLayout in the given view and stores them in the activity's fields, failing if either
 * is absent or of the wrong type, and unbind sets them back to null.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class SchoolCircleDetail_ViewBinding implements Unbinder {
  private SchoolCircleDetail target;

  @UiThread
  public SchoolCircleDetail_ViewBinding(SchoolCircleDetail target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolCircleDetail target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
