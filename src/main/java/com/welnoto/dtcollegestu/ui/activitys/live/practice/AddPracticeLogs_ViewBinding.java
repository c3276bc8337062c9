/*
 * Generated ButterKnife binding that fills the activity's headerBg from R.id.header_bg and clears
 * it on unbind. The constructor looks the view up in source and fails if it is missing. unbind
 * works once, and a second call throws IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class AddPracticeLogs_ViewBinding implements Unbinder {
  private AddPracticeLogs activity;

  @UiThread
  public AddPracticeLogs_ViewBinding(AddPracticeLogs activity, View source) {
    this.activity = activity;

    activity.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPracticeLogs activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.headerBg = null;
  }
}
