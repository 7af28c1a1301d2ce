/*
 * Bridges the engine's create-room result to the caller: failures reach the optional handler
 * directly, and success chains into the store's join.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.CreateRoomOptions

/**
 * 创建房间回调，成功后自动加入
 */
internal class CreateRoomCallback(
    private val store: RoomStoreImpl,
    private val roomId: String,
    private val options: CreateRoomOptions,
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    
    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "createRoom onError: $error, $message")
        completionHandler?.onFailure(error.value, message)
    }
    
    /**
     * The handler is passed on rather than called here, so the caller hears once, from the join
     * result, with the password taken from the original options.
     */
    override fun onSuccess() {
        store.logger.log(0, "createRoom onSuccess")
        
        // 创建成功后自动加入房间，复用 Store 的加入逻辑
        store.joinRoom(roomId, options.password, completionHandler)
    }
}
