/*
 * Connects ConversationActivity's header fields and click handlers to views under a given root
 * view, and later clears them again. The constructor looks up each required id in source, casts it
 * to the field's type and stores it in the activity. The two header areas also get click listeners
 * that call onClickLeft and onClickRight. Both views and the target are kept so unbind can detach
 * the listeners and null the activity's fields, and unbind may run only once.
 */
package com.welnoto.dtcollegestu.rongcloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ConversationActivity target;

  /**
   * Held only so unbind can remove the click listener attached to it.
   */
  private View headLeftView;

  private View headRightView;

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field and method, if the id is absent, so the layout
    // must contain head_left.
    view = Utils.findRequiredView(source, R.id.head_left, "field 'leftRelative' and method 'onClickLeft'");
    target.leftRelative = Utils.castView(view, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    headLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClickLeft.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right, "field 'rightRelative' and method 'onClickRight'");
    target.rightRelative = Utils.castView(view, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.head_right_image, "field 'rightImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRelative = null;
    target.leftImage = null;
    target.headName = null;
    target.rightRelative = null;
    target.rightImage = null;

    // Listeners are detached so the header views no longer refer back to the activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
  }
}
