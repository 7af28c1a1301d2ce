/*
 * Relays the room engine's result for one custom message send and is created per call by
 * BarrageStoreImpl.sendCustomMessage. Each outcome is logged through the store's logger, then
 * passed to the caller's optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.barrage

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/// 自定义消息发送回调
internal class CustomMessageSendCallback(
    private val store: BarrageStoreImpl,
    private val handler: CompletionHandler?
) : TUIRoomDefine.SendCustomMessageCallback {
    override fun onSuccess(message: TUIRoomDefine.RoomCustomMessage?) {
        store.logger.info("Response: sendCustomMessage success")
        handler?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.error("Response: sendCustomMessage failed code=${error.value}, message=$message")
        // The engine error's numeric value becomes the failure code handed to the caller.
        handler?.onFailure(error.value, message)
    }
}
