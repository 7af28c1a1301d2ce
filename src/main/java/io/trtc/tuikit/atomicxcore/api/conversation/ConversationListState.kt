package io.trtc.tuikit.atomicxcore.api.conversation

import kotlinx.coroutines.flow.n2_2

/**
 * Each field is held in n2_2 rather than as a plain value.
 */
data class ConversationListState(
    val conversationList: n2_2<List<ConversationInfo>>,
    val hasMoreConversation: n2_2<Boolean>,
    val totalUnreadCount: n2_2<Int>
)
