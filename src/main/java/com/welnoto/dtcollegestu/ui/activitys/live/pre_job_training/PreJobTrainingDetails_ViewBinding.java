/*
 * Fills ten view fields of a PreJobTrainingDetails from a source view tree: six header views and
 * the four text views for title, type, duration and content. It clears them again on unbind.
 * Construction needs every id to be present in the layout with the expected view class.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.pre_job_training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class PreJobTrainingDetails_ViewBinding implements Unbinder {
  private PreJobTrainingDetails target;

  @UiThread
  public PreJobTrainingDetails_ViewBinding(PreJobTrainingDetails target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this required lookup throw during
    // construction instead of leaving the field null.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    // head_right is looked up like the others, so it must stay in the layout for binding to
    // succeed.
    target.rightRelative = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'rightText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreJobTrainingDetails target = this.target;
    // Unbinding can happen once. target is nulled on the next line, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old tree.
    target.headerBg = null;
    target.titleName = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.rightRelative = null;
    target.rightText = null;
    target.title = null;
    target.type = null;
    target.time = null;
    target.content = null;
  }
}
