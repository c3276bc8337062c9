package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.b;

import com.welnoto.dtcollegestu.R;

/**
 * Binds the thirteen header and form views of AdministratorMailingFix to their ids. Each id must
 * exist in the layout with the type named here.
 */
public class AdministratorMailingFix_ViewBinding implements Unbinder {
  private AdministratorMailingFix target;

  @UiThread
  public AdministratorMailingFix_ViewBinding(AdministratorMailingFix target, View source) {
    this.target = target;

    target.titleName = b.a(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = b.a(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = b.a(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.rightRelative = b.a(source, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
    target.rightText = b.a(source, R.id.head_right_text, "field 'rightText'", TextView.class);
    target.orderNo = b.a(source, R.id.editTextOrderNo, "field 'orderNo'", EditText.class);
    target.company = b.a(source, R.id.textCompany, "field 'company'", TextView.class);
    target.sanjiao = b.a(source, R.id.sanjiao, "field 'sanjiao'", ImageView.class);
    target.sendName = b.a(source, R.id.sendPeopleName, "field 'sendName'", EditText.class);
    target.sendPhone = b.a(source, R.id.sendPeoplePhone, "field 'sendPhone'", EditText.class);
    target.receiveName = b.a(source, R.id.receivePeople, "field 'receiveName'", EditText.class);
    target.receivePhone = b.a(source, R.id.receivePhone, "field 'receivePhone'", EditText.class);
    target.address = b.a(source, R.id.receiveAddress, "field 'address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministratorMailingFix target = this.target;
    // Unbinding is allowed once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so the activity must not touch these views
    // afterwards.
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
