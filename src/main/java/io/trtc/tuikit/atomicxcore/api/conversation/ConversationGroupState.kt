package io.trtc.tuikit.atomicxcore.api.conversation

import kotlinx.coroutines.flow.n2_2

/**
 * The state snapshot returned by ConversationGroupStore.getConversationGroupState.
 */
data class ConversationGroupState(
    val groupList: n2_2
) {
    override fun toString(): String {
        return "ConversationGroupState(" +
                "groupList=$groupList" +
                ")"
    }
}
