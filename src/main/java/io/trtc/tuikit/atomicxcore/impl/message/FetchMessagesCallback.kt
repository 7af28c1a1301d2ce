/*
 * Handles a message fetch result: converts SDK messages to MessageInfo, replaces the store's list,
 * emits a FetchMessages event, then completes the holder.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.impl.common.ImMessageConverter

internal class FetchMessagesCallback(
    val holder: CompletionHolder,
    val store: MessageListStoreImpl,
    val fetchOption: MessageFetchOption,
) : V2TIMValueCallback<MutableList<V2TIMMessage>> {
    override fun onSuccess(messages: MutableList<V2TIMMessage>?) {
        // A null list is treated as a failure with code -1, and the store is left unchanged.
        if (messages == null) {
            holder.handler?.onFailure(-1, "Download failed")
            return
        }
        val messageInfoList = ArrayList<MessageInfo>(messages.size)
        for (msg in messages) {
            messageInfoList.add(ImMessageConverter.toMessageInfo(msg))
        }

        // Replaces the whole list rather than merging; it is set before the event and completion
        // so both observe the new list.
        store.messageListFlow.value = messageInfoList

        // An empty result still clears the list but emits no event.
        if (messageInfoList.isNotEmpty()) {
            store.dispatchEvent(MessageEvent.FetchMessages(messageInfoList, fetchOption.direction))
        }

        holder.onSuccess()
    }

    override fun onError(p0: Int, p1: String?) {
        holder.handler?.onFailure(p0, p1 ?: "")
    }
}
