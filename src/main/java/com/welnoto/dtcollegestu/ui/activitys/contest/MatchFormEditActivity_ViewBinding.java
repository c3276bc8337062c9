/*
 * Binds etContent and tvNext of MatchFormEditActivity to views found by id in the source view
 * through ButterKnife, and nulls them in unbind.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class MatchFormEditActivity_ViewBinding implements Unbinder {
  private MatchFormEditActivity target;

  @UiThread
  public MatchFormEditActivity_ViewBinding(MatchFormEditActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFormEditActivity target = this.target;
    // The first call clears target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvNext = null;
  }
}
