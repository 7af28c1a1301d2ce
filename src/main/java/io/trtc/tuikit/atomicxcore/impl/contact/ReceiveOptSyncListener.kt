/*
 * Keeps each friend's receiveMessageOpt in the store's friendList in step with the SDK's
 * one-to-one conversations. On each change it collects userID-to-option pairs from C2C
 * conversations with a non-empty userID and patches the matching contacts.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.flow.update

internal class ReceiveOptSyncListener(
    private val store: ContactStoreImpl
) : V2TIMConversationListener() {

    override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
        if (conversationList.isEmpty()) return

        // 1: one-to-one (C2C) conversations
        val c2cUpdates = conversationList
            .filter { it.type == 1 }
            .mapNotNull { conversation ->
                val userID = conversation.userID?.takeIf { it.isNotEmpty() }
                if (userID != null) {
                    userID to ReceiveMessageOpt.parse(conversation.recvOpt)
                } else null
            }
            .toMap()

        if (c2cUpdates.isEmpty()) return

        // update reruns the lambda if friendList changes concurrently. With c2cUpdates {u1 -> X},
        // contact u1 at RECEIVE becomes X and u2 stays the same object; users not in friendList
        // are ignored, and for duplicate userIDs the last entry wins.
        store.friendList.update { current ->
            current.map { contact ->
                val newOpt = c2cUpdates[contact.userID]
                if (newOpt != null && contact.receiveMessageOpt != newOpt) {
                    contact.copy(receiveMessageOpt = newOpt)
                } else contact
            }
        }
    }
}
