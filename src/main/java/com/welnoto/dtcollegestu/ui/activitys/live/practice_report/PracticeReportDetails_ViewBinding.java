/*
 * Fills the four header view fields of a PracticeReportDetails from a source view tree, then
 * clears them on unbind. unbind may run only once per binding.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class PracticeReportDetails_ViewBinding implements Unbinder {
  private PracticeReportDetails target;

  @UiThread
  public PracticeReportDetails_ViewBinding(PracticeReportDetails target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source tree or has another view
    // class, so the layout must contain all four ids.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeReportDetails target = this.target;
    // A second unbind throws, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.headerBg = null;
  }
}
