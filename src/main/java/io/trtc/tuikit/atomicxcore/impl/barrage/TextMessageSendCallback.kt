/*
 * Relays the room engine's result for one text message send and is created per call by
 * BarrageStoreImpl.sendTextMessage. Each outcome is logged through the store's logger, then passed
 * to the caller's optional handler; a sent message is added to the store's list.
 */
package io.trtc.tuikit.atomicxcore.impl.barrage

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/// 文本消息发送回调
internal class TextMessageSendCallback(
    private val store: BarrageStoreImpl,
    private val handler: CompletionHandler?
) : TUIRoomDefine.SendTextMessageCallback {
    override fun onSuccess(message: TUIRoomDefine.RoomTextMessage?) {
        store.logger.info("Response: sendTextMessage success")
        // The engine tells no sender of its own message, so the sent one joins the list here, as a
        // received one does; the handler only learns that the send succeeded.
        message?.let { RoomMessageObserver(store).onReceiveTextMessage(it) }
        handler?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.error("Response: sendTextMessage failed code=${error.value}, message=$message")
        handler?.onFailure(error.value, message)
    }
}
