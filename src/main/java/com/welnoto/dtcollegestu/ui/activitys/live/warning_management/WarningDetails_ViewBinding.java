/*
 * Binds the six views of WarningDetails. The constructor looks up each id in the source view and
 * assigns the matching field; butterknife's Utils throws if an id is missing or has the wrong
 * type. unbind clears those fields again.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.warning_management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class WarningDetails_ViewBinding implements Unbinder {
  private WarningDetails target;

  @UiThread
  public WarningDetails_ViewBinding(WarningDetails target, View source) {
    this.target = target;

    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.warning_type, "field 'type'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.warning_reason, "field 'reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningDetails target = this.target;
    // A second unbind throws because target is already null. The reference is dropped before the
    // fields are cleared, so this object no longer points at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBg = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.titleName = null;
    target.type = null;
    target.reason = null;
  }
}
