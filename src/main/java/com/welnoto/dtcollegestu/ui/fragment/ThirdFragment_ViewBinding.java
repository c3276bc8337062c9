/*
 * Connects the views of ThirdFragment's layout to its fields and later releases them. The
 * constructor looks up each id in the given root view and stores the result, cast to the field's
 * type, on the target. unbind nulls those same fields and works once per binding, since the target
 * reference is cleared first and a second call throws IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class ThirdFragment_ViewBinding implements Unbinder {
  /**
   * Kept only from construction until unbind; null afterwards marks the binding as released.
   */
  private ThirdFragment target;

  @UiThread
  public ThirdFragment_ViewBinding(ThirdFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or has another view type, so a layout
    // without any of these nine views stops binding here.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.schoolImage = Utils.findRequiredViewAsType(source, R.id.schoolLogo, "field 'schoolImage'", ImageView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more, "field 'moreImage'", ImageView.class);
    target.netView = Utils.findRequiredViewAsType(source, R.id.netView, "field 'netView'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind hits the check above.
    this.target = null;

    target.headerBg = null;
    target.schoolImage = null;
    target.moreImage = null;
    target.netView = null;
    target.titleName = null;
    target.leftImage = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.loadingLayout = null;
  }
}
