/*
 * Binds HandleTheJob's three view fields to the views with the matching ids inside a source view.
 * findRequiredViewAsType fails if an id is missing or has the wrong type. unbind sets the same
 * fields back to null.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class HandleTheJob_ViewBinding implements Unbinder {
  private HandleTheJob activity;

  @UiThread
  public HandleTheJob_ViewBinding(HandleTheJob activity, View source) {
    this.activity = activity;

    activity.personalRadio = Utils.findRequiredViewAsType(source, R.id.alreadyExistsRadioBtn1, "field 'personalRadio'", RadioButton.class);
    
    activity.groupRadio = Utils.findRequiredViewAsType(source, R.id.alreadyExistsRadioBtn3, "field 'groupRadio'", RadioButton.class);
    
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.alreadyExistsViewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleTheJob target = this.activity;
    // A second unbind throws, because the first one sets activity to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.personalRadio = null;
    target.groupRadio = null;
    target.viewPager = null;
  }
}
