package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import java.lang.ref.WeakReference

/**
 * Registered with the SDK in place of a store's listener, which it holds weakly: once the store is
 * gone, events stop here instead of keeping the store alive.
 */
internal class ConversationListenerAdapter(listener: V2TIMConversationListener) : V2TIMConversationListener() {
    private val ref = WeakReference(listener)

    override fun onNewConversation(conversationList: List<V2TIMConversation>) { ref.get()?.onNewConversation(conversationList) }
    override fun onConversationChanged(conversationList: List<V2TIMConversation>) { ref.get()?.onConversationChanged(conversationList) }
    override fun onConversationDeleted(conversationIDList: List<String>) { ref.get()?.onConversationDeleted(conversationIDList) }
    override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) { ref.get()?.onTotalUnreadMessageCountChanged(totalUnreadCount) }
    override fun onConversationGroupCreated(groupName: String, conversationList: List<V2TIMConversation>) { ref.get()?.onConversationGroupCreated(groupName, conversationList) }
    override fun onConversationGroupDeleted(groupName: String) { ref.get()?.onConversationGroupDeleted(groupName) }
    override fun onConversationGroupNameChanged(oldName: String, newName: String) { ref.get()?.onConversationGroupNameChanged(oldName, newName) }
    override fun onConversationsAddedToGroup(groupName: String, conversationList: List<V2TIMConversation>) { ref.get()?.onConversationsAddedToGroup(groupName, conversationList) }
    override fun onConversationsDeletedFromGroup(groupName: String, conversationList: List<V2TIMConversation>) { ref.get()?.onConversationsDeletedFromGroup(groupName, conversationList) }
}
