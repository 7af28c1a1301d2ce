/*
 * Receives the engine's replies to a device invitation sent to one user for one device type, and
 * keeps the store's invitation records in step with them. Accept, reject and timeout look up the
 * stored invitation, remove it, and broadcast the matching notifier through the listener holder
 * only if one was found; cancel just removes it. Every path ends by completing the caller's
 * optional handler, with success for every reply except onError.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * Device request callback
 * 
 * Handles the response callback when a user replies to a device request
 */
internal class DeviceRequestCallback(
    private val repository: RoomParticipantStoreImpl,
    private val deviceType: DeviceType,
    private val handler: CompletionHandler?,
    private val userId: String,
) : TUIRoomDefine.RequestCallback {
    /**
     * Looking up before removing keeps the request for the notifier; a missing entry means no
     * broadcast, yet the handler still succeeds.
     */
    override fun onAccepted(requestID: String, userID: String) {
        val request = repository.deviceRequestStore.getInvitation(userID, deviceType)
        if (request != null) {
            repository.deviceRequestStore.removeInvitation(userID, deviceType)
            repository.listenerHolder.notify(DeviceInvitationAcceptedNotifier(request))
        }
        handler?.onSuccess()
    }

    override fun onCancelled(requestID: String, userID: String) {
        repository.deviceRequestStore.removeInvitation(userID, deviceType)
        handler?.onSuccess()
    }

    /**
     * userID may be null here, so the invitation is cleared under the user id given at
     * construction instead.
     */
    override fun onError(requestID: String?, userID: String?, error: TUICommonDefine.Error, message: String) {
        repository.deviceRequestStore.removeInvitation(userId, deviceType)
        handler?.onFailure(error.value, message)
    }

    override fun onRejected(requestID: String, userID: String, message: String) {
        val request = repository.deviceRequestStore.getInvitation(userID, deviceType)
        if (request != null) {
            repository.deviceRequestStore.removeInvitation(userID, deviceType)
            repository.listenerHolder.notify(DeviceInvitationDeclinedNotifier(request))
        }
        handler?.onSuccess()
    }

    override fun onTimeout(requestID: String, userID: String) {
        val request = repository.deviceRequestStore.getInvitation(userID, deviceType)
        if (request != null) {
            repository.deviceRequestStore.removeInvitation(userID, deviceType)
            repository.listenerHolder.notify(DeviceInvitationTimeoutNotifier(request))
        }
        handler?.onSuccess()
    }
}
