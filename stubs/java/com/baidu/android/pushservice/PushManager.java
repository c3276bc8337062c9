/* Stand-in for Baidu Push (com.baidu.android.pushservice): no push server here; start and stop only record the state. */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
    private static boolean started;

    public static void startWork(Context context, int loginType, String apiKey) {
        started = true;
    }

    public static void stopWork(Context context) {
        started = false;
    }

    public static boolean isPushEnabled(Context context) {
        return started;
    }
}
