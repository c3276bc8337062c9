/*
 * Connects Login's @BindView fields to views found under a given root view, and later clears them.
 * The constructor looks up each id and casts it to the field's type, failing at once if a view is
 * missing or of another type. unbind nulls every field and may be called only once.
 */
package com.welnoto.dtcollegestu.ui.activitys.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  @UiThread
  public Login_ViewBinding(Login target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.studentLinear = Utils.findRequiredViewAsType(source, R.id.studentLinear, "field 'studentLinear'", LinearLayout.class);
    target.studentText = Utils.findRequiredViewAsType(source, R.id.studentText, "field 'studentText'", TextView.class);
    // The two line views are plain View fields, so they are looked up without a type cast.
    target.studentLine = Utils.findRequiredView(source, R.id.studentLine, "field 'studentLine'");
    target.parentLinear = Utils.findRequiredViewAsType(source, R.id.parentLinear, "field 'parentLinear'", LinearLayout.class);
    target.parentText = Utils.findRequiredViewAsType(source, R.id.parentText, "field 'parentText'", TextView.class);
    target.parentLine = Utils.findRequiredView(source, R.id.parentLine, "field 'parentLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Login target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.studentLinear = null;
    target.studentText = null;
    target.studentLine = null;
    target.parentLinear = null;
    target.parentText = null;
    target.parentLine = null;
  }
}
