/*
 * Connects Talent's four header fields to views found by id under a given root view, and clears
 * them again on unbind. Each lookup is required: a missing id, or a view of the wrong type, throws
 * with the field named in the message. unbind may run only once; a second call throws because
 * target is already null.
 */
package com.welnoto.dtcollegestu.baidupush;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class Talent_ViewBinding implements Unbinder {
  private Talent target;

  @UiThread
  public Talent_ViewBinding(Talent target, View source) {
    this.target = target;

    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.header_line, "field 'line'");
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Talent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBg = null;
    target.line = null;
    target.titleName = null;
    target.leftRelative = null;
  }
}
