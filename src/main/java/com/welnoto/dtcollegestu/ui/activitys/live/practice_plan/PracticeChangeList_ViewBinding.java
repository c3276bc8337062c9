/*
 * Binds the nine views of PracticeChangeList in the way Butter Knife does: header parts, the
 * LoadingLayout, the SwipeRefreshLayout and the RecyclerView. The constructor finds each by id
 * under the source view and writes it into the activity's package-private fields. unbind nulls
 * them again and drops the target. The activity's layout must contain every id before binding, and
 * unbind may run only once.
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

public class PracticeChangeList_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null here marks the bindings as released.
   */
  private PracticeChangeList target;

  @UiThread
  public PracticeChangeList_ViewBinding(PracticeChangeList target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this throw with the field name in the message, so
    // the layout and the fields must agree.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.rightRelative = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.head_right_image, "field 'rightImage'", ImageView.class);
    // loadingEmpty must be a LoadingLayout from the loading library, since the activity calls its
    // setStatus and reload methods.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeChangeList target = this.target;
    // A repeated unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the list, adapter host and header views
    // after its layout is gone.
    target.headerBg = null;
    target.titleName = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.rightRelative = null;
    target.rightImage = null;
    target.loadingLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
