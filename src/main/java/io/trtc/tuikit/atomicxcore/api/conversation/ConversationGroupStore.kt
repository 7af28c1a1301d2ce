/*
 * Defines operations on named conversation groups: fetching them, creating, deleting and renaming
 * a group, and adding or removing conversations by ID. Every operation takes an optional
 * completion handler. The group list can be observed through conversationGroupState.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.conversation.ConversationGroupStoreImpl

abstract class ConversationGroupStore {

    abstract val conversationGroupState: ConversationGroupState

    abstract fun fetchGroupList(completion: CompletionHandler? = null)

    abstract fun createGroup(groupName: String, conversationIDList: List<String>, completion: CompletionHandler? = null)

    abstract fun deleteGroup(groupName: String, completion: CompletionHandler? = null)

    abstract fun renameGroup(oldName: String, newName: String, completion: CompletionHandler? = null)

    abstract fun addConversationsToGroup(
        groupName: String,
        conversationIDList: List<String>,
        completion: CompletionHandler? = null
    )

    abstract fun deleteConversationsFromGroup(
        groupName: String,
        conversationIDList: List<String>,
        completion: CompletionHandler? = null
    )

    companion object {

        @JvmStatic
        fun create(): ConversationGroupStore {
            return ConversationGroupStoreImpl()
        }
    }
}
