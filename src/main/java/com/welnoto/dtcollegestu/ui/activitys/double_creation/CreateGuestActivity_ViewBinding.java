/*
 * Finds the required titlename TextView in the source view and stores it in the activity's
 * titleName field. unbind clears that field and nulls target, so a second unbind call throws
 * IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class CreateGuestActivity_ViewBinding implements Unbinder {
  private CreateGuestActivity target;

  @UiThread
  public CreateGuestActivity_ViewBinding(CreateGuestActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGuestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
  }
}
