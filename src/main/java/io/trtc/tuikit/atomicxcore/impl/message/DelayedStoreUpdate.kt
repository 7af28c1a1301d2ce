package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import kotlinx.coroutines.delay

/**
 * Waits for the given delay, then runs the store call for the message and captures its failure as a Result.
 */
private class DelayedStoreUpdate(
    private val delayMillis: Long,
    private val store: MessageListStoreImpl,
    private val info: MessageInfo,
    private val conversationID: String,
) {
    suspend fun run(): Result<Unit> {
        // Cancellation during the delay is thrown to the caller. Only a failure of the store call
        // ends up in the Result.
        delay(delayMillis)
        return runCatching {
            store.sendMessageAndAwait(info, conversationID)
        }
    }
}
