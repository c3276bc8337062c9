/*
 * Connects RankingPersonal's view fields to the views of its layout and releases them again. The
 * constructor looks up each id in the source view and stores the view in the matching field;
 * Utils.findRequiredViewAsType throws if a view is missing or has another type. unbind sets the
 * same fields to null and clears target, so a second call throws IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.weight.CircleImageView;

public class RankingPersonal_ViewBinding implements Unbinder {
  private RankingPersonal target;

  @UiThread
  public RankingPersonal_ViewBinding(RankingPersonal target, View source) {
    // target is kept only so that unbind can reach the fields later.
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
    target.studentHeadImage = Utils.findRequiredViewAsType(source, R.id.studentHeadImage, "field 'studentHeadImage'", CircleImageView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
    target.jinbiText = Utils.findRequiredViewAsType(source, R.id.jinbiText, "field 'jinbiText'", TextView.class);
    target.rankingText = Utils.findRequiredViewAsType(source, R.id.rankingText, "field 'rankingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingPersonal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.loadingLayout = null;
    target.studentHeadImage = null;
    target.studentName = null;
    target.jinbiText = null;
    target.rankingText = null;
  }
}
