/*
 * Supplies the fragment_middle layout and leaves every lifecycle and network hook empty, so the
 * fragment shows only that static layout.
 */
package com.welnoto.dtcollegestu.ui.fragment;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.base.BaseFragment;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;

public class MiddleFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_middle;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType currentType) {

    }

    @Override
    protected void onNetDisconnected() {

    }
}
