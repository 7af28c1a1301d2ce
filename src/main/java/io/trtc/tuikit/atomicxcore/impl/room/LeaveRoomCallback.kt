/*
 * Handles the engine's leave result; failure leaves all state in place and is only logged and
 * forwarded, while success releases the room's cached entries, clears the room info, and then
 * notifies the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo

/**
 * 离开房间回调，成功则清除状态
 */
internal class LeaveRoomCallback(
    private val store: RoomStoreImpl,
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    
    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "leaveRoom onError: $error, $message")
        completionHandler?.onFailure(error.value, message)
    }
    
    override fun onSuccess() {
        store.logger.log(0, "leaveRoom onSuccess")
        
        // Captured first because the RoomInfo reset two steps later replaces the ID the cache
        // release needs.
        val roomId = store.roomInfoFlow.value.roomID
        // 清理控制器
        RoomCallCache.shared.releaseRoom(roomId)
        // 清空房间信息
        store.roomInfoFlow.value = RoomInfo()
        
        completionHandler?.onSuccess()
    }
}
