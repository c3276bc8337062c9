/*
 * Wires ChatGroupMember's six annotated fields to views found in the given source view, and routes
 * clicks on the outGoup and head_left views to onClickOutGroup and onClickLeft. Each required
 * lookup fails at once, naming the field or method, if the id is missing or the type is wrong. The
 * clicked views are kept so that unbind can remove their listeners. unbind can run only once.
 */
package com.welnoto.dtcollegestu.ui.activitys.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class ChatGroupMember_ViewBinding implements Unbinder {
  private ChatGroupMember target;

  /**
   * Kept only so that unbind can remove the click listener from the head_left view.
   */
  private View headLeftView;

  private View outGroupView;

  @UiThread
  public ChatGroupMember_ViewBinding(final ChatGroupMember target, View source) {
    this.target = target;

    View view;
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    // outGoup serves both as a field and as a click target, so it is looked up once and then cast
    // to Button for the field.
    view = Utils.findRequiredView(source, R.id.outGoup, "field 'outGroup' and method 'onClickOutGroup'");
    target.outGroup = Utils.castView(view, R.id.outGoup, "field 'outGroup'", Button.class);
    outGroupView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset, so a quick double tap
    // sends only one leave request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOutGroup();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
    // head_left has no field; it is looked up only to attach the click that finishes the screen.
    view = Utils.findRequiredView(source, R.id.head_left, "method 'onClickLeft'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLeft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupMember target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImage = null;
    target.titleName = null;
    target.outGroup = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;

    // The listeners are removed here because each one holds a reference to target, which would
    // keep the finished activity reachable from those views.
    outGroupView.setOnClickListener(null);
    outGroupView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
