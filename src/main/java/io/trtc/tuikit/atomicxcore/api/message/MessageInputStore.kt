package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.message.Conversation

abstract class MessageInputStore(open val conversationID: String) {
    /**
     * Send a message
     * @param message The message object to be sent
     * @param completion Callback closure
     */
    abstract fun sendMessage(message: MessageInfo, completion: CompletionHandler? = null)

    companion object {
        /**
         * Create a Store instance
         * @param conversationID Conversation ID
         * @return Store instance
         */
        @JvmStatic
        fun create(conversationID: String): MessageInputStore {
            // Every call builds a new Conversation. This factory never reuses an instance for the
            // same conversationID.
            return Conversation(conversationID)
        }
    }
}
