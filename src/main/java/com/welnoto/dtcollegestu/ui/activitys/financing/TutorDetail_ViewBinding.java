/*
 * Connects TutorDetail's annotated view fields to the views under a given root. The constructor
 * looks up each id in source and assigns the typed view to the matching field. unbind reverses
 * this by clearing those fields and the stored target.
 */
package com.welnoto.dtcollegestu.ui.activitys.financing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class TutorDetail_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value here means the bindings were already cleared.
   */
  private TutorDetail target;

  @UiThread
  public TutorDetail_ViewBinding(TutorDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zhiye = Utils.findRequiredViewAsType(source, R.id.zhiye, "field 'zhiye'", TextView.class);
    target.xueli = Utils.findRequiredViewAsType(source, R.id.xueli, "field 'xueli'", TextView.class);
    target.yuanXiao = Utils.findRequiredViewAsType(source, R.id.yuanxiao, "field 'yuanXiao'", TextView.class);
    target.jianJie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianJie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorDetail target = this.target;
    // A second unbind call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views from the old layout.
    target.leftRelative = null;
    target.leftImage = null;
    target.titleName = null;
    target.headImage = null;
    target.name = null;
    target.zhiye = null;
    target.xueli = null;
    target.yuanXiao = null;
    target.jianJie = null;
  }
}
