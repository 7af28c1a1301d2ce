package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessage
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import kotlin.jvm.internal.Ref

// Publishes the paging state and the merged message list after the older and newer pages were loaded
fun applyLatestMessages(
    store: MessageListStoreImpl,
    olderResult: Ref.ObjectRef<List<V2TIMMessage>>,
    option: MessageFetchOption,
    newerResult: Ref.ObjectRef<List<V2TIMMessage>>,
    messages: ArrayList<MessageInfo>,
    completion: LatestMessagesCompletion
) {
    // Both flags come from raw page sizes. With pageCount 20, an older page of 20 and a newer page
    // of 7 give true and false.
    store.hasMoreOlderFlow.value = olderResult.element.size >= option.pageCount
    store.hasMoreNewerFlow.value = newerResult.element.size >= option.pageCount
    // This replaces the whole list instead of merging it with the current one.
    store.messageListFlow.value = messages
    if (messages.isNotEmpty()) {
        store.dispatchEvent(MessageEvent.FetchMessages(messages, MessageFetchDirection.BOTH))
    }
    // Completion is called even when both pages were empty.
    completion.onSuccess()
}
