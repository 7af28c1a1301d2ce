/*
 * Tracks the outcome of a guest's seat application sent through the engine. Each final outcome
 * (accepted, rejected, cancelled or timed out) clears the owner's pending application, logs it,
 * and reports success to the optional handler, because the request itself completed. Accepted,
 * rejected and timeout also notify the guest listeners. Only onError reports failure, and it
 * leaves the pending application in place.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class GuestRequestCallback(
    private val owner: CoGuestStoreImpl,
    private val handler: CompletionHandler?,
) : TUIRoomDefine.RequestCallback {

    override fun onAccepted(requestID: String, userID: String) {
        // The pending application is cleared before listeners run, so a listener reacting to the
        // answer already sees none pending.
        owner.applicationRequest = null
        owner.logger.log(
            0,
            "Listener: onGuestApplicationResponded with accepted=true,requestId=$requestID,userID=$userID"
        )
        owner.guestListeners.notify(GuestResponseNotifier(userId = userID))
        handler?.onSuccess()
    }

    override fun onRejected(requestID: String, userID: String, message: String) {
        owner.applicationRequest = null
        owner.logger.log(
            0,
            "Listener: onGuestApplicationResponded with accepted=false,requestId=$requestID,userID=$userID"
        )
        owner.guestListeners.notify(GuestRejectedNotifier(userId = userID))
        handler?.onSuccess()
    }

    override fun onCancelled(requestID: String, userID: String) {
        owner.applicationRequest = null
        owner.logger.log(
            0,
            "Response: applyForSeat onCancelled with requestId=$requestID,userID=$userID"
        )
        // A cancel raises no listener event, and only the handler hears about it.
        handler?.onSuccess()
    }

    override fun onTimeout(requestID: String, userID: String) {
        owner.applicationRequest = null
        owner.logger.log(
            0,
            "Listener: onTimeout-onGuestApplicationNoResponse with requestId=$requestID,userID=$userID"
        )
        // The timeout notifier is a shared object because it carries no user data.
        owner.guestListeners.notify(GuestNoResponseNotifier)
        handler?.onSuccess()
    }

    override fun onError(requestId: String?, userId: String?, code: TUICommonDefine.Error, message: String) {
        owner.logger.log(
            0,
            "Response: applyForSeat onError with  requestId=$requestId,code=${code.value}, message=$message"
        )
        handler?.onFailure(code.value, message)
    }
}
