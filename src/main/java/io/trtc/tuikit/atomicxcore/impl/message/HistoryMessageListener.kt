/*
 * Keeps the store's history message list in step with live IM SDK events, but only while the
 * store's list type is HISTORY; in any other mode every callback does nothing. Each callback
 * rewrites messageListFlow through update by mapping the whole list and replacing only the entries
 * whose msgID matches the event, using copy, so the other MessageInfo objects are carried over
 * untouched. New messages are converted with ImMessageConverter, appended to the end and then
 * announced through dispatchEvent. Edits, extension changes, reactions, revocations and read
 * receipts change matching entries in place and raise no event.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMMessageReaction
import com.tencent.imsdk.v2.V2TIMMessageReactionChangeInfo
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageExtension
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.message.MessageReaction
import io.trtc.tuikit.atomicxcore.api.message.MessageReceipt
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.impl.common.ImMessageConverter
import kotlinx.coroutines.flow.update

/**
 * Holds no state of its own and reads messageListType and conversationID from the store on every
 * callback, so a change to the store's conversation applies from the next event.
 */
class HistoryMessageListener(
    private val store: MessageListStoreImpl
) : V2TIMAdvancedMsgListener() {
    
    /**
     *
     * This function handles the reception of new messages from the message system.
     *
     * @param msg The newly received message.
     */
    override fun onRecvNewMessage(msg: V2TIMMessage) {
        // Filter the current conversation message list
        if (store.messageListType == MessageListType.HISTORY) {
            // The message must match on both IDs. For "c2c_alice" the userID must be "alice" and
            // the groupID null. For "group_g1" the groupID must be "g1" and the userID null. An ID
            // with neither prefix needs both IDs to be null.
            val conversationID = store.conversationID
            // Check if the message is relevant to the store's conversation ID
            if (msg.userID == (if (conversationID.startsWith("c2c_")) conversationID.removePrefix("c2c_") else null) &&
                msg.groupID == (if (conversationID.startsWith("group_")) conversationID.removePrefix("group_") else null)
            ) {
                // The conversion runs once, outside update, because update may re-run its lambda
                // if another writer changes the flow at the same moment; the lambda then only
                // appends.
                val messageInfo = ImMessageConverter.toMessageInfo(msg)

                // Update the internal message list using a Compare-And-Set approach to ensure thread safety
                store.messageListFlow.update { messageList ->
                    messageList + messageInfo
                }

                // The event is sent after the list update, so anyone who reacts to it by reading
                // the flow already finds the message in the list.
                store.dispatchEvent(MessageEvent.RecvMessage(messageInfo))
            }
        }
    }
    
    /**
     * Message extension change callback
     */
    override fun onRecvMessageExtensionsChanged(msgID: String, extensions: MutableList<V2TIMMessageExtension>) {
        if (store.messageListType == MessageListType.HISTORY) {
            // Find the message and update the extension
            store.messageListFlow.update { messageList ->
                messageList.map { messageInfo ->
                    if (messageInfo.msgID == msgID) {
                        // The whole extension list is replaced by the one from the callback rather
                        // than merged key by key. Any existing key that is missing from that list
                        // is dropped.
                        messageInfo.copy(
                            extensionList = extensions.filterIsInstance<V2TIMMessageExtension>().map { ext ->
                                MessageExtension().apply {
                                    this.extensionKey = ext.extensionKey
                                    this.extensionValue = ext.extensionValue
                                }
                            }
                        )
                    } else {
                        messageInfo
                    }
                }
            }
        }
    }
    
    /**
     * Message extension delete callback
     */
    override fun onRecvMessageExtensionsDeleted(msgID: String, extensionKeys: MutableList<String>) {
        if (store.messageListType == MessageListType.HISTORY) {
            // Find the message and delete the extension
            store.messageListFlow.update { messageList ->
                messageList.map { messageInfo ->
                    if (messageInfo.msgID == msgID) {
                        // Entries whose key is null are always kept. For example, keys [a, b,
                        // null] with extensionKeys [b] leave [a, null].
                        val updatedExtensions = messageInfo.extensionList.filter { ext ->
                            ext.extensionKey == null || !extensionKeys.contains(ext.extensionKey)
                        }
                        messageInfo.copy(extensionList = updatedExtensions)
                    } else {
                        messageInfo
                    }
                }
            }
        }
    }
    
    /**
     * Message modification callback
     */
    override fun onRecvMessageModified(msg: V2TIMMessage) {
        if (store.messageListType == MessageListType.HISTORY) {
            // Find the message and update it
            store.messageListFlow.update { messageList ->
                messageList.map { messageInfo ->
                    if (messageInfo.msgID == msg.msgID) {
                        // The SDK copy supplies the new body and fields. The receipt, extensions
                        // and reactions come from the old entry because the other callbacks here
                        // maintain them, and the converter's values would overwrite them.
                        val modifiedMessageInfo = ImMessageConverter.toMessageInfo(msg)
                        // Preserve external data not contained in IM SDK but managed by MessageInfo
                        modifiedMessageInfo.copy(
                            receipt = messageInfo.receipt, // Preserve read receipts
                            extensionList = messageInfo.extensionList, // Preserve extensions
                            reactionList = messageInfo.reactionList // Preserve reactions
                        )
                    } else {
                        messageInfo
                    }
                }
            }
        }
    }
    
    /**
     * Message reaction change callback
     */
    override fun onRecvMessageReactionsChanged(changedList: MutableList<V2TIMMessageReactionChangeInfo>) {
        if (store.messageListType == MessageListType.HISTORY) {
            // Change entries with a null messageID are dropped. The set gives a fast membership
            // test while the whole list is scanned.
            val updatedMessageIDs = changedList.mapNotNull { it.messageID }.toSet()

            // If the change list is empty or holds only null IDs, the method returns before
            // touching the flow, so nothing is emitted.
            if (updatedMessageIDs.isEmpty()) {
                return
            }
            
            // Find the message and update the reaction
            store.messageListFlow.update { messageList ->
                messageList.map { messageInfo ->
                    val messageID = messageInfo.msgID
                    if (messageID in updatedMessageIDs) {
                        // If several change entries name the same message, only the first one is
                        // applied.
                        val changes = changedList.firstOrNull { it.messageID == messageInfo.msgID }

                        if (changes != null) {
                            val updatedReactions = changes.reactionList.map { reaction: V2TIMMessageReaction ->
                                MessageReaction(reaction.reactionID ?: "").apply {
                                    this.totalUserCount = reaction.totalUserCount
                                    this.reactedByMyself = reaction.reactedByMyself
                                    this.partialUserList = reaction.partialUserList?.map { userInfo ->
                                        UserProfile(
                                            userID = userInfo.userID ?: "",
                                            nickname = userInfo.nickName,
                                            avatarURL = userInfo.faceUrl,
                                        ).apply {
                                            this.birthday = userInfo.birthday
                                        }
                                    } ?: emptyList()
                                }
                            }

                            // Existing reactions are keyed by reactionID. Updates overwrite their
                            // entry in place, and unseen IDs are added at the end of the map's
                            // insertion order.
                            val updatedReactionMap = messageInfo.reactionList.associateBy { it.reactionID }.toMutableMap()

                            updatedReactions.forEach { newReaction ->
                                if (newReaction.totalUserCount == 0) {
                                    updatedReactionMap.remove(newReaction.reactionID)
                                } else {
                                    updatedReactionMap[newReaction.reactionID] = newReaction
                                }
                            }

                            messageInfo.copy(
                                reactionList = updatedReactionMap.values.toList(),
                            )

                        } else {
                            messageInfo
                        }
                    } else {
                        messageInfo
                    }
                }
            }
        }
    }

    override fun onRecvMessageRevoked(msgID: String?, operateUser: V2TIMUserFullInfo?, reason: String?) {
        // The base implementation is called before the list is rewritten.
        super.onRecvMessageRevoked(msgID, operateUser, reason)
        if (store.messageListType == MessageListType.HISTORY) {
            // Find the message and mark it as recalled
            store.messageListFlow.update { messageList ->
                messageList.map { messageInfo ->
                    if (messageInfo.msgID == msgID) {
                        // A message that is already RECALLED is returned unchanged, so a repeated
                        // revoke event does not rebuild its body.
                        if (messageInfo.status != MessageStatus.RECALLED) {
                            // The recalled entry becomes a SYSTEM message whose body is a single
                            // recall notice built from the stored raw SDK message, the operator
                            // and the reason.
                            messageInfo.copy(
                                status = MessageStatus.RECALLED,
                                messageType = MessageType.SYSTEM,
                                messageBody = MessageBody(systemMessage = listOf(
                                    ImMessageConverter.buildRecallMessage(
                                        messageInfo.rawMessage!!,
                                        operateUser,
                                        reason
                                    )
                                ))
                            )
                        } else {
                            messageInfo
                        }
                    } else {
                        messageInfo
                    }
                }
            }
        }
    }

    override fun onRecvMessageReadReceipts(receiptList: MutableList<V2TIMMessageReceipt>) {
        if (store.messageListType == MessageListType.HISTORY) {
            // If two receipts share a msgID, associateBy keeps the last one.
            val receiptMap = receiptList.associateBy { it.msgID }
            
            // With no receipts the method returns without calling update, so nothing is emitted.
            if (receiptMap.isEmpty()) {
                return
            }
            
            store.messageListFlow.update { messageList ->
                messageList.map { messageInfo ->
                    if (receiptMap.containsKey(messageInfo.msgID)) {
                        val receipt = receiptMap[messageInfo.msgID]!!
                        // The whole receipt is replaced by a new one holding the peer-read flag
                        // and the read and unread counts, converted with toInt.
                        val updatedReceipt = MessageReceipt(
                            isPeerRead = receipt.isPeerRead,
                            readCount = receipt.readCount.toInt(),
                            unreadCount = receipt.unreadCount.toInt(),
                        )
                        
                        messageInfo.copy(receipt = updatedReceipt)
                    } else {
                        messageInfo
                    }
                }
            }
        }
    }
}
