/*
 * Connects views in FouthFragment's layout to its fields and later detaches them. The constructor
 * looks up each view by resource id inside the given root view and stores it in the matching
 * fragment field. unbind breaks that link and clears every one of those fields. The constructor
 * must run once the fragment's view exists, and unbind once, after that view is no longer used.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.weight.CircleImageView;

public class FouthFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private FouthFragment target;

    /**
     * Runs on the UI thread with source as the root of the inflated layout. Every lookup below is
     * required, so a missing id or a view of another class fails construction with an exception
     * whose message uses the quoted field name.
     */
    @UiThread
    public FouthFragment_ViewBinding(FouthFragment target, View source) {
        this.target = target;

        target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", RelativeLayout.class);
        target.schoolImage = Utils.findRequiredViewAsType(source, R.id.schoolLogo, "field 'schoolImage'", ImageView.class);
        target.leftImage = Utils.findRequiredViewAsType(source, R.id.head_left_image, "field 'leftImage'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'titleName'", TextView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.myHeadImage, "field 'circleImageView'", CircleImageView.class);
        target.textViewMyName = Utils.findRequiredViewAsType(source, R.id.myName, "field 'textViewMyName'", TextView.class);
        target.myLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.myLinearLayout1, "field 'myLinearLayout1'", LinearLayout.class);
        target.myAssets = Utils.findRequiredViewAsType(source, R.id.linearLayoutMyAssets, "field 'myAssets'", LinearLayout.class);
        target.myStudy = Utils.findRequiredViewAsType(source, R.id.linearLayoutMyStudy, "field 'myStudy'", LinearLayout.class);
        target.serviceAndFanKui = Utils.findRequiredViewAsType(source, R.id.serviceAndFanKui, "field 'serviceAndFanKui'", LinearLayout.class);
        target.myCustomerService = Utils.findRequiredViewAsType(source, R.id.linearLayoutMyCustomerService, "field 'myCustomerService'", LinearLayout.class);
        target.loginWeb = Utils.findRequiredViewAsType(source, R.id.loginWeb, "field 'loginWeb'", LinearLayout.class);
        target.linearLayoutSign = Utils.findRequiredViewAsType(source, R.id.linearLayoutSign, "field 'linearLayoutSign'", LinearLayout.class);
        target.updateText = Utils.findRequiredViewAsType(source, R.id.updateText, "field 'updateText'", TextView.class);
        target.redCircle = Utils.findRequiredViewAsType(source, R.id.redCircle, "field 'redCircle'", ImageView.class);
        // The field names differ from the layout ids here and for several other fields, so
        // renaming a layout id means changing the id argument, not the field.
        target.updateLinearLayout = Utils.findRequiredViewAsType(source, R.id.updateVersion, "field 'updateLinearLayout'", LinearLayout.class);
        target.clearCache = Utils.findRequiredViewAsType(source, R.id.clearCache, "field 'clearCache'", LinearLayout.class);
        target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cacheSize, "field 'cacheSize'", TextView.class);
        target.netView = Utils.findRequiredViewAsType(source, R.id.netView, "field 'netView'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * CallSuper obliges a subclass that overrides unbind to still call this version, or the fields
     * stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        FouthFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the old view tree be released while the fragment object
        // lives on. After this, the fragment must not touch these fields until a new binding is
        // made.
        target.headerBg = null;
        target.schoolImage = null;
        target.leftImage = null;
        target.titleName = null;
        target.circleImageView = null;
        target.textViewMyName = null;
        target.myLinearLayout1 = null;
        target.myAssets = null;
        target.myStudy = null;
        target.serviceAndFanKui = null;
        target.myCustomerService = null;
        target.loginWeb = null;
        target.linearLayoutSign = null;
        target.updateText = null;
        target.redCircle = null;
        target.updateLinearLayout = null;
        target.clearCache = null;
        target.cacheSize = null;
        target.netView = null;
        target.mSwipeRefreshLayout = null;
    }
}
