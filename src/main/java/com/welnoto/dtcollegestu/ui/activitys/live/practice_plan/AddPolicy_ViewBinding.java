/*
 * Connects the @BindView fields of AddPolicy to the views of a given layout and releases them
 * later. The constructor looks up each id in source and casts the view to its field's type. unbind
 * clears every field and the held target, and a second call to unbind throws
 * IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_plan;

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

public class AddPolicy_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null after that.
   */
  private AddPolicy target;

  @UiThread
  public AddPolicy_ViewBinding(AddPolicy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type, so the layout must contain all ten views.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.rightRelative = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'rightText'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.policyName = Utils.findRequiredViewAsType(source, R.id.policy_name, "field 'policyName'", EditText.class);
    target.policyNumber = Utils.findRequiredViewAsType(source, R.id.policy_number, "field 'policyNumber'", EditText.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.addImage, "field 'addImage'", ImageView.class);
    target.scanImage = Utils.findRequiredViewAsType(source, R.id.scanImage, "field 'scanImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at the check above.
    this.target = null;

    target.headerBg = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.rightRelative = null;
    target.rightText = null;
    target.titleName = null;
    target.policyName = null;
    target.policyNumber = null;
    target.addImage = null;
    target.scanImage = null;
  }
}
