package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.message.MessageActionImpl

/**
 * Each store is bound to one message given at construction, and every operation acts on that
 * message. Completion callbacks default to null, so callers may omit them. fetchMoreMessageMembers
 * and fetchMoreMessageReactionUsers take no count or reactionID, so they continue from an earlier
 * fetch made on this same store instance. That continuation state lives with the instance that
 * made the first call.
 */
abstract class MessageActionStore(
    open val message: MessageInfo
) {
    companion object {
        /**
         * JvmStatic lets Java callers write MessageActionStore.create(message) instead of going
         * through Companion.
         */
        @JvmStatic
        fun create(message: MessageInfo): MessageActionStore {
            // Every call constructs a new MessageActionImpl, so two calls for the same message
            // give separate store instances. A fetch on one store does not set up a fetchMore call
            // on another.
            return MessageActionImpl(message)
        }
    }

    /**
     * Get message action state (read status, reactions).
     */
    abstract val messageActionState: MessageActionState

    /**
     * Delete message.
     *
     * @param completion Completion callback with success or failure
     */
    abstract fun deleteMessage(
        completion: CompletionHandler? = null
    )

    /**
     * Convert voice message to text.
     *
     * @param language Language code for conversion
     * @param completion Completion callback with success or failure
     */
    abstract fun convertVoiceToText(
        language: String,
        completion: CompletionHandler? = null
    )

    /**
     * Recall message.
     *
     * @param completion Completion callback with success or failure
     */
    abstract fun recallMessage(
        completion: CompletionHandler? = null
    )

    /**
     * Pin or unpin message.
     *
     * @param isPinned Whether to pin the message
     * @param completion Completion callback with success or failure
     */
    abstract fun pinMessage(
        isPinned : Boolean,
        completion: CompletionHandler? = null
    )

    /**
     * Fetch message read members for group message.
     *
     * @param count Number of members to fetch
     * @param completion Completion callback with success or failure
     */
    abstract fun fetchMessageReadMembers(
        count: Int,
        completion: CompletionHandler? = null
    )

    /**
     * Fetch message unread members for group message.
     *
     * @param count Number of members to fetch
     * @param completion Completion callback with success or failure
     */
    abstract fun fetchMessageUnreadMembers(
        count: Int,
        completion: CompletionHandler? = null
    )

    /**
     * Fetch more message read or unread members.
     *
     * @param isRead Whether fetching read members (true) or unread members (false)
     * @param completion Completion callback with success or failure
     */
    abstract fun fetchMoreMessageMembers(
        isRead: Boolean,
        completion: CompletionHandler? = null
    )

    /**
     * Add message reaction with specified reaction ID.
     *
     * @param reactionID Reaction unique identifier
     * @param completion Completion callback with success or failure
     */
    abstract fun addMessageReaction(
        reactionID: String,
        completion: CompletionHandler? = null
    )

    /**
     * Remove message reaction with specified reaction ID.
     *
     * @param reactionID Reaction unique identifier
     * @param completion Completion callback with success or failure
     */
    abstract fun removeMessageReaction(
        reactionID: String,
        completion: CompletionHandler? = null
    )

    /**
     * Fetch message reaction users.
     *
     * @param reactionID Reaction unique identifier
     * @param count Number of users to fetch
     * @param completion Completion callback with success or failure
     */
    abstract fun fetchMessageReactionUsers(
        reactionID: String,
        count: Int,
        completion: CompletionHandler? = null
    )

    /**
     * Fetch more message reaction users.
     *
     * @param completion Completion callback with success or failure
     */
    abstract fun fetchMoreMessageReactionUsers(
        completion: CompletionHandler? = null
    )

    /**
     * Translate text list.
     *
     * @param sourceTextList List of source texts
     * @param sourceLanguage Source language code
     * @param targetLanguage Target language code
     * @param completion Completion callback with success or failure
     */
    abstract fun translateText(
        sourceTextList: List<String>,
        sourceLanguage: String?,
        targetLanguage: String,
        completion: CompletionHandler? = null
    )

    /**
     * Set message extensions.
     *
     * @param extensions List of message extensions to set
     * @param completion Completion callback with success or failure
     */
    abstract fun setMessageExtensions(
        extensions: List<MessageExtension>,
        completion: CompletionHandler? = null
    )

    /**
     * Delete message extensions.
     *
     * @param keys List of extension keys to delete
     * @param completion Completion callback with success or failure
     */
    abstract fun deleteMessageExtensions(
        keys: List<String>?,
        completion: CompletionHandler? = null
    )
}
