/*
 * Result callback for opening the local camera that, unlike the plain variant, also records the
 * outcome in the store before notifying the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.device

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceError
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus

class OpenLocalCameraWithStateCallback(
    private val deviceStore: DeviceStoreImpl,
    private val isOpen: Boolean,
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        // On failure the camera is set to OFF and the mapped error is stored, so observers see
        // both before the handler runs.
        deviceStore.cameraStatus.value = DeviceStatus.OFF
        deviceStore.cameraError.value = DeviceMapper.toDeviceError(error)
        deviceStore.logger.log(2, "roomEngine openLocalCamera fail, error: ${error}, message: ${message}")
        completionHandler?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        deviceStore.logger.log(0, "roomEngine openLocalCamera success")
        deviceStore.cameraStatus.value = DeviceStatus.ON
        // Success clears any earlier camera error, including one the room observer set for an
        // occupied camera.
        deviceStore.cameraError.value = DeviceError.NO_ERROR
        deviceStore.isFrontCamera.value = isOpen
        completionHandler?.onSuccess()
    }

}
