/*
 * Binds the PracticeChangeRequest screen's header views and reason input from a given root view
 * into its fields, and nulls them again on unbind, which may be called only once per binding.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class PracticeChangeRequest_ViewBinding implements Unbinder {
  private PracticeChangeRequest target;

  @UiThread
  public PracticeChangeRequest_ViewBinding(PracticeChangeRequest target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a layout lacking any of these seven views cannot be bound.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.rightRelative = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'rightText'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeChangeRequest target = this.target;
    // A second unbind throws because the first one nulled target; target is cleared before the
    // fields so that this check holds from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBg = null;
    target.titleName = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.rightRelative = null;
    target.rightText = null;
    target.reason = null;
  }
}
