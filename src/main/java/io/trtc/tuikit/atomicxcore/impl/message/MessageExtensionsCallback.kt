/*
 * Writes a message's fetched extensions into the store's list, replacing that message's extension
 * list; errors are only logged and leave the store untouched.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMValueCallback

import io.trtc.tuikit.atomicxcore.api.message.MessageExtension
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo

internal class MessageExtensionsCallback(
    val info: MessageInfo,
    val store: MessageListStoreImpl,
) : V2TIMValueCallback<MutableList<V2TIMMessageExtension>?> {
    override fun onSuccess(extensions: MutableList<V2TIMMessageExtension>?) {
        // Without an ID no message can be matched, so nothing is updated.
        val msgId = info.msgID ?: return
        val current = store.messageListFlow
        // Rebuild the list and retry until it is swapped in without a concurrent change
        while (true) {
            val value = current.value
            val updated = ArrayList<MessageInfo>(value.size)
            for (msg in value) {
                // Every entry with this ID is replaced; for example list [a, b, c] with b matching
                // yields [a, b', c] with the rest kept as they are.
                if (msg.msgID == msgId) {
                    // A null result clears the extensions to an empty list instead of keeping the
                    // old ones.
                    val newExtensions = if (extensions != null) {
                        extensions.filterIsInstance<V2TIMMessageExtension>().map { ext ->
                            MessageExtension(
                                extensionKey = ext.extensionKey,
                                extensionValue = ext.extensionValue,
                            )
                        }
                    } else emptyList()
                    updated.add(msg.copy(extensionList = newExtensions))
                } else {
                    updated.add(msg)
                }
            }
            // If another writer swapped the value after it was read, this fails and the loop
            // rebuilds from the newer list.
            if (current.compareAndSet(value, updated)) break
        }
    }

    override fun onError(p0: Int, p1: String?) {
        println("[MessageListStore] Failed to get message extensions: code=$p0, desc=${p1 ?: ""}")
    }
}
