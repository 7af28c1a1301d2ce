/*
 * Makes the same store updates as the room-engine microphone callback, but for a call engine that
 * reports failures as a plain Int code and a nullable message.
 */
package io.trtc.tuikit.atomicxcore.impl.device

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceError

class OpenMicrophoneEngineCallback(private val deviceStore: DeviceStoreImpl,
                                   private val completionHandler: CompletionHandler?) : TUICommonDefine.Callback {
    override fun onError(errCode: Int, errMsg: String?) {
        val logMessage = "Response: callEngine openMicrophone failed code=${errCode}, message=${errMsg}"
        deviceStore.logger.log(2, logMessage)
        deviceStore.microphoneStatus.value = DeviceStatus.OFF
        // The Int code is first converted to an engine Error via fromInt and then mapped, while
        // the handler still gets the original Int.
        deviceStore.microphoneError.value = DeviceMapper.toDeviceError(TUICommonDefine.Error.fromInt(errCode))
        completionHandler?.onFailure(errCode, errMsg.orEmpty())
    }

    override fun onSuccess() {
        deviceStore.logger.log(0, "Response: callEngine openMicrophone success")
        // Success sets the status to ON and resets the error, matching the room-engine microphone
        // path.
        deviceStore.microphoneStatus.value = DeviceStatus.ON
        deviceStore.microphoneError.value = DeviceError.NO_ERROR
        completionHandler?.onSuccess()
    }
}
