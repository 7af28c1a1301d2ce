// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final InMemoryServer server = InMemoryServer.get();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        server.convListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        server.convListeners.remove(listener);
    }

    /** Pinned conversations first, then the most recent; nextSeq 0 starts. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<? super V2TIMConversationResult> callback) {
        server.value(callback, self -> server.conversationList(self, null, nextSeq, count));
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
            V2TIMValueCallback<? super V2TIMConversationResult> callback) {
        server.value(callback, self -> server.conversationList(self, filter, nextSeq, count));
    }

    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<? super List<V2TIMConversation>> callback) {
        server.value(callback, self -> server.conversations(self, conversationIDList));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<? super V2TIMConversation> callback) {
        server.value(callback, self -> server.getConversation(self, conversationID));
    }

    /** Removes the conversation from the list together with its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        server.done(callback, self -> server.deleteConversation(self, conversationID));
    }

    /** A null or empty draft clears it. */
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        server.done(callback, self -> server.setDraft(self, conversationID, draftText));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        server.done(callback, self -> server.pinConversation(self, conversationID, isPinned));
    }

    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark,
            V2TIMValueCallback<? super List<V2TIMConversationOperationResult>> callback) {
        server.value(callback, self -> server.markConversations(self, conversationIDList, markType, enableMark));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<? super Long> callback) {
        server.value(callback, server::totalUnreadOf);
    }

    /** An empty conversationID clears every conversation; cleanSequence 0 clears all of one. */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
            V2TIMCallback callback) {
        server.done(callback, self -> server.cleanUnread(self, conversationID, cleanSequence));
    }

    public void createConversationGroup(String groupName, List<String> conversationIDList,
            V2TIMValueCallback<? super List<V2TIMConversationOperationResult>> callback) {
        server.value(callback, self -> server.groupConversations(self, groupName, conversationIDList, 0));
    }

    public void getConversationGroupList(V2TIMValueCallback<? super List<String>> callback) {
        server.value(callback, server::conversationGroups);
    }

    public void deleteConversationGroup(String groupName, V2TIMCallback callback) {
        server.done(callback, self -> server.deleteConversationGroup(self, groupName));
    }

    public void renameConversationGroup(String oldName, String newName, V2TIMCallback callback) {
        server.done(callback, self -> server.renameConversationGroup(self, oldName, newName));
    }

    public void addConversationsToGroup(String groupName, List<String> conversationIDList,
            V2TIMValueCallback<? super List<V2TIMConversationOperationResult>> callback) {
        server.value(callback, self -> server.groupConversations(self, groupName, conversationIDList, 1));
    }

    public void deleteConversationsFromGroup(String groupName, List<String> conversationIDList,
            V2TIMValueCallback<? super List<V2TIMConversationOperationResult>> callback) {
        server.value(callback, self -> server.groupConversations(self, groupName, conversationIDList, -1));
    }
}
