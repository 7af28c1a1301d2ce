// Server-side entry of the Tencent IM SDK stand-in, for tests and the start harness; the SDK has no such class (see README).
package com.tencent.imsdk.standin;

import com.tencent.imsdk.v2.InMemoryServer;

/**
 * Plays the other users (the anchor, a chat partner) against the in-memory server. Each call goes
 * through the same path as the SDK's own requests, so the user logged in through V2TIMManager gets
 * the messages and events. A refused call throws IllegalStateException("code: desc").
 */
public final class ImServer {
    /** Codes the stand-in answers with (int code + desc, as the SDK). */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SERVICE_UNAVAILABLE = 6999;
    public static final int ERR_PERMISSION_DENIED = 10004;
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_ALREADY_MEMBER = 10013;
    public static final int ERR_MUTED = 10017;
    public static final int ERR_GROUP_ID_IN_USE = 10021;

    private static final ImServer INSTANCE = new ImServer();

    private final InMemoryServer server = InMemoryServer.get();

    private ImServer() {
    }

    public static ImServer get() {
        return INSTANCE;
    }

    /** Drops all users, groups and messages and logs out; SDK listeners stay registered. */
    public void reset() {
        server.reset();
    }

    /** Returns the msgID. */
    public String sendC2CTextAs(String fromUser, String toUser, String text) {
        return server.sendTextAs(fromUser, toUser, null, text);
    }

    /** Returns the msgID; the sender must be a member. */
    public String sendGroupTextAs(String fromUser, String groupID, String text) {
        return server.sendTextAs(fromUser, null, groupID, text);
    }

    /** type: Work, Public, Meeting, AVChatRoom or Community; returns the group ID (made up when groupID is empty). */
    public String createGroupAs(String owner, String type, String groupID, String name) {
        return server.createGroupAs(owner, type, groupID, name);
    }

    /** Adds the member directly, whatever the group's join option. */
    public void joinGroupAs(String userID, String groupID) {
        server.joinGroupAs(userID, groupID);
    }

    public void quitGroupAs(String userID, String groupID) {
        server.quitGroupAs(userID, groupID);
    }

    /** A friend request from fromUser to toUser (two-way), as V2TIMFriendshipManager.addFriend files it. */
    public void addFriendAs(String fromUser, String toUser, String wording) {
        server.addFriendAs(fromUser, toUser, wording);
    }

    /** userID reads the conversation ("c2c_peer" or "group_id", as that user sees it): read receipts go to the senders. */
    public void readAs(String userID, String conversationID) {
        server.readAs(userID, conversationID);
    }

    /** The user, if logged in here, is logged out and V2TIMSDKListener.onKickedOffline runs. */
    public void kickOffline(String userID) {
        server.kickOffline(userID);
    }
}
