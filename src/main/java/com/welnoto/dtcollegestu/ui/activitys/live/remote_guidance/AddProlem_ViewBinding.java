/*
 * Ties AddProlem's annotated fields to views in an inflated layout, and later lets them go. The
 * constructor finds each id in source, casts the view to the field's type and stores it on target.
 * A missing view, or a view of another type, fails there, and the message names the quoted field.
 * unbind clears the stored target first, so a second call throws. It then nulls every bound field,
 * so the activity keeps no view references.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.remote_guidance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class AddProlem_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the sign that the bindings were already cleared.
   */
  private AddProlem target;

  @UiThread
  public AddProlem_ViewBinding(AddProlem target, View source) {
    this.target = target;

    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'rightText'", TextView.class);
    target.rightRelative = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
    target.problemType = Utils.findRequiredViewAsType(source, R.id.student_problem_type, "field 'problemType'", TextView.class);
    target.problemTypeLinear = Utils.findRequiredViewAsType(source, R.id.problem_type_linear, "field 'problemTypeLinear'", LinearLayout.class);
    target.problemSummary = Utils.findRequiredViewAsType(source, R.id.problem_summary, "field 'problemSummary'", EditText.class);
    target.problemContent = Utils.findRequiredViewAsType(source, R.id.problem_content, "field 'problemContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProlem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBg = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.titleName = null;
    target.rightText = null;
    target.rightRelative = null;
    target.problemType = null;
    target.problemTypeLinear = null;
    target.problemSummary = null;
    target.problemContent = null;
  }
}
