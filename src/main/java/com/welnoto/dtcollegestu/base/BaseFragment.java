/*
 * Base for fragments that inflates the subclass's layout and runs one setup sequence in
 * onCreateView: view binding, an optional title bar, an ApiCallback presenter tied to the host
 * activity, a cache handle, the subclass's initViews and initData, and a network-state observer.
 * onDestroyView unregisters the observer and unbinds the views. setUserVisibleHint calls lazyLoad
 * each time the fragment becomes visible. The host must be a BaseActivity, because the presenter
 * and several helpers cast getActivity() to that type.
 */
package com.welnoto.dtcollegestu.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.netstatelib.NetStateListener;
import com.welnoto.dtcollegestu.netstatelib.NetStateReceiver;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.weight.TitleBar;

import java.util.List;

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Unbinder unbinder;
    protected int pageNumber;
    protected ApiCallback presenter;
    protected TitleBar titleBar;
    /**
     * True only while the most recent visibility hint was true; maintained by setUserVisibleHint.
     */
    public boolean isVisibleToUser;
    protected NetStateListener netStateListener = null;
    protected com.jingewenku.abrahamcaijin.commonutil.AppACache cache;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // view.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        View view = rootView.findViewById(R.id.title_layout);
        if (view != null) {
            titleBar = new TitleBar(getActivity(), view);
        }
        presenter = new ApiCallback(getBaseActivity());
        cache = com.jingewenku.abrahamcaijin.commonutil.AppACache.get(getActivity());
        initViews();
        initData();
        netStateListener = new NetStateListener() {
            @Override
            public void onNetChanged(NetUtils.NetType type) {
                BaseFragment.this.onNetChanged(type);
            }

            @Override
            public void onNetDisconnected() {
                BaseFragment.this.onNetDisconnected();
            }
        };
        netStateListener = new NetStateListener() {
            @Override
            public void onNetChanged(NetUtils.NetType netType) {
                BaseFragment.this.onNetChanged((netType));
            }

            @Override
            public void onNetDisconnected() {
                BaseFragment.this.onNetDisconnected();
            }
        };
        // Registered once per created view and removed in onDestroyView, so a view recreated later
        // registers again.
        NetStateReceiver.registerObserver(netStateListener);
        return rootView;
    }


    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Falls back to an equivalent Gson with the same date pattern when the fragment has no host
     * activity.
     */
    public Gson getGson() {
        return getBaseActivity() != null ? getBaseActivity().getGson() : new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    public boolean isListNotEmpty(List list) {
        return !(list == null || list.size() <= 0);
    }

    /**
     * 获取全局变量对象
     */
    public MainApplication getMainApplication() {
        // Requires the fragment to be attached; the application object is cast to MainApplication.
        return (MainApplication) super.getActivity().getApplicationContext();
    }

    /**
     * 获取layout布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View(findViewById等)
     */
    protected abstract void initViews();

    protected abstract void onNetChanged(NetUtils.NetType netType);

    protected abstract void initData();

    /**
     * Called from setUserVisibleHint each time the hint turns true, so it may run more than once
     * per fragment.
     */
    protected abstract void lazyLoad();

    protected abstract void onNetDisconnected();

    protected void openActivity(Class<?> pClass) {
        Intent intent = new Intent(getBaseActivity(), pClass);
        startActivity(intent);
    }

    protected void openActivityWithBundle(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent(getBaseActivity(), pClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        Intent intent = new Intent(getBaseActivity(), pClass);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetStateReceiver.unregisterObserver(netStateListener);
        unbinder.unbind();
    }

    /**
     * The flag is cleared first and set again only when the hint is true, so a hidden fragment
     * reads false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = false;
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            lazyLoad();
        }
    }

}
