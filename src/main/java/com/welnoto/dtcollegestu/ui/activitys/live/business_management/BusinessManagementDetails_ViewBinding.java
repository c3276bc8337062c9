/*
 * Connects the view fields of BusinessManagementDetails to the views in a source layout and
 * releases them again. The constructor looks up each id in source and assigns the view to the
 * matching field after checking its expected type. unbind nulls the target reference and every
 * bound field so the views can be freed. It may run only once.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.business_management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class BusinessManagementDetails_ViewBinding implements Unbinder {
  private BusinessManagementDetails target;

  /**
   * Must run on the UI thread after the activity's layout is set, since every id must be found in
   * source.
   */
  @UiThread
  public BusinessManagementDetails_ViewBinding(BusinessManagementDetails target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class, and the quoted field
    // name appears in the failure message.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.companyLogo, "field 'companyLogo'", ImageView.class);
    target.companyIntroduce = Utils.findRequiredViewAsType(source, R.id.companyIntroduce, "field 'companyIntroduce'", TextView.class);
    target.companyContact = Utils.findRequiredViewAsType(source, R.id.companyContact, "field 'companyContact'", TextView.class);
    target.cooperationTime = Utils.findRequiredViewAsType(source, R.id.cooperation_time, "field 'cooperationTime'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.radioButtonYes = Utils.findRequiredViewAsType(source, R.id.radioButtonYes, "field 'radioButtonYes'", RadioButton.class);
    target.radioButtonNo = Utils.findRequiredViewAsType(source, R.id.radioButtonNo, "field 'radioButtonNo'", RadioButton.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.companyContactPhone, "field 'contactPhone'", TextView.class);
  }

  /**
   * Marked CallSuper, so an override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessManagementDetails target = this.target;
    // A second call finds target already null and throws, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    // Nulling each field releases its view, and after this the activity must not use them.
    target.headerBg = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.titleName = null;
    target.companyName = null;
    target.companyLogo = null;
    target.companyIntroduce = null;
    target.companyContact = null;
    target.cooperationTime = null;
    target.startTime = null;
    target.endTime = null;
    target.province = null;
    target.city = null;
    target.address = null;
    target.radioButtonYes = null;
    target.radioButtonNo = null;
    target.contactPhone = null;
  }
}
