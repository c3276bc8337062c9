/*
 * Binds the eight views of PracticeChangeFailReason in the way Butter Knife does. The constructor
 * finds each one by id under the source view and assigns it to the activity's package-private
 * fields. unbind nulls those same fields and drops the target. Binding must happen after the
 * activity's layout is set, and unbind may run only once.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class PracticeChangeFailReason_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private PracticeChangeFailReason target;

  @UiThread
  public PracticeChangeFailReason_ViewBinding(PracticeChangeFailReason target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has the
    // wrong class.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
    target.studentRasonTextView = Utils.findRequiredViewAsType(source, R.id.studentReason, "field 'studentRasonTextView'", TextView.class);
    target.teacherReasonTextView = Utils.findRequiredViewAsType(source, R.id.teacherReason, "field 'teacherReasonTextView'", TextView.class);
    // reasonLinear is bound as a LinearLayout, matching the field type the activity hides and
    // shows.
    target.rasonLinear = Utils.findRequiredViewAsType(source, R.id.reasonLinear, "field 'rasonLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeChangeFailReason target = this.target;
    // Calling unbind twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after its layout is gone.
    target.headerBg = null;
    target.titleName = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.timeTextView = null;
    target.studentRasonTextView = null;
    target.teacherReasonTextView = null;
    target.rasonLinear = null;
  }
}
