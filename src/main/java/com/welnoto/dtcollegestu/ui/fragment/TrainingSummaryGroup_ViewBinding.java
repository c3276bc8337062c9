/*
 * Attaches the four views of the team summary layout to TrainingSummaryGroup's fields and clears
 * them on unbind. Each lookup throws if its id is missing or has another view type. unbind works
 * once, since the stored target is nulled before the fields and a second call throws
 * IllegalStateException.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class TrainingSummaryGroup_ViewBinding implements Unbinder {
  private TrainingSummaryGroup target;

  @UiThread
  public TrainingSummaryGroup_ViewBinding(TrainingSummaryGroup target, View source) {
    this.target = target;

    target.gruopName = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'gruopName'", TextView.class);
    target.leaderName = Utils.findRequiredViewAsType(source, R.id.leaderName, "field 'leaderName'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingSummaryGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the fields below are nulled so the fragment no longer holds these views.
    this.target = null;

    target.gruopName = null;
    target.leaderName = null;
    target.editText = null;
    target.saveBtn = null;
  }
}
