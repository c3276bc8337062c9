/*
 * Connects each annotated view field of PracticePlanDetails to its view in the inflated layout and
 * clears those fields again on unbind. The constructor looks up every id in the source view, and
 * the message names the field in the error thrown when a required view is missing. After unbind,
 * the target reference is null, so a second call throws IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice_plan;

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

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

/**
 * 实习计划详情 / 当前实习计划
 */
public class PracticePlanDetails_ViewBinding implements Unbinder {
  private PracticePlanDetails target;

  @UiThread
  public PracticePlanDetails_ViewBinding(PracticePlanDetails target, View source) {
    this.target = target;

    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.rightRelative = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.head_right_image, "field 'rightImage'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.default_vieww, "field 'defaultView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticePlanDetails target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binder no longer holds the
    // activity.
    this.target = null;

    target.headerBg = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.titleName = null;
    target.rightRelative = null;
    target.rightImage = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.loadingLayout = null;
    target.defaultView = null;
  }
}
