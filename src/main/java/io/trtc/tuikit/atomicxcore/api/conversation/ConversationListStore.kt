/*
 * Declares the public contract for loading and changing conversations, with create() returning
 * ConversationListStoreImpl as the concrete store. Observable data is exposed through
 * conversationListState as StateFlows. Each operation takes an optional CompletionHandler that
 * defaults to null, so callers may ignore the outcome.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.conversation.ConversationListStoreImpl

abstract class ConversationListStore {
    companion object {
        @JvmStatic
        fun create(): ConversationListStore {
            // Every call builds a new ConversationListStoreImpl and nothing is cached here, so two
            // calls yield two independent stores.
            return ConversationListStoreImpl()
        }
    }

    abstract val conversationListState: ConversationListState

    abstract fun fetchConversationList(option: ConversationFetchOption, completion: CompletionHandler? = null)

    abstract fun fetchMoreConversationList(completion: CompletionHandler? = null)

    abstract fun fetchConversationInfo(conversationID: String, completion: CompletionHandler? = null)

    abstract fun getConversationTotalUnreadCount(completion: CompletionHandler? = null)

    abstract fun deleteConversation(conversationID: String, completion: CompletionHandler? = null)

    abstract fun clearConversationMessages(conversationID: String, completion: CompletionHandler? = null)

    abstract fun setConversationDraft(conversationID: String, draft: String?, completion: CompletionHandler? = null)

    abstract fun pinConversation(conversationID: String, pin: Boolean, completion: CompletionHandler? = null)

    /**
     * Unlike the other calls, this one applies to a list of IDs at once and sets or clears
     * markType according to enable.
     */
    abstract fun markConversation(conversationIDList: List<String>, markType: ConversationMarkType, enable: Boolean, completion: CompletionHandler? = null)

    abstract fun muteConversation(conversationID: String, mute: Boolean, completion: CompletionHandler? = null)

    abstract fun clearConversationUnreadCount(conversationID: String, completion: CompletionHandler? = null)
}
