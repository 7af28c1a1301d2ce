/*
 * Keeps the receive-message option of cached groups in step with SDK conversation changes. Group
 * conversations with a non-empty group ID become a map from group ID to parsed option.
 * groupInfoFlow is then rewritten so that only groups whose option differs get a copy.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.flow.update

internal class GroupConversationListener(private val store: GroupStoreImpl) : V2TIMConversationListener() {

    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
        if (conversationList.isEmpty()) return
        // If one group ID appears twice in a batch, toMap keeps the last option.
        val pairs = conversationList
            .filter { it.type == V2TIMConversation.V2TIM_GROUP }
            .mapNotNull { conversation ->
                val groupId = conversation.groupID.takeIf { !it.isNullOrEmpty() } ?: return@mapNotNull null
                groupId to ReceiveMessageOpt.parse(conversation.recvOpt)
            }
            .toMap()
        if (pairs.isEmpty()) return

        store.groupInfoFlow.update { list ->
            list.map { info ->
                val newOpt = pairs[info.groupID]
                if (newOpt != null && info.receiveMessageOpt != newOpt) {
                    info.copy(receiveMessageOpt = newOpt)
                } else {
                    info
                }
            }
        }
    }
}
