/*
 * Butter Knife view binding for MatchReviseInfoActivity: the constructor looks up lv_info,
 * btn_submit and sv_layout in the given view and assigns them to the activity's fields. unbind
 * clears those fields and its own reference, and may be called only once.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.weight.MyRecyclerView;

public class MatchReviseInfoActivity_ViewBinding implements Unbinder {
  private MatchReviseInfoActivity target;

  @UiThread
  public MatchReviseInfoActivity_ViewBinding(MatchReviseInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class; the
    // quoted field name goes into that error.
    target.lvInfo = Utils.findRequiredViewAsType(source, R.id.lv_info, "field 'lvInfo'", MyRecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.svLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'svLayout'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchReviseInfoActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding keeps nothing
    // of the activity.
    this.target = null;

    target.lvInfo = null;
    target.btnSubmit = null;
    target.svLayout = null;
  }
}
