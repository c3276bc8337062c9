/*
 * Connects NoSignIn's five annotated view fields to views found by id in the given source view,
 * and sets them back to null on unbind. The constructor fails immediately through
 * findRequiredViewAsType if an id is missing or of the wrong type. unbind works once, and any
 * further call throws IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class NoSignIn_ViewBinding implements Unbinder {
  private NoSignIn target;

  @UiThread
  public NoSignIn_ViewBinding(NoSignIn target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the view cannot be found or cast.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields are nulled makes a repeated unbind hit the null check
    // and throw.
    NoSignIn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftRelative = null;
    target.headerBg = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
  }
}
