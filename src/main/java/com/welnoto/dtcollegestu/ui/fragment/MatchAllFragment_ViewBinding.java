/*
 * Binds the three views MatchAllFragment marks with @BindView, the list, the refresh layout and
 * the no-data text, by finding each id in the given root view, and clears those fields again in
 * unbind.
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

public class MatchAllFragment_ViewBinding implements Unbinder {
  private MatchAllFragment target;

  @UiThread
  public MatchAllFragment_ViewBinding(MatchAllFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, naming the
    // field in the message.
    target.lvMatch = Utils.findRequiredViewAsType(source, R.id.lv_match, "field 'lvMatch'", AutoLoadRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", MySwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAllFragment target = this.target;
    // unbind works once: target is cleared first, so a second call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMatch = null;
    target.srlRefresh = null;
    target.tvNoData = null;
  }
}
