/*
 * Completes a room-engine open-local-microphone request. It updates the store's microphone status
 * and error, then notifies the optional CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.impl.device

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceError
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus

class OpenLocalMicrophoneCallback(private val deviceStore: DeviceStoreImpl,
                                  private val completionHandler: CompletionHandler?) : TUIRoomDefine.ActionCallback {
    /**
     * The message is nullable here, so it is logged as is and replaced by an empty string before
     * it reaches the handler.
     */
    override fun onError(error: TUICommonDefine.Error, message: String?) {
        deviceStore.logger.log(2, "roomEngine openLocalMicrophone fail, error: ${error}, message: ${message}")

        deviceStore.microphoneStatus.value = DeviceStatus.OFF
        deviceStore.microphoneError.value = DeviceMapper.toDeviceError(error)
        completionHandler?.onFailure(error.value, message.orEmpty())
    }

    override fun onSuccess() {
        deviceStore.logger.log(0, "roomEngine openLocalMicrophone success")
        deviceStore.microphoneStatus.value = DeviceStatus.ON
        // Resetting to NO_ERROR keeps an earlier failure from lingering after a later successful
        // open.
        deviceStore.microphoneError.value = DeviceError.NO_ERROR
        completionHandler?.onSuccess()
    }
}
