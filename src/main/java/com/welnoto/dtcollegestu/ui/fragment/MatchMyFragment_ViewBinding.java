/*
 * Connects MatchMyFragment's three view fields to views looked up by id in the given layout view,
 * and clears them on unbind. Each lookup fails if the id is absent or the view is not of the
 * expected class, and the quoted field name is used in that error.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.weight.AutoLoadRecyclerView;
import com.welnoto.dtcollegestu.weight.MySwipeRefreshLayout;

public class MatchMyFragment_ViewBinding implements Unbinder {
  private MatchMyFragment target;

  @UiThread
  public MatchMyFragment_ViewBinding(MatchMyFragment target, View source) {
    this.target = target;

    target.lvMatch = Utils.findRequiredViewAsType(source, R.id.lv_match, "field 'lvMatch'", AutoLoadRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", MySwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchMyFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMatch = null;
    target.srlRefresh = null;
    target.tvNoData = null;
  }
}
