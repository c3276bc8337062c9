/*
 * Fragment holding only a LoadingLayout and loading no data. It shows the content state when its
 * views are set up and again on any network change, and the no-network state on disconnect. Its
 * retry button only shows a toast.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.ToastUtil;

public class DoubleAllTheChips extends BaseFragment{

    /**
     * Filled and cleared by DoubleAllTheChips_ViewBinding.
     */
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_double_all_the_chips;
    }

    @Override
    protected void initViews() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                ToastUtil.show(getBaseActivity(),"点击重试");
            }
        });

        // 0: show content
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        // Only restores the content state left by onNetDisconnected; no request is made.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void onNetDisconnected() {
        // 3: no network
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

}
