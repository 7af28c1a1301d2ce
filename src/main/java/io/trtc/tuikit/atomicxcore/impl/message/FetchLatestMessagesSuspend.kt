/*
 * Finishes a fetch of the latest messages in both directions. Each direction's "has more" flag is
 * derived from the size of its own raw SDK page. The caller's merged list then replaces the
 * store's list. Success is reported last, after every flow has been written.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessage
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo

// Publishes the paging state and the merged message list after the older and newer pages were loaded
internal fun applyLatestMessages(
    store: MessageListStoreImpl,
    olderResult: List<V2TIMMessage>,
    option: MessageFetchOption,
    newerResult: List<V2TIMMessage>,
    messages: ArrayList<MessageInfo>,
    completion: CompletionHandler
) {
    // A page exactly as long as pageCount counts as "more may exist". For example, with pageCount
    // 20, a page of 20 gives true and a page of 19 gives false.
    store.hasMoreOlderFlow.value = olderResult.size >= option.pageCount
    store.hasMoreNewerFlow.value = newerResult.size >= option.pageCount
    store.messageListFlow.value = messages
    // The list is replaced even when it is empty, but an empty result emits no event.
    if (messages.isNotEmpty()) {
        store.dispatchEvent(MessageEvent.FetchMessages(messages, MessageFetchDirection.BOTH))
    }
    completion.onSuccess()
}
