package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.message.MessageListStoreImpl

import kotlinx.coroutines.flow.SharedFlow

/**
 * A store is bound to one conversationID and list type. forwardMessages takes a separate
 * conversationID as its target, so it can forward messages out of this conversation into another
 * one. State is exposed as StateFlows that hold the latest value. Events are emitted through a
 * SharedFlow.
 */
abstract class MessageListStore(open val conversationID: String, open val messageListType: MessageListType) {
    /// Observable state
    abstract val messageListState: MessageListState
    /// Observable event
    abstract val messageEventFlow: SharedFlow<MessageEvent>

    /**
     * Fetch message list
     * @param option Message fetch configuration option
     * @param completion Callback closure
     */
    abstract fun fetchMessageList(option: MessageFetchOption, completion: CompletionHandler? = null)

    /**
     * Fetch more message list
     * @param direction Message fetch direction
     * @param completion Callback closure
     */
    abstract fun fetchMoreMessageList(direction: MessageFetchDirection, completion: CompletionHandler? = null)

    /**
     * Delete a message
     * @param messageList Messages to be deleted
     * @param completion Callback closure
     */
    abstract fun deleteMessages(messageList: List<MessageInfo>, completion: CompletionHandler? = null)

    /**
     * Send message read receipt
     * @param messageList Receipt messages
     * @param completion Callback closure
     */
    abstract fun sendMessageReadReceipts(messageList: List<MessageInfo>, completion: CompletionHandler? = null)

    /**
     * Forward messages
     * @param messageList Source messages to forward
     * @param forwardOption Configuration option for message forwarding
     * @param conversationID Target conversation ID
     * @param completion Callback closure
     */
    abstract fun forwardMessages(messageList: List<MessageInfo>, forwardOption: MessageForwardOption, conversationID: String, completion: CompletionHandler? = null)

    /**
     * Fetch message reactions for multiple messages
     * @param messageList Target message list
     * @param maxUserCountPerReaction Maximum number of partial user list users per reaction
     * @param completion Callback closure
     */
    abstract fun fetchMessageReactions(messageList: List<MessageInfo>, maxUserCountPerReaction: Int, completion: CompletionHandler? = null)

    /**
     * Download message resources (image/video/file)
     * @param message Source message to download from
     * @param resourceType Downloadable resource type
     * @param completion Callback closure
     */
    abstract fun downloadMessageResource(message: MessageInfo, resourceType: MessageMediaFileType, completion: CompletionHandler? = null)

    companion object {
        /**
         * Create a Store instance
         * @param conversationID Conversation ID
         * @param messageListType Message list type
         * @return Store instance
         */
        @JvmStatic
        fun create(conversationID: String, messageListType: MessageListType): MessageListStore {
            // Each call returns a new MessageListStoreImpl. This factory does not hand back an
            // existing store for the same arguments.
            return MessageListStoreImpl(conversationID, messageListType)
        }
    }
}
