/*
 * Connects each view field of WriteReason to its view, found by id in the given source view, and
 * clears those fields again on unbind. The constructor looks up the six views with
 * findRequiredViewAsType, which fails when a view is absent or has the wrong class and names the
 * field in its message. unbind works once per binding, because it drops the target reference
 * before it nulls the fields.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class WriteReason_ViewBinding implements Unbinder {
  private WriteReason target;

  @UiThread
  public WriteReason_ViewBinding(WriteReason target, View source) {
    this.target = target;

    // Each lookup writes straight into the activity's package-visible field, so these field names
    // and types must match the ones declared in WriteReason.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.rightRelative = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'rightText'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteReason target = this.target;
    // A second unbind call lands here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBg = null;
    target.titleName = null;
    target.leftRelative = null;
    target.rightRelative = null;
    target.rightText = null;
    target.editText = null;
  }
}
