/*
 * Connects PostOfficeAdministratorMailing's list, swipe layout and LoadingLayout fields to views
 * looked up by id in the given layout view, and clears them on unbind. Each lookup fails if the id
 * is absent or the view is not of the expected class, and the quoted field name is used in that
 * error.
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

public class PostOfficeAdministratorMailing_ViewBinding implements Unbinder {
  private PostOfficeAdministratorMailing target;

  @UiThread
  public PostOfficeAdministratorMailing_ViewBinding(PostOfficeAdministratorMailing target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostOfficeAdministratorMailing target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.loadingLayout = null;
  }
}
