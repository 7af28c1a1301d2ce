/*
 * Handles one page of history messages in a single direction. It converts the SDK messages into
 * MessageInfo in display order, merges them into the store's list, emits an event, updates one
 * paging flag, and finally notifies the optional handler. On error the store is left untouched and
 * only the handler hears about it.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.impl.common.ImMessageConverter
import kotlinx.coroutines.flow.update

class FetchMessagesCallback2(
    private val option: MessageFetchOption,
    private val store: MessageListStoreImpl,
    private val loadMore: Boolean,
    private val handler: CompletionHandler?
) : V2TIMValueCallback<List<V2TIMMessage>> {

    override fun onError(code: Int, desc: String) {
        handler?.onFailure(code, desc)
    }

    override fun onSuccess(data: List<V2TIMMessage>) {
        val msgs = data
        // For OLDER, the returned page is reversed before conversion
        val list = if (option.direction == MessageFetchDirection.OLDER) {
            msgs.reversed().map { ImMessageConverter.toMessageInfo(it) }
        } else {
            msgs.map { ImMessageConverter.toMessageInfo(it) }
        }

        // Update state with append/prepend directly in Callback
        store.messageListFlow.update { current ->
            if (option.direction == MessageFetchDirection.OLDER) {
                // OLDER: prepend (insert older messages at the top)
                list + current
            } else {
                // NEWER/BOTH: append (add newer messages to the bottom)
                current + list
            }
        }

        // Dispatch event with new messages
        if (list.isNotEmpty()) {
            // loadMore picks FetchMoreMessages, which carries no direction. Otherwise
            // FetchMessages is sent with the requested direction.
            if (loadMore) {
                store.dispatchEvent(MessageEvent.FetchMoreMessages(list))
            } else {
                store.dispatchEvent(MessageEvent.FetchMessages(list, option.direction))
            }
        }

        // Measured on the raw SDK page before conversion. For example, with pageCount 15, a page
        // of 15 means more may exist.
        val hasMore = msgs.size >= option.pageCount
        // Only NEWER writes the newer flag. OLDER and BOTH both write the older flag.
        if (option.direction == MessageFetchDirection.NEWER) {
            store.hasMoreNewerFlow.value = hasMore
        } else {
            store.hasMoreOlderFlow.value = hasMore
        }

        handler?.onSuccess()
    }
}
