/*
 * Connects ImageScan's pager, indicator and root layout fields to the views under a given root
 * when constructed, and clears them and the stored target on unbind.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class ImageScan_ViewBinding implements Unbinder {
  private ImageScan target;

  @UiThread
  public ImageScan_ViewBinding(ImageScan target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.count, "field 'indicator'", TextView.class);
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageScan target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.rootLinear = null;
  }
}
