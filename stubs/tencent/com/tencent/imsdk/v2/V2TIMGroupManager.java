// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    private final InMemoryServer server = InMemoryServer.get();

    V2TIMGroupManager() {
    }

    /** Creates the group with the caller as owner and the listed members (role 200 member, 300 admin). */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<? super String> callback) {
        server.value(callback, self -> server.createGroup(self, info, memberList));
    }

    public void getJoinedGroupList(V2TIMValueCallback<? super List<V2TIMGroupInfo>> callback) {
        server.value(callback, server::joinedGroups);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<? super List<V2TIMGroupInfoResult>> callback) {
        server.value(callback, self -> server.groupsInfo(self, groupIDList));
    }

    /** Changes the fields whose setters were called on info. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        server.done(callback, self -> server.setGroupInfo(self, info));
    }

    /** A null or empty key list returns every attribute. */
    public void getGroupAttributes(String groupID, List<String> keyList, V2TIMValueCallback<? super Map<String, String>> callback) {
        server.value(callback, self -> server.attributes(self, groupID, keyList));
    }

    /** filter: 0 all, 1 owner, 2 admins, 4 plain members; nextSeq 0 starts, and comes back 0 after the last page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<? super V2TIMGroupMemberInfoResult> callback) {
        server.value(callback, self -> server.memberList(self, groupID, filter, nextSeq));
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList,
            V2TIMValueCallback<? super List<V2TIMGroupMemberFullInfo>> callback) {
        server.value(callback, self -> server.membersInfo(self, groupID, memberList));
    }

    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        server.done(callback, self -> server.setMemberInfo(self, groupID, info));
    }

    /** seconds 0 lifts the mute. */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        server.done(callback, self -> server.mute(self, groupID, userID, seconds));
    }

    public void muteAllGroupMembers(String groupID, boolean isMute, V2TIMCallback callback) {
        server.done(callback, self -> server.muteAll(self, groupID, isMute));
    }

    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        server.done(callback, self -> server.setRole(self, groupID, userID, role));
    }

    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        server.done(callback, self -> server.transferOwner(self, groupID, userID));
    }

    /** Answers with the user IDs that were added. */
    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<? super List<String>> callback) {
        server.value(callback, self -> server.invite(self, groupID, userList));
    }

    /** Answers with the user IDs that were removed. */
    public void kickGroupMember(String groupID, List<String> memberList, String reason, int duration,
            V2TIMValueCallback<? super List<String>> callback) {
        server.value(callback, self -> server.kick(self, groupID, memberList));
    }

    public void getGroupApplicationList(V2TIMValueCallback<? super V2TIMGroupApplicationResult> callback) {
        server.value(callback, server::groupApplications);
    }

    public void acceptGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        server.done(callback, self -> server.handleGroupApplication(self, application, reason, true));
    }

    public void refuseGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        server.done(callback, self -> server.handleGroupApplication(self, application, reason, false));
    }

    public void setGroupApplicationRead(V2TIMCallback callback) {
        server.done(callback, server::readGroupApplications);
    }

    /** Among the joined groups, by ID and/or name. */
    public void searchGroups(V2TIMGroupSearchParam searchParam, V2TIMValueCallback<? super List<V2TIMGroupInfo>> callback) {
        server.value(callback, self -> server.searchGroups(self, searchParam, false).groupList);
    }

    /** Among all groups, a page at a time. */
    public void searchCloudGroups(V2TIMGroupSearchParam searchParam, V2TIMValueCallback<? super V2TIMGroupSearchResult> callback) {
        server.value(callback, self -> server.searchGroups(self, searchParam, true));
    }

    public void searchGroupMembers(V2TIMGroupMemberSearchParam param,
            V2TIMValueCallback<? super HashMap<String, List<V2TIMGroupMemberFullInfo>>> callback) {
        server.value(callback, self -> new HashMap<>(server.searchMembers(self, param, false).memberList));
    }

    public void searchCloudGroupMembers(V2TIMGroupMemberSearchParam param, V2TIMValueCallback<? super V2TIMGroupMemberSearchResult> callback) {
        server.value(callback, self -> server.searchMembers(self, param, true));
    }
}
