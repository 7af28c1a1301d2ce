// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    private final InMemoryServer server = InMemoryServer.get();

    V2TIMFriendshipManager() {
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        server.friendListeners.add(listener);
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        server.friendListeners.remove(listener);
    }

    public void getFriendList(V2TIMValueCallback<? super List<V2TIMFriendInfo>> callback) {
        server.value(callback, server::friendList);
    }

    /** relation: 0 none, 1 in my list, 2 in theirs, 3 both. */
    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMFriendInfoResult>> callback) {
        server.value(callback, self -> server.friendsInfo(self, userIDList));
    }

    /** Only the remark and the custom fields can change. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        server.done(callback, self -> server.setFriendInfo(self, info));
    }

    public void searchFriends(V2TIMFriendSearchParam searchParam, V2TIMValueCallback<? super List<V2TIMFriendInfoResult>> callback) {
        server.value(callback, self -> server.searchFriends(self, searchParam));
    }

    /** Befriends at once when the user allows anyone, else files an application; a refusal comes as the result code. */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<? super V2TIMFriendOperationResult> callback) {
        server.value(callback, self -> server.addFriend(self, application));
    }

    /** deleteType 1: from my list, 2: from both lists. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType,
            V2TIMValueCallback<? super List<V2TIMFriendOperationResult>> callback) {
        server.value(callback, self -> server.deleteFriends(self, userIDList, deleteType));
    }

    /** checkType 1: whether they are in my list, 2: both ways (resultType 0 none, 1 mine, 2 theirs, 3 both). */
    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<? super List<V2TIMFriendCheckResult>> callback) {
        server.value(callback, self -> server.checkFriend(self, userIDList, checkType));
    }

    public void getFriendApplicationList(V2TIMValueCallback<? super V2TIMFriendApplicationResult> callback) {
        server.value(callback, server::friendApplications);
    }

    /** responseType 0: agree, 1: agree and add back. */
    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType,
            V2TIMValueCallback<? super V2TIMFriendOperationResult> callback) {
        server.value(callback, self -> server.handleFriendApplication(self, application, responseType == 1 ? 1 : 0));
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<? super V2TIMFriendOperationResult> callback) {
        server.value(callback, self -> server.handleFriendApplication(self, application, -1));
    }

    public void setFriendApplicationRead(V2TIMCallback callback) {
        server.done(callback, server::readFriendApplications);
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMFriendOperationResult>> callback) {
        server.value(callback, self -> server.blacklist(self, userIDList, true));
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMFriendOperationResult>> callback) {
        server.value(callback, self -> server.blacklist(self, userIDList, false));
    }

    public void getBlackList(V2TIMValueCallback<? super List<V2TIMFriendInfo>> callback) {
        server.value(callback, server::blackList);
    }
}
