package io.trtc.tuikit.atomicxcore.hybridapi.bridge

/**
 * The storeName values (in createStoreParams) that ChatStoreManager creates and serves.
 */
internal object ChatHybridStores {
    val chatStoreNames = setOf(
        "Contact", "Group", "GroupMember", "ConversationGroup", "ConversationList",
        "MessageAction", "MessageList", "MessageInput", "Search"
    )
}
