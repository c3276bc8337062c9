/*
 * Connects RedRain's annotated view fields to the views under a given root view. The constructor
 * looks up each id, checks its type and assigns the field, and unbind later clears them.
 * findRequiredViewAsType fails when an id is missing or has another view type, so the layout must
 * keep these five ids with these types.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;

public class RedRain_ViewBinding implements Unbinder {
  private RedRain target;

  @UiThread
  public RedRain_ViewBinding(RedRain target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view cannot be found.
    target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedRain target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.leftRelative = null;
    target.leftImage = null;
    target.titleName = null;
    target.webView = null;
    target.progressBar = null;
  }
}
