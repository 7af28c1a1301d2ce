/*
 * Exposes the current list of conversation group names as a StateFlow that observers can collect.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import kotlinx.coroutines.flow.StateFlow

data class ConversationGroupState(
    val groupList: StateFlow<List<String>>
) {
    override fun toString(): String {
        return "ConversationGroupState(" +
                "groupList=$groupList" +
                ")"
    }
}
