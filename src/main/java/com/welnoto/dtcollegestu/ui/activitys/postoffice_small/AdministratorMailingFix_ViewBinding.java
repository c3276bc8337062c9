/*
 * Binds the @BindView fields of AdministratorMailingFix to views found under a given root, by id
 * and expected type. The constructor fills all thirteen fields. unbind nulls them all and drops
 * the activity reference, and it can run only once, because the cleared reference makes a second
 * call throw.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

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

public class AdministratorMailingFix_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings as cleared.
   */
  private AdministratorMailingFix target;

  @UiThread
  public AdministratorMailingFix_ViewBinding(AdministratorMailingFix target, View source) {
    this.target = target;

    // Each lookup uses the id from the field's @BindView. findRequiredViewAsType fails when the id
    // is missing from the root or the view has another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.rightRelative = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'rightText'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.editTextOrderNo, "field 'orderNo'", EditText.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.textCompany, "field 'company'", TextView.class);
    target.sanjiao = Utils.findRequiredViewAsType(source, R.id.sanjiao, "field 'sanjiao'", ImageView.class);
    target.sendName = Utils.findRequiredViewAsType(source, R.id.sendPeopleName, "field 'sendName'", EditText.class);
    target.sendPhone = Utils.findRequiredViewAsType(source, R.id.sendPeoplePhone, "field 'sendPhone'", EditText.class);
    target.receiveName = Utils.findRequiredViewAsType(source, R.id.receivePeople, "field 'receiveName'", EditText.class);
    target.receivePhone = Utils.findRequiredViewAsType(source, R.id.receivePhone, "field 'receivePhone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.receiveAddress, "field 'address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministratorMailingFix target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.titleName = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.rightRelative = null;
    target.rightText = null;
    target.orderNo = null;
    target.company = null;
    target.sanjiao = null;
    target.sendName = null;
    target.sendPhone = null;
    target.receiveName = null;
    target.receivePhone = null;
    target.address = null;
  }
}
