/*
 * Assigns FinancingMore's six annotated view fields from a layout and clears them again later. The
 * constructor resolves each id in source with a type check and stores the view on the target.
 * unbind nulls the same six fields and forgets the target, and a second unbind call throws.
 */
package com.welnoto.dtcollegestu.ui.activitys.financing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class FinancingMore_ViewBinding implements Unbinder {
  private FinancingMore target;

  @UiThread
  public FinancingMore_ViewBinding(FinancingMore target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from
    // source or its view has another type; for example, rv_list must be a RecyclerView.
    target.backImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'backImage'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.textViewSearch = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'textViewSearch'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    FinancingMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views once unbinding is done.
    target.backImage = null;
    target.editText = null;
    target.textViewSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.loadingLayout = null;
  }
}
