/*
 * Binds the two tab radio buttons and the ViewPager of MatchListActivity to views found by id in
 * the source view through ButterKnife. unbind nulls all three fields and clears the target.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class MatchListActivity_ViewBinding implements Unbinder {
  private MatchListActivity target;

  @UiThread
  public MatchListActivity_ViewBinding(MatchListActivity target, View source) {
    this.target = target;

    // Lookup fails if the id is missing from source or if the view is not a RadioButton.
    target.rbAllMatch = Utils.findRequiredViewAsType(source, R.id.rb_all_match, "field 'rbAllMatch'", RadioButton.class);
    target.rbAppliedMatch = Utils.findRequiredViewAsType(source, R.id.rb_applied_match, "field 'rbAppliedMatch'", RadioButton.class);
    target.vpMatch = Utils.findRequiredViewAsType(source, R.id.vp_match, "field 'vpMatch'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListActivity target = this.target;
    // A second unbind finds target already null and throws, so release happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAllMatch = null;
    target.rbAppliedMatch = null;
    target.vpMatch = null;
  }
}
