package io.trtc.tuikit.atomicxcore.api.message

/// Message List Type
enum class MessageListType(val value: Int) {
    /// Message History - Conversation message history
    HISTORY(0),
    /// Pin List - Pinned messages
    PINNED(1),
    /// Messages of a specific replied-message
    REPLIED(2),
    /// Merged forwarded message
    MERGED(3);
}
