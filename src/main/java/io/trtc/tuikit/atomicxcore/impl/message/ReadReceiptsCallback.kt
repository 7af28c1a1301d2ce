/*
 * Merges fetched read receipts into the store's message list. Receipts are indexed by message ID,
 * and each matching message is swapped for a copy holding the new receipt. There is no handler, so
 * failures are only printed and the list is left unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.message.MessageReceipt
import kotlinx.coroutines.flow.update

class ReadReceiptsCallback(private val store: MessageListStoreImpl) : V2TIMValueCallback<List<V2TIMMessageReceipt>> {

    override fun onError(code: Int, desc: String?) {
        println("[MessageListStore] Failed to get message read receipts: code=${code}, desc=${desc ?: ""}")
    }

    override fun onSuccess(data: List<V2TIMMessageReceipt>?) {
        // A null or empty result returns early without touching the list.
        if (data.isNullOrEmpty()) return
        // Receipts without a msgID are dropped. If two receipts share an ID, toMap keeps the later
        // one.
        val receiptMap = data.mapNotNull { receipt ->
            receipt.msgID?.let { it to receipt }
        }.toMap()
        // Messages without a matching receipt are kept as the same instance. The SDK counts are
        // narrowed with toInt, so a value of 3 stays 3.
        store.messageListFlow.update { currentList ->
            currentList.map { msg ->
                receiptMap[msg.msgID]?.let { receipt ->
                    msg.copy(
                        receipt = MessageReceipt(
                            isPeerRead = receipt.isPeerRead,
                            readCount = receipt.readCount.toInt(),
                            unreadCount = receipt.unreadCount.toInt()
                        )
                    )
                } ?: msg
            }
        }
    }
}
