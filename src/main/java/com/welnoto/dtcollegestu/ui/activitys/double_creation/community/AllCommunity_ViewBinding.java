/*
 * Copies the swipe-refresh layout, the list and the loading layout under a source view into the
 * matching fields of an AllCommunity, and sets those fields back to null on unbind. The
 * constructor sets the target that unbind later clears, so unbind works once per binding.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class AllCommunity_ViewBinding implements Unbinder {
  private AllCommunity target;

  @UiThread
  public AllCommunity_ViewBinding(AllCommunity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommunity target = this.target;
    // A second unbind finds the target already null and throws, so the fields are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
  }
}
