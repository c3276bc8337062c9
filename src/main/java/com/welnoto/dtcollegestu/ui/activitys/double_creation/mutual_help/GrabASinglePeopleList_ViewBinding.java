/*
 * Butter Knife binding for the activity's two @BindView fields: the constructor looks the swipe
 * layout and the list up in the root view and assigns them, and unbind clears them.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.mutual_help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class GrabASinglePeopleList_ViewBinding implements Unbinder {
  private GrabASinglePeopleList target;

  @UiThread
  public GrabASinglePeopleList_ViewBinding(GrabASinglePeopleList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another view type; the quoted
    // field name goes into that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabASinglePeopleList target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
