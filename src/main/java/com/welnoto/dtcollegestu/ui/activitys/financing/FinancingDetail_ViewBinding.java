/*
 * Connects FinancingDetail's annotated view fields to the views in a given layout and clears them
 * again later. The constructor looks up each of the eight ids in source, checks the view's type
 * and writes the view into the matching field of target. unbind forgets the target and sets those
 * same fields back to null. The cover-flow list is not handled here, because FinancingDetail finds
 * it itself.
 */
package com.welnoto.dtcollegestu.ui.activitys.financing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class FinancingDetail_ViewBinding implements Unbinder {
  private FinancingDetail target;

  @UiThread
  public FinancingDetail_ViewBinding(FinancingDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from source or its view is not of the requested type, so a layout without head_name
    // fails right here, at binding time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.companyLogo, "field 'companyLogo'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.companyBoss = Utils.findRequiredViewAsType(source, R.id.companyBoss, "field 'companyBoss'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.companyIntroduction = Utils.findRequiredViewAsType(source, R.id.companyIntroduction, "field 'companyIntroduction'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    FinancingDetail target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than null the
    // fields of an activity that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.companyLogo = null;
    target.companyName = null;
    target.companyBoss = null;
    target.companyAddress = null;
    target.companyIntroduction = null;
  }
}
