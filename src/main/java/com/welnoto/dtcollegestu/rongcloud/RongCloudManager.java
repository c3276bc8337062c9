package com.welnoto.dtcollegestu.rongcloud;

import android.content.Context;

import com.welnoto.dtcollegestu.util.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Keeps the IM connection of the signed-in user: init once per process, connect after sign-in with
 * the user's rytoken.
 */
public class RongCloudManager {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void connect(String rytoken) {
        RongIM.connect(rytoken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LogUtil.info("融云token无效");
            }

            @Override
            public void onSuccess(String userId) {
                LogUtil.info("融云连接成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.info("融云连接失败" + errorCode);
            }
        });
    }
}
