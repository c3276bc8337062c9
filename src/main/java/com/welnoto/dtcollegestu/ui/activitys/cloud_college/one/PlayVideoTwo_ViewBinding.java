/*
 * Binds the three view fields of PlayVideoTwo from a root view and clears them again. The
 * constructor looks up each id and casts the view, failing on a missing or wrongly typed view.
 * unbind nulls the fields and the target, so the binding no longer holds the views, and a second
 * unbind throws because target is already cleared.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class PlayVideoTwo_ViewBinding implements Unbinder {
  private PlayVideoTwo target;

  @UiThread
  public PlayVideoTwo_ViewBinding(PlayVideoTwo target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.loadingLayout = null;
  }
}
