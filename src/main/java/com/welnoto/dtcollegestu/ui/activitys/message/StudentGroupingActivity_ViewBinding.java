/*
 * Binds three views of a StudentGroupingActivity layout onto its fields and later clears them, in
 * ButterKnife's Unbinder pattern. The constructor fills the fields from source, and unbind nulls
 * them along with the held target.
 */
package com.welnoto.dtcollegestu.ui.activitys.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.weight.MyRecyclerView;
import com.welnoto.dtcollegestu.weight.MySwipeRefreshLayout;

public class StudentGroupingActivity_ViewBinding implements Unbinder
{
  private StudentGroupingActivity target;

  @UiThread
  public StudentGroupingActivity_ViewBinding(StudentGroupingActivity target, View source)
  {
    this.target = target;
    // Each lookup throws, naming the quoted field, if source has no view with that id or the view
    // is not of the given class, so a layout mismatch shows up at bind time.
    target.lvGroup = Utils.findRequiredViewAsType(source, R.id.lv_group, "field 'lvGroup'", MyRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", MySwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    StudentGroupingActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lvGroup = null;
    target.srlRefresh = null;
    target.loadingLayout = null;
  }
}
