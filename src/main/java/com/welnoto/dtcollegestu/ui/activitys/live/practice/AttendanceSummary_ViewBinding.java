/*
 * Connects AttendanceSummary's annotated fields to the views in its inflated layout and later
 * releases them. The constructor looks up each id in source and assigns the result directly into
 * the target's package-visible fields, so the field names and types here must match those in
 * AttendanceSummary. unbind reverses this by nulling every field. The target reference also serves
 * as a flag showing that the bindings have not yet been cleared.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class AttendanceSummary_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private AttendanceSummary target;

  /**
   * source must already contain the layout, for example after setContentView.
   * findRequiredViewAsType throws if an id is missing or the view is not of the requested class,
   * and uses the quoted field name in its error message.
   */
  @UiThread
  public AttendanceSummary_ViewBinding(AttendanceSummary target, View source) {
    this.target = target;

    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    // Fields declared as plain View are looked up with findRequiredView, which needs no cast to a
    // subclass.
    target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
    target.zaoTuiLinearLayout = Utils.findRequiredViewAsType(source, R.id.zaotuiLinearLayout, "field 'zaoTuiLinearLayout'", LinearLayout.class);
    target.chidaoLinearLayout = Utils.findRequiredViewAsType(source, R.id.chidao_linearLayout, "field 'chidaoLinearLayout'", LinearLayout.class);
    target.noSignIn = Utils.findRequiredViewAsType(source, R.id.noSignInLinearLayout, "field 'noSignIn'", LinearLayout.class);
    target.noSignOffLinearLayout = Utils.findRequiredViewAsType(source, R.id.no_signoff_linearLayout, "field 'noSignOffLinearLayout'", LinearLayout.class);
    target.fanweiwaiLinearLayout = Utils.findRequiredViewAsType(source, R.id.fanweiwai_linearLayout, "field 'fanweiwaiLinearLayout'", LinearLayout.class);
    target.lineOne = Utils.findRequiredView(source, R.id.lineOne, "field 'lineOne'");
    target.lineTwo = Utils.findRequiredView(source, R.id.lineTwo, "field 'lineTwo'");
    target.lineThree = Utils.findRequiredView(source, R.id.lineThree, "field 'lineThree'");
    target.lineFour = Utils.findRequiredView(source, R.id.lineFour, "field 'lineFour'");
    target.lineFive = Utils.findRequiredView(source, R.id.lineFive, "field 'lineFive'");
    target.zaotuiText = Utils.findRequiredViewAsType(source, R.id.zaotui_textview, "field 'zaotuiText'", TextView.class);
    target.chidaoText = Utils.findRequiredViewAsType(source, R.id.chidao_textview, "field 'chidaoText'", TextView.class);
    target.noSignUpText = Utils.findRequiredViewAsType(source, R.id.no_sign_up_textview, "field 'noSignUpText'", TextView.class);
    target.noSignOffText = Utils.findRequiredViewAsType(source, R.id.no_sign_off_textview, "field 'noSignOffText'", TextView.class);
    target.fanweiwaiText = Utils.findRequiredViewAsType(source, R.id.fanweiwai_textview, "field 'fanweiwaiText'", TextView.class);
    target.flagBtn = Utils.findRequiredViewAsType(source, R.id.flagBtn, "field 'flagBtn'", Button.class);
    target.jiabanText = Utils.findRequiredViewAsType(source, R.id.jiaban_textview, "field 'jiabanText'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
  }

  /**
   * Calling unbind twice throws IllegalStateException; the target is cleared before its fields, so
   * this instance is marked as spent first.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttendanceSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds the view tree after unbinding;
    // these fields must not be used afterwards.
    target.headerBg = null;
    target.titleName = null;
    target.leftRelative = null;
    target.headerLine = null;
    target.zaoTuiLinearLayout = null;
    target.chidaoLinearLayout = null;
    target.noSignIn = null;
    target.noSignOffLinearLayout = null;
    target.fanweiwaiLinearLayout = null;
    target.lineOne = null;
    target.lineTwo = null;
    target.lineThree = null;
    target.lineFour = null;
    target.lineFive = null;
    target.zaotuiText = null;
    target.chidaoText = null;
    target.noSignUpText = null;
    target.noSignOffText = null;
    target.fanweiwaiText = null;
    target.flagBtn = null;
    target.jiabanText = null;
    target.day = null;
    target.year = null;
    target.month = null;
  }
}
