/*
 * Relays the result of a room-engine open-local-camera request to an optional CompletionHandler.
 * It logs each outcome but leaves the store's camera status and error unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.device

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class OpenLocalCameraCallback(private val deviceStore: DeviceStoreImpl,
                              private val completionHandler: CompletionHandler?) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        deviceStore.logger.log(2, "roomEngine openLocalCamera fail, error: ${error}, message: ${message}")
        // The handler receives the engine error's raw numeric value, not a mapped DeviceError.
        completionHandler?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        deviceStore.logger.log(0, "roomEngine openLocalCamera success")
        completionHandler?.onSuccess()
    }
}
