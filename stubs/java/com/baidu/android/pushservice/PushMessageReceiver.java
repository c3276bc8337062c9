/* Stand-in for Baidu Push (com.baidu.android.pushservice): receiver base class; onReceive hands the broadcasts it
 * gets to the app's overrides. Actions: ...action.MESSAGE (extras message_string, extra_extra_custom_content),
 * ...action.notification.ARRIVED / ...action.notification.CLICK (notification_title, notification_content,
 * extra_extra_custom_content), ...action.RECEIVE (method = method_bind|method_unbind|method_set_tags|method_del_tags|
 * method_listtags, error_msg (int), appid, user_id, channel_id, request_id, success_tags, failed_tags, tags). */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION = "com.baidu.android.pushservice.action.";

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
                                String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description,
                                               String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
                                               String customContentString);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
                                   String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
                                   String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        String custom = intent.getStringExtra("extra_extra_custom_content");
        String title = intent.getStringExtra("notification_title");
        String content = intent.getStringExtra("notification_content");
        if (action.equals(ACTION + "MESSAGE")) {
            onMessage(context, intent.getStringExtra("message_string"), custom);
        } else if (action.equals(ACTION + "notification.ARRIVED")) {
            onNotificationArrived(context, title, content, custom);
        } else if (action.equals(ACTION + "notification.CLICK")) {
            onNotificationClicked(context, title, content, custom);
        } else if (action.equals(ACTION + "RECEIVE")) {
            int error = intent.getIntExtra("error_msg", 0);
            String requestId = intent.getStringExtra("request_id");
            String method = String.valueOf(intent.getStringExtra("method"));
            List<String> ok = intent.getStringArrayListExtra("success_tags");
            List<String> failed = intent.getStringArrayListExtra("failed_tags");
            if (method.equals("method_bind")) {
                onBind(context, error, intent.getStringExtra("appid"), intent.getStringExtra("user_id"),
                        intent.getStringExtra("channel_id"), requestId);
            } else if (method.equals("method_unbind")) {
                onUnbind(context, error, requestId);
            } else if (method.equals("method_set_tags")) {
                onSetTags(context, error, ok, failed, requestId);
            } else if (method.equals("method_del_tags")) {
                onDelTags(context, error, ok, failed, requestId);
            } else if (method.equals("method_listtags")) {
                onListTags(context, error, intent.getStringArrayListExtra("tags"), requestId);
            }
        }
    }
}
