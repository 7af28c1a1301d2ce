/*
 * Turns the engine's seat-invitation outcomes into CoGuestStoreImpl updates. Accept, cancel,
 * reject and timeout each remove the invitee and then report success to the caller. Accept, reject
 * and timeout also notify the store's hostListeners through the matching notifier. An error only
 * logs and reports failure.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class InviteToSeatCallback(
    private val manager: CoGuestStoreImpl,
    private val callback: CompletionHandler?
) : TUIRoomDefine.RequestCallback {

    override fun onAccepted(requestID: String, userID: String) {
        manager.removeInvitee(userID)
        manager.logger.log(0, "Listener: onHostInvitationResponded with accepted=true, userID=$userID")
        manager.hostListeners.notify(HostInvitationAcceptedNotifier(userId = userID))
        callback?.onSuccess()
    }

    /**
     * Cancellation removes the invitee but notifies no host listener.
     */
    override fun onCancelled(requestID: String, userID: String) {
        manager.removeInvitee(userID)
        manager.logger.log(0, "Response: inviteToSeat onCancelled with userID=$userID")
        callback?.onSuccess()
    }

    /**
     * The invitee is left in the store here, and requestID and userID may be null.
     */
    override fun onError(requestID: String?, userID: String?, error: TUICommonDefine.Error, message: String) {
        manager.logger.log(0, "Response: inviteToSeat onError with code=${error.value}, message=$message")
        callback?.onFailure(error.value, message)
    }

    /**
     * A rejection still ends in onSuccess for the caller, because the request itself completed;
     * the refusal reaches hosts only through the listener.
     */
    override fun onRejected(requestID: String, userID: String, message: String) {
        manager.removeInvitee(userID)
        manager.logger.log(0, "Listener: onHostInvitationResponded with accepted=false, userID=$userID")
        manager.hostListeners.notify(HostInvitationRejectedNotifier(userId = userID))
        callback?.onSuccess()
    }

    /**
     * A timeout also completes the caller with success, after the listeners hear the TIMEOUT
     * reason.
     */
    override fun onTimeout(requestID: String, userID: String) {
        manager.removeInvitee(userID)
        manager.logger.log(0, "Listener: onHostInvitationNoResponse with userID=$userID, reason=TIMEOUT")
        manager.hostListeners.notify(HostInvitationTimeoutNotifier(userId = userID))

        callback?.onSuccess()
    }
}
