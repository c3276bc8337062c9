/*
 * Fills seven view fields of FirstttFragment by id from the inflated view, and sets them back to
 * null on unbind. The types are a TextView, three ImageViews, a RelativeLayout, a RecyclerView and
 * a SwipeRefreshLayout. The quoted field names in each lookup let a failed required lookup report
 * which field had no matching view of the right type.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class FirstttFragment_ViewBinding implements Unbinder {
  private FirstttFragment target;

  @UiThread
  public FirstttFragment_ViewBinding(FirstttFragment target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.schoolLogo = Utils.findRequiredViewAsType(source, R.id.schoolLogo, "field 'schoolLogo'", ImageView.class);
    // The field scanCodee is bound to the id scanCode. The quoted name is the field's own name.
    target.scanCodee = Utils.findRequiredViewAsType(source, R.id.scanCode, "field 'scanCodee'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstttFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw, instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the fragment from referencing the old view hierarchy once
    // it is torn down.
    target.titleName = null;
    target.leftImage = null;
    target.headerBg = null;
    target.schoolLogo = null;
    target.scanCodee = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
