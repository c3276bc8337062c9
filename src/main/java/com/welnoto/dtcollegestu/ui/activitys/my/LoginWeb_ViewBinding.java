/*
 * Assigns LoginWeb's four annotated view fields by looking up their ids in the source view, and
 * clears them again in unbind. The target reference is kept until unbind runs, and a null target
 * marks the binding as already cleared.
 */
package com.welnoto.dtcollegestu.ui.activitys.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class LoginWeb_ViewBinding implements Unbinder {
  private LoginWeb target;

  @UiThread
  public LoginWeb_ViewBinding(LoginWeb target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or its view is not the given class; the
    // quoted field name identifies which binding failed.
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.cancleText = Utils.findRequiredViewAsType(source, R.id.cancleText, "field 'cancleText'", TextView.class);
    target.loginWebBtn = Utils.findRequiredViewAsType(source, R.id.loginWebBtn, "field 'loginWebBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWeb target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRelative = null;
    target.leftImage = null;
    target.cancleText = null;
    target.loginWebBtn = null;
  }
}
