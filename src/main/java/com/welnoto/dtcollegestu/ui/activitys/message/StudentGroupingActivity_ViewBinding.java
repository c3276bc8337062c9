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
  public StudentGroupingActivity_ViewBinding(StudentGroupingActivity paramStudentGroupingActivity, View paramView)
  {
    this.target = paramStudentGroupingActivity;
    paramStudentGroupingActivity.lvGroup = Utils.findRequiredViewAsType(paramView, R.id.lv_group, "field 'lvGroup'", MyRecyclerView.class);
    paramStudentGroupingActivity.srlRefresh = Utils.findRequiredViewAsType(paramView, R.id.srl_refresh, "field 'srlRefresh'", MySwipeRefreshLayout.class);
    paramStudentGroupingActivity.loadingLayout = Utils.findRequiredViewAsType(paramView, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    StudentGroupingActivity localStudentGroupingActivity = this.target;
    if (localStudentGroupingActivity == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localStudentGroupingActivity.lvGroup = null;
    localStudentGroupingActivity.srlRefresh = null;
    localStudentGroupingActivity.loadingLayout = null;
  }
}
