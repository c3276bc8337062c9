/*
 * Ties ProblemDetails' annotated fields, including the SimpleRatingBar and the commit Button, to
 * views found by id in source, and later releases them. Each lookup casts to the field's declared
 * type. If the view is absent or of another type, the constructor fails, and the message names the
 * field. unbind takes target, nulls the stored reference so a second call throws, then clears each
 * bound field so the activity keeps no view references after unbinding.
 */
package com.welnoto.dtcollegestu.ui.activitys.live.remote_guidance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.welnoto.dtcollegestu.R;

public class ProblemDetails_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check at the start of unbind relies on this to detect a repeated
   * call.
   */
  private ProblemDetails target;

  @UiThread
  public ProblemDetails_ViewBinding(ProblemDetails target, View source) {
    this.target = target;

    // Each lookup stands alone, so their order doesn't matter. Any one failing stops the
    // constructor before the later fields are set.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.prombem = Utils.findRequiredViewAsType(source, R.id.problem, "field 'prombem'", TextView.class);
    target.zhaiyao = Utils.findRequiredViewAsType(source, R.id.zhaiyao, "field 'zhaiyao'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.answerLinear = Utils.findRequiredViewAsType(source, R.id.ifAnswerLinear, "field 'answerLinear'", LinearLayout.class);
    target.answerContent = Utils.findRequiredViewAsType(source, R.id.answerContent, "field 'answerContent'", TextView.class);
    target.pingfenLinear = Utils.findRequiredViewAsType(source, R.id.pingfenLinear, "field 'pingfenLinear'", LinearLayout.class);
    // The rating bar is looked up by the same typed call, so the layout must hold a
    // SimpleRatingBar under ratingBar1, not another rating widget.
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", SimpleRatingBar.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.fen = Utils.findRequiredViewAsType(source, R.id.numberFen, "field 'fen'", TextView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commitBtn, "field 'commitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemDetails target = this.target;
    // The stored reference is cleared before the fields, so even a later failure can't leave the
    // bindings looking uncleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBg = null;
    target.leftRelative = null;
    target.leftImage = null;
    target.titleName = null;
    target.company = null;
    target.prombem = null;
    target.zhaiyao = null;
    target.content = null;
    target.answerLinear = null;
    target.answerContent = null;
    target.pingfenLinear = null;
    target.ratingBar1 = null;
    target.number = null;
    target.fen = null;
    target.commitBtn = null;
  }
}
