/*
 * Base for the app's activities that turns one setContentView call into the whole setup sequence:
 * title bar, view binding, an ApiCallback presenter, the subclass's initViews and initData, status
 * bar colour, a network-state observer and registration in ActivityStack. onDestroy undoes the
 * observer and stack registrations. Subclasses supply the two init hooks and the two network
 * hooks; the network hooks receive events forwarded from NetStateReceiver. The other members are
 * helpers for the loading dialog, toasts, Gson, list checks and starting activities.
 */
package com.welnoto.dtcollegestu.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaeger.library.StatusBarUtil;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.netstatelib.NetStateListener;
import com.welnoto.dtcollegestu.netstatelib.NetStateReceiver;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.ActivityStack;
import com.welnoto.dtcollegestu.util.DialogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.TitleBar;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements ApiCallback.ApiListener {

    /**
     * Created in setContentView with this activity as both its context and its listener; null
     * before that call.
     */
    protected ApiCallback presenter;
    protected int pageNumber;
    protected Context context = this;
    protected Dialog loadingDialog;
    protected TitleBar titleBar;
    protected NetStateListener netStateListener = null;

    abstract protected void initViews();

    abstract protected void initData();

    abstract protected void onNetChanged(NetUtils.NetType netType);

    abstract protected void onNetDisconnected();

    /**
     * Subclasses call this once from onCreate. Each call repeats the full sequence below,
     * including observer registration and the ActivityStack entry.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        View view = findViewById(R.id.title_layout);
        if (view != null) {
            titleBar = new TitleBar(this, view);
        }
        // Binding runs before the presenter and initViews, so bound fields are ready when
        // initViews runs.
        ButterKnife.bind(this);
        presenter = new ApiCallback(this);
        presenter.setOnCallbackListener(this);
        initViews();
        initData();
        initStatusBar();
        netStateListener = new NetStateListener() {
            @Override
            public void onNetChanged(NetUtils.NetType type) {
                BaseActivity.this.onNetChanged(type);
            }

            @Override
            public void onNetDisconnected() {
                BaseActivity.this.onNetDisconnected();
            }
        };
        NetStateReceiver.registerObserver(netStateListener);

        // 收集activity
        ActivityStack.getInstance().addActivity(this);

        fixResourcesConfig();
    }

    /**
     * Called near the end of setContentView, after initData; subclasses may override it to change
     * the status bar.
     */
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, Color.BLACK, 255);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }


    /**
     * Builds a new Gson on every call; dates are read and written with the pattern "yyyy-MM-dd
     * HH:mm:ss".
     */
    public Gson getGson() {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }


    /**
     * Always replaces the dialog: any existing one is dismissed first and a new one is built with
     * msg. Cancelling either dialog finishes the whole activity.
     */
    public Dialog showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.createLoadingDialog(context, msg);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    BaseActivity.this.finish();
                }
            });
        } else {
            loadingDialog.dismiss();
            loadingDialog = null;
            loadingDialog = DialogUtil.createLoadingDialog(context, msg);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    BaseActivity.this.finish();
                }
            });
        }
        return loadingDialog;
    }

    /**
     * Closing is left to DialogUtil; loadingDialog stays set, so the next showLoadingDialog takes
     * the dismiss-and-rebuild branch.
     */
    public void dismissLoadingDialog() {
        DialogUtil.closeDialog(loadingDialog);
    }

    /**
     * False for null or an empty list, true otherwise.
     */
    public boolean isListNotEmpty(List list) {
        return !(list == null || list.size() <= 0);
    }

    /**
     * Skipped once the activity is finishing, as is showNoNetToast.
     */
    public void showToast(String msg) {
        if (this.isFinishing()) {
            return;
        }
        ToastUtil.showToast(context, msg);
    }

    public void showNoNetToast() {
        if (this.isFinishing()) {
            return;
        }
        ToastUtil.showToast(context, getString(R.string.not_net));
    }

    /**
     * True for any non-null list, empty ones included.
     */
    public boolean isListNotNull(List list) {
        return !(list == null);
    }


    protected void openActivity(Class<?> pClass) {
        startActivity(new Intent(getBaseContext(), pClass));
    }


    protected void openActivityWithBundle(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent(getBaseContext(), pClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(getBaseContext(), pClass);
        intent.putExtras(pBundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Undoes the observer registration and the ActivityStack entry made in setContentView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetStateReceiver.unregisterObserver(netStateListener);
        // 移除activity
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * 恢复默认的资源配置
     */
    protected void fixResourcesConfig() {
        // setToDefaults resets fields such as font scale to 1, so resources resolve against
        // default settings rather than the device's current ones.
        Resources res = getResources();
        Configuration config = new Configuration();
        config.setToDefaults();//设置默认
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
