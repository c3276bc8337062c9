/*
 * Copies the four bound views of a Ranking from its inflated root view into the activity's fields,
 * and later releases them. The constructor looks each view up by id and type, failing with an
 * error that names the field if a view is missing or of the wrong class. unbind nulls those
 * fields; a second call throws because the stored target is already gone.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.weight.MyViewPager;

public class Ranking_ViewBinding implements Unbinder {
  private Ranking target;

  @UiThread
  public Ranking_ViewBinding(Ranking target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ranking target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.leftImage = null;
    target.leftRelative = null;
    target.myViewPager = null;
  }
}
