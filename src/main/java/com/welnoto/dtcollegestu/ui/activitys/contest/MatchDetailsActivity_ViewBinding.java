/*
 * Connects MatchDetailsActivity's @BindView fields to views in the layout and releases them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each id inside the given
 * source view and casts the view to the field's type. unbind nulls the same eleven fields and
 * drops the target reference, so it can succeed only once per binding.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.weight.StretchyTextView;

public class MatchDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled. unbind sets it to null, which marks this binding as
   * cleared.
   */
  private MatchDetailsActivity target;

  @UiThread
  public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or if the view is not of the
    // given class. The quoted field name is used in that error message.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvMatchPurpose = Utils.findRequiredViewAsType(source, R.id.tv_match_purpose, "field 'tvMatchPurpose'", StretchyTextView.class);
    target.tvMatchHatch = Utils.findRequiredViewAsType(source, R.id.tv_match_hatch, "field 'tvMatchHatch'", StretchyTextView.class);
    target.tvMatchContact = Utils.findRequiredViewAsType(source, R.id.tv_match_contact, "field 'tvMatchContact'", StretchyTextView.class);
    target.tvMatchPrice = Utils.findRequiredViewAsType(source, R.id.tv_match_price, "field 'tvMatchPrice'", StretchyTextView.class);
    target.tvMatchStandard = Utils.findRequiredViewAsType(source, R.id.tv_match_standard, "field 'tvMatchStandard'", StretchyTextView.class);
    target.tvMatchFlow = Utils.findRequiredViewAsType(source, R.id.tv_match_flow, "field 'tvMatchFlow'", StretchyTextView.class);
    target.tvMatchKnow = Utils.findRequiredViewAsType(source, R.id.tv_match_know, "field 'tvMatchKnow'", StretchyTextView.class);
    target.tvMatchOrganization = Utils.findRequiredViewAsType(source, R.id.tv_match_organization, "field 'tvMatchOrganization'", StretchyTextView.class);
    target.svMatchDetail = Utils.findRequiredViewAsType(source, R.id.sv_match_detail, "field 'svMatchDetail'", ScrollView.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object stops referring to the activity.
    this.target = null;

    // After these assignments the activity's view fields read null; code that uses them past this
    // point sees null, not the old views.
    target.ivBanner = null;
    target.tvMatchPurpose = null;
    target.tvMatchHatch = null;
    target.tvMatchContact = null;
    target.tvMatchPrice = null;
    target.tvMatchStandard = null;
    target.tvMatchFlow = null;
    target.tvMatchKnow = null;
    target.tvMatchOrganization = null;
    target.svMatchDetail = null;
    target.btnSignIn = null;
  }
}
