package com.welnoto.dtcollegestu.netstatelib;

/**
 * Hears the network changes that NetStateReceiver dispatches.
 */
public interface NetStateListener {

    void onNetChanged(NetUtils.NetType type);

    void onNetDisconnected();
}
