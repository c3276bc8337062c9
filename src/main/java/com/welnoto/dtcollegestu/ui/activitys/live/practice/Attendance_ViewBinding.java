/*
 * Binds Attendance's header, sign-up and sign-off controls and time labels to views in its layout,
 * using the same lookup-then-null pattern as AttendanceSummary_ViewBinding. The field names and
 * types here must stay in step with the fields declared in Attendance.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class Attendance_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; null then marks the binding as already released.
   */
  private Attendance target;

  /**
   * Must run on the UI thread against a source view that already holds the layout; each lookup
   * throws if its id is absent or the view is of the wrong class.
   */
  @UiThread
  public Attendance_ViewBinding(Attendance target, View source) {
    this.target = target;

    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.rightRelative = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'rightText'", TextView.class);
    target.headBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headBg'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    // headerLine is a plain View, so it is found without a cast to a subclass.
    target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
    target.signUpForWord = Utils.findRequiredViewAsType(source, R.id.signup_forwork, "field 'signUpForWord'", Button.class);
    target.signUpText = Utils.findRequiredViewAsType(source, R.id.signup_textview, "field 'signUpText'", TextView.class);
    target.signUpImage = Utils.findRequiredViewAsType(source, R.id.signup_image, "field 'signUpImage'", ImageView.class);
    target.signOffWork = Utils.findRequiredViewAsType(source, R.id.work_sign_off, "field 'signOffWork'", Button.class);
    target.signOffText = Utils.findRequiredViewAsType(source, R.id.signoff_textview, "field 'signOffText'", TextView.class);
    target.signOffImage = Utils.findRequiredViewAsType(source, R.id.sign_off_image, "field 'signOffImage'", ImageView.class);
    target.goToWorkTime = Utils.findRequiredViewAsType(source, R.id.go_to_work_time, "field 'goToWorkTime'", TextView.class);
    target.offWorkTime = Utils.findRequiredViewAsType(source, R.id.off_work_time, "field 'offWorkTime'", TextView.class);
    target.xingQi = Utils.findRequiredViewAsType(source, R.id.xing_qi, "field 'xingQi'", TextView.class);
    target.riQi = Utils.findRequiredViewAsType(source, R.id.ri_qi, "field 'riQi'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    Attendance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so Attendance keeps no view references after unbinding.
    target.leftRelative = null;
    target.leftImage = null;
    target.rightRelative = null;
    target.rightText = null;
    target.headBg = null;
    target.titleName = null;
    target.headerLine = null;
    target.signUpForWord = null;
    target.signUpText = null;
    target.signUpImage = null;
    target.signOffWork = null;
    target.signOffText = null;
    target.signOffImage = null;
    target.goToWorkTime = null;
    target.offWorkTime = null;
    target.xingQi = null;
    target.riQi = null;
  }
}
