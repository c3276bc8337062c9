/*
 * Wires AddressListActivityTwo's six annotated fields to views found in the given source view, and
 * clears them again. Each lookup in the constructor fails at once, naming the field, if the id is
 * missing or the view is of the wrong type. unbind can run only once, because it nulls target
 * before clearing the fields.
 */
package com.welnoto.dtcollegestu.ui.activitys.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class AddressListActivityTwo_ViewBinding implements Unbinder {
  private AddressListActivityTwo target;

  @UiThread
  public AddressListActivityTwo_ViewBinding(AddressListActivityTwo target, View source) {
    this.target = target;

    target.joinGroup = Utils.findRequiredViewAsType(source, R.id.join_group, "field 'joinGroup'", RadioButton.class);
    target.myStudent = Utils.findRequiredViewAsType(source, R.id.my_student, "field 'myStudent'", RadioButton.class);
    target.myTeacher = Utils.findRequiredViewAsType(source, R.id.my_teacher, "field 'myTeacher'", RadioButton.class);
    target.vpMatch = Utils.findRequiredViewAsType(source, R.id.vp_match, "field 'vpMatch'", ViewPager.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.setting, "field 'relativeLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivityTwo target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared. No listeners are registered here, so none need removing.
    target.joinGroup = null;
    target.myStudent = null;
    target.myTeacher = null;
    target.vpMatch = null;
    target.relativeLayout = null;
    target.imageView = null;
  }
}
