package com.welnoto.dtcollegestu.netstatelib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Listens for CONNECTIVITY_ACTION (registered once by the application) and tells every observer
 * whether the network changed or went away. Screens unregister when they are destroyed, and
 * observers are held weakly, so a listener that is never unregistered drops out once collected.
 */
public class NetStateReceiver extends BroadcastReceiver {

    private static final List<WeakReference<NetStateListener>> observers = new ArrayList<>();
    private static NetStateReceiver receiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetUtils.NetType type = NetUtils.getNetworkType(context);
        for (NetStateListener listener : liveObservers()) {
            if (type == NetUtils.NetType.NONE) {
                listener.onNetDisconnected();
            } else {
                listener.onNetChanged(type);
            }
        }
    }

    public static void registerNetworkStateReceiver(Context context) {
        receiver = new NetStateReceiver();
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterNetworkStateReceiver(Context context) {
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static synchronized void registerObserver(NetStateListener listener) {
        liveObservers();
        observers.add(new WeakReference<>(listener));
    }

    public static synchronized void unregisterObserver(NetStateListener listener) {
        for (Iterator<WeakReference<NetStateListener>> it = observers.iterator(); it.hasNext(); ) {
            if (it.next().get() == listener) {
                it.remove();
            }
        }
    }

    /** Drops the collected listeners and returns a copy of the others. */
    private static synchronized List<NetStateListener> liveObservers() {
        List<NetStateListener> live = new ArrayList<>();
        for (Iterator<WeakReference<NetStateListener>> it = observers.iterator(); it.hasNext(); ) {
            NetStateListener listener = it.next().get();
            if (listener == null) {
                it.remove();
            } else {
                live.add(listener);
            }
        }
        return live;
    }
}
