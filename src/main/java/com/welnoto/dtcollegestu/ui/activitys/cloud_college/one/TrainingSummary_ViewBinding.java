/*
 * Wires a TrainingSummary to its layout. The constructor finds the header title, back icon, back
 * area and pager in the source view by id, checks each against the expected class and stores it in
 * the activity's field, failing with a message naming the field when a view is absent or
 * mismatched. unbind clears the stored target first and then those four fields, so calling it
 * again throws IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.weight.MyViewPager;

public class TrainingSummary_ViewBinding implements Unbinder {
  private TrainingSummary target;

  @UiThread
  public TrainingSummary_ViewBinding(TrainingSummary target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftImage = null;
    target.leftRelative = null;
    target.myViewPager = null;
  }
}
