package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.message.MessageType

/**
 * Every field is optional: the time fields default to 0, and conversationID and both lists to
 * null.
 */
data class MessageSearchFilter(
    /**
     * Conversation ID
     */
    var conversationID: String? = null,
    /**
     * Search time range start
     */
    var searchTimePosition: Int = 0,
    /**
     * Search time period
     */
    var searchTimePeriod: Int = 0,
    /**
     * Sender user ID list
     */
    var senderUserIDList: List<String>? = null,
    /**
     * Message Type list
     */
    var messageTypeList: List<MessageType>? = null
)
