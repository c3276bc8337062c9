/* Stand-in for RongCloud IMLib (io.rong.imlib): no chat server; connect accepts any non-empty token (reporting it as
 * the user id, as nothing can resolve it here); the conversation list holds the chats started in this process. */
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private final List<Conversation> conversations = new ArrayList<>();

    public enum ErrorCode {
        RC_CONN_USER_OR_PASSWD_ERROR, RC_NET_UNAVAILABLE
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        if (callback != null && TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
        } else if (callback != null) {
            callback.onSuccess(token);
        }
        return INSTANCE;
    }

    /** Puts the conversation first, replacing an earlier one with the same type and target. */
    public void saveConversation(Conversation.ConversationType type, String targetId, String title) {
        for (int i = conversations.size() - 1; i >= 0; i--) {
            Conversation c = conversations.get(i);
            if (c.getConversationType() == type && TextUtils.equals(c.getTargetId(), targetId)) {
                conversations.remove(i);
            }
        }
        conversations.add(0, Conversation.obtain(type, targetId, title));
    }

    public List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }
}
