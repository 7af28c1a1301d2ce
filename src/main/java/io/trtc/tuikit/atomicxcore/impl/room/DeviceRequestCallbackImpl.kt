/*
 * Receives the engine's outcome for one device request and settles it. Each outcome clears this
 * device's entry from the shared requestsByDevice map. Approved, rejected and timed-out outcomes
 * also notify listeners with the stored request. The completion handler then hears success for
 * every outcome except an error, which passes on the error code and message. One instance is bound
 * to one device, so the map key comes from the constructor, not from requestID or userID.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceType

internal class DeviceRequestCallbackImpl(
    private val manager: RoomParticipantStoreImpl,
    private val device: DeviceType,
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.RequestCallback {
    override fun onAccepted(requestID: String, userID: String) {
        val request =
            manager.deviceRequestStore.requestsByDevice[device]
        // The stored request is read before removal so the event can carry it; if it is already
        // gone, no event is sent but the handler still gets success.
        if (request != null) {
            manager.deviceRequestStore.requestsByDevice.remove(
                this.device
            )
            manager.listenerHolder.notify(DeviceRequestApprovedEvent(request))
        }
        completionHandler?.onSuccess()
    }

    override fun onCancelled(requestID: String, userID: String) {
        manager.deviceRequestStore.requestsByDevice.remove(
            this.device
        )
        completionHandler?.onSuccess()
    }

    override fun onError(requestID: String?, userID: String?, error: TUICommonDefine.Error, message: String) {
        manager.deviceRequestStore.requestsByDevice.remove(
            this.device
        )
        completionHandler?.onFailure(error.value, message)
    }

    override fun onRejected(requestID: String, userID: String, message: String) {
        val request =
            manager.deviceRequestStore.requestsByDevice[device]
        if (request != null) {
            manager.deviceRequestStore.requestsByDevice.remove(
                this.device
            )
            manager.listenerHolder.notify(
                DeviceRequestRejectedEvent(
                    request
                )
            )
        }
        completionHandler?.onSuccess()
    }

    override fun onTimeout(requestID: String, userID: String) {
        val request =
            manager.deviceRequestStore.requestsByDevice[device]
        if (request != null) {
            manager.deviceRequestStore.requestsByDevice.remove(
                this.device
            )
            manager.listenerHolder.notify(DeviceRequestTimeoutEvent(request))
        }
        completionHandler?.onSuccess()
    }
}
