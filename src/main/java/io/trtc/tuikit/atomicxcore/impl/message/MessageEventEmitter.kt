package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent

/**
 * Internal helper to emit a MessageEvent into the owner's event flow.
 */
class MessageEventEmitter(private val owner: MessageListStoreImpl, private val event: MessageEvent) {

    /**
     * Sends the single event captured at construction into the owner's flow. This must be called
     * from a coroutine.
     */
    internal suspend fun emitEvent() {
        owner.mutableEventFlow.emit(event)
    }
}
