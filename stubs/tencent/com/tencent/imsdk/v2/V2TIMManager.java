// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import android.content.Context;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final InMemoryServer server = InMemoryServer.get();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    /** Keeps the application context (IMContext); the stand-in needs no other set-up. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        server.initSDK(context, sdkAppID);
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        server.sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        server.sdkListeners.remove(listener);
    }

    /** Any userSig is accepted: sign-in is not checked by the stand-in. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        server.session(callback, () -> server.login(userID));
    }

    public void logout(V2TIMCallback callback) {
        server.session(callback, server::logout);
    }

    public String getLoginUser() {
        return server.loginUser();
    }

    public int getLoginStatus() {
        return server.loginUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** Server time in seconds. */
    public long getServerTime() {
        return InMemoryServer.now();
    }

    /** Records the setting under its name and answers with no data. */
    public void callExperimentalAPI(String api, Object param, V2TIMValueCallback<Object> callback) {
        server.putExperimental(api, param);
        server.reply(callback, null);
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<? super String> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupType = groupType;
        info.groupID = groupID;
        info.groupName = groupName;
        server.value(callback, self -> server.createGroup(self, info, null));
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        server.done(callback, self -> server.join(self, groupID, message, false));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        server.done(callback, self -> server.quit(self, groupID));
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        server.done(callback, self -> server.dismiss(self, groupID));
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        server.groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        server.groupListeners.remove(listener);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMUserFullInfo>> callback) {
        server.value(callback, self -> server.usersInfo(userIDList));
    }

    /** Changes the logged-in user's profile fields whose setters were called on info. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        server.done(callback, self -> server.setSelfInfo(self, info));
    }

    public void searchUsers(V2TIMUserSearchParam searchParam, V2TIMValueCallback<? super V2TIMUserSearchResult> callback) {
        server.value(callback, self -> server.searchUsers(self, searchParam));
    }
}
