/*
 * Connects SecondFragment's five header views to its fields and releases them again. The
 * constructor throws if any id is missing from the source view or has another view type. unbind
 * nulls the same fields and clears target, so calling it twice throws IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  @UiThread
  public SecondFragment_ViewBinding(SecondFragment target, View source) {
    this.target = target;

    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.schoolLogoImage = Utils.findRequiredViewAsType(source, R.id.schoolLogo, "field 'schoolLogoImage'", ImageView.class);
    // Only these five views are bound here; the popup entries are looked up from the popup itself
    // in SecondFragment.initData.
    target.addImage = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'addImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBg = null;
    target.titleName = null;
    target.leftImage = null;
    target.schoolLogoImage = null;
    target.addImage = null;
  }
}
