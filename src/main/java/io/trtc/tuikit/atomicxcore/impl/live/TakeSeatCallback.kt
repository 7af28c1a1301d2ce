/*
 * Adapts the engine's seat-request callbacks to an optional CompletionHandler and logs each
 * outcome through the seat store's logger, the only part of the store it uses.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * Only an accepted request completes the handler with onSuccess. A rejection or cancel fails with
 * FAILED, a timeout with -1, and onError with the engine's code.
 */
internal class TakeSeatCallback(
    private val seatStore: LiveSeatStoreImpl,
    private val handler: CompletionHandler?
) : TUIRoomDefine.RequestCallback {

    override fun onAccepted(requestId: String, userId: String) {
        seatStore.logger.info("Response: takeSeat onAccepted with userID=$userId")
        // The accepted userId is only logged; the handler gets no payload.
        handler?.onSuccess()
    }

    override fun onRejected(requestId: String, userId: String, reason: String) {
        seatStore.logger.info("Response: takeSeat onRejected with userID=$userId, message=$reason")
        // The engine's reason string becomes the failure message.
        handler?.onFailure(TUICommonDefine.Error.FAILED.value, reason)
    }

    override fun onCancelled(requestId: String, userId: String) {
        seatStore.logger.info("Response: takeSeat onCancelled with userID=$userId")
        handler?.onFailure(TUICommonDefine.Error.FAILED.value, "Request cancelled, requestId=$requestId")
    }

    override fun onTimeout(requestId: String, userId: String) {
        seatStore.logger.info("Response: takeSeat onTimeout with userID=$userId")
        handler?.onFailure(-1, "Request timeout, requestId=$requestId")
    }

    /**
     * requestId and userId are nullable here and are neither logged nor used; only the error code
     * and message reach the handler.
     */
    override fun onError(requestId: String?, userId: String?, error: TUICommonDefine.Error, message: String) {
        seatStore.logger.info("Response: takeSeat onError with code=${error.value}, message=$message")
        handler?.onFailure(error.value, message)
    }
}
