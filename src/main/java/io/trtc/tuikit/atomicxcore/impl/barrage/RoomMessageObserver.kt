/*
 * Receives room engine events once BarrageStoreImpl registers it, and turns them into store
 * updates. Incoming text and custom messages become Barrage entries appended through addMessage.
 * The all-user send switch is written into allowSendMessage. Every event is first matched against
 * the store's roomId, so events from any other room leave the store untouched.
 */
package io.trtc.tuikit.atomicxcore.impl.barrage

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver

import io.trtc.tuikit.atomicxcore.api.barrage.Barrage
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageType
import io.trtc.tuikit.atomicxcore.impl.live.toLiveUserInfo

import kotlinx.coroutines.flow.update

/// 房间消息观察者，接收自定义消息和文本消息
internal class RoomMessageObserver(private val store: BarrageStoreImpl) : TUIRoomObserver() {
    override fun onReceiveTextMessage(textMessage: TUIRoomDefine.RoomTextMessage) {
        // Text messages fill textContent and extensionInfo and leave businessID and data at the
        // Barrage defaults.
        if (textMessage.roomId == store.roomId) {
            store.addMessage(
                Barrage(
                    liveID = textMessage.roomId,
                    sender = textMessage.sender.toLiveUserInfo(),
                    sequence = textMessage.sequence,
                    timestampInSecond = textMessage.timestampInSecond,
                    messageType = BarrageType.TEXT,
                    textContent = textMessage.textContent,
                    extensionInfo = textMessage.extensionInfo
                )
            )
        }
    }

    override fun onReceiveCustomMessage(customMessage: TUIRoomDefine.RoomCustomMessage) {
        // Custom messages fill businessID and data instead of the text fields and are marked
        // BarrageType.CUSTOM.
        if (customMessage.roomId == store.roomId) {
            store.addMessage(
                Barrage(
                    liveID = customMessage.roomId,
                    sender = customMessage.sender.toLiveUserInfo(),
                    sequence = customMessage.sequence,
                    timestampInSecond = customMessage.timestampInSecond,
                    messageType = BarrageType.CUSTOM,
                    businessID = customMessage.businessId,
                    data = customMessage.data
                )
            )
        }
    }

    /// 全员禁止发送消息变更通知
    override fun onSendMessageForAllUserDisableChanged(roomID: String, disable: Boolean) {
        if (roomID == store.roomId) {
            // The new value comes from the event alone, not the previous state: disable=true sets
            // allowSendMessage to false, and disable=false sets it to true.
            store.allowSendMessage.update { !disable }
        }
    }
}
