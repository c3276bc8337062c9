/*
 * Binds Administrator's single @BindView field, myViewPager, from the given root. unbind clears it
 * and throws if called a second time.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.weight.MyViewPager;

public class Administrator_ViewBinding implements Unbinder {
  private Administrator target;

  @UiThread
  public Administrator_ViewBinding(Administrator target, View source) {
    this.target = target;

    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Administrator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer refers to the pager through this field.
    target.myViewPager = null;
  }
}
