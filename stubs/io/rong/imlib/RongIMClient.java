// Stand-in for the RongCloud IM client, in process: connect asks the stand-in server which user a token belongs to,
// messages arrive through deliver(Message) (from the stand-in server or a test) while a user is connected, and the
// conversations and their unread counts are held per user in memory.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import standin.StandInServer;

public class RongIMClient {
    public enum ErrorCode { NOT_CONNECTED }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT, RC_CONNECT_TIMEOUT }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static String userId;
    private static OnReceiveMessageListener receiveListener;
    /** user id -> (type/target id -> conversation), the most recently updated last. */
    private static final Map<String, LinkedHashMap<String, Conversation>> conversations = new HashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Connects the user the stand-in server issued this token to; an unknown token fails with RC_CONN_TOKEN_INCORRECT. */
    public static void connect(String token, ConnectCallback callback) {
        String user = StandInServer.imUserForToken(token);
        if (user == null) {
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        synchronized (RongIMClient.class) {
            userId = user;
        }
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(user);
    }

    public void disconnect() {
        synchronized (RongIMClient.class) {
            userId = null;
        }
    }

    public static synchronized void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * Hands a message to the connected user, as the IM service would push it: its conversation moves to the top of the
     * list, the message counts as unread there and reaches the receive listener with nothing left to receive.
     * Returns false (and delivers nothing) while no user is connected.
     */
    public static boolean deliver(Message message) {
        OnReceiveMessageListener listener;
        synchronized (RongIMClient.class) {
            if (userId == null) return false;
            LinkedHashMap<String, Conversation> held = held();
            String key = key(message.getConversationType(), message.getTargetId());
            Conversation c = held.remove(key);
            if (c == null) c = new Conversation(message.getConversationType(), message.getTargetId(), null);
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
            held.put(key, c);
            listener = receiveListener;
        }
        if (listener != null) listener.onReceived(message, 0);
        return true;
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        Integer total = null;
        synchronized (RongIMClient.class) {
            if (userId != null) {
                total = 0;
                for (Conversation c : held().values()) total += c.getUnreadMessageCount();
            }
        }
        if (total == null) callback.onError(ErrorCode.NOT_CONNECTED);
        else callback.onSuccess(total);
    }

    /** The connected user's conversations, the most recently updated first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list;
        synchronized (RongIMClient.class) {
            list = userId == null ? null : new ArrayList<>(held().values());
        }
        if (list == null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
            return;
        }
        Collections.reverse(list);
        callback.onSuccess(list);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Boolean found = null;
        synchronized (RongIMClient.class) {
            if (userId != null) {
                Conversation c = held().get(key(type, targetId));
                if (c != null) c.setUnreadMessageCount(0);
                found = c != null;
            }
        }
        if (found == null) callback.onError(ErrorCode.NOT_CONNECTED);
        else callback.onSuccess(found);
    }

    private static LinkedHashMap<String, Conversation> held() {
        return conversations.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }
}
