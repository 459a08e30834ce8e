// Stand-in for the RongCloud IM kit entry point: keeps the app key, connects through the stand-in IM client, keeps
// user info (cache and provider) and records which conversation the app asked to open instead of showing a chat UI.
package io.rong.imkit;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static String appKey;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheProvidedInfo;
    private static final Map<String, UserInfo> userInfoCache = Collections.synchronizedMap(new HashMap<>());
    private static Conversation startedConversation;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        RongIM.appKey = appKey;
    }

    /** The stand-in answers at once, so timeLimit (seconds) never runs out. */
    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        if (appKey == null) throw new IllegalStateException("RongIM.init was not called");
        RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheProvidedInfo = isCacheUserInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /** The cached info of a user; for an unknown id the provider is asked (it may also fill the cache itself). */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        UserInfoProvider provider = userInfoProvider;
        if (info != null || provider == null) return info;
        info = provider.getUserInfo(userId);
        if (info != null && cacheProvidedInfo) refreshUserInfoCache(info);
        return info != null ? info : userInfoCache.get(userId);
    }

    /** Records the conversation to open (type, target id, title as the conversation title); no chat screen is shown. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        startedConversation = new Conversation(type, targetId, title);
    }

    /** The conversation the app last asked to open, or null. */
    public static Conversation getStartedConversation() {
        return startedConversation;
    }

    public void logout() {
        RongIMClient.getInstance().disconnect();
    }
}
