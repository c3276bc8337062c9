/*
 * Connects an ExerciseBefore instance to its views. The constructor looks up seven views by ID
 * under the given root and stores them in the target's fields, and unbind clears those fields
 * again and drops the target.
 */
package com.welnoto.dtcollegestu.ui.activitys.cloud_college.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;

public class ExerciseBefore_ViewBinding implements Unbinder {
    private ExerciseBefore target;

    @UiThread
    public ExerciseBefore_ViewBinding(ExerciseBefore target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is missing or the view has another type, and
        // the quoted field name goes into that error message.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
        target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
        target.leftRelative = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'leftRelative'", RelativeLayout.class);
        target.rightRelative = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'rightRelative'", RelativeLayout.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'rightText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingEmpty, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseBefore target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.leftImage = null;
        target.leftRelative = null;
        target.rightRelative = null;
        target.rightText = null;
        target.mRecyclerView = null;
        target.loadingLayout = null;
    }
}
