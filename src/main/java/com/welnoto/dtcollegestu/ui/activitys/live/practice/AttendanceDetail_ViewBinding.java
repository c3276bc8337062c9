/*
 * Binds AttendanceDetail's annotated view fields. The constructor looks up each id in source and
 * casts the view to its field's type; Utils throws if a required id is missing. unbind clears
 * this.target first and then nulls every field, so a second unbind throws IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class AttendanceDetail_ViewBinding implements Unbinder {
  private AttendanceDetail target;

  @UiThread
  public AttendanceDetail_ViewBinding(AttendanceDetail target, View source) {
    this.target = target;

    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    // headerLine is declared as a plain View, so it is looked up without a type cast.
    target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
    target.goToWorkTime = Utils.findRequiredViewAsType(source, R.id.go_to_work_time, "field 'goToWorkTime'", TextView.class);
    target.offWorkTime = Utils.findRequiredViewAsType(source, R.id.off_work_time, "field 'offWorkTime'", TextView.class);
    target.xingQi = Utils.findRequiredViewAsType(source, R.id.xing_qi, "field 'xingQi'", TextView.class);
    target.riQi = Utils.findRequiredViewAsType(source, R.id.ri_qi, "field 'riQi'", TextView.class);
    target.signUpText = Utils.findRequiredViewAsType(source, R.id.signup_textview, "field 'signUpText'", TextView.class);
    target.signOffText = Utils.findRequiredViewAsType(source, R.id.signoff_textview, "field 'signOffText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceDetail target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so the check works on
    // the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRelative = null;
    target.titleName = null;
    target.headerBg = null;
    target.headerLine = null;
    target.goToWorkTime = null;
    target.offWorkTime = null;
    target.xingQi = null;
    target.riQi = null;
    target.signUpText = null;
    target.signOffText = null;
  }
}
