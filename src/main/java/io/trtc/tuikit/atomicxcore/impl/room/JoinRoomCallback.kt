/*
 * Finishes a join: publishes the room's details, marked RUNNING, to the store, copies them and the
 * owner into each participant store cached for that room, then notifies the caller.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus

import kotlinx.coroutines.launch

/**
 * 加入房间回调，成功后更新状态
 */
internal class JoinRoomCallback(
    private val store: RoomStoreImpl,
    private val handler: CompletionHandler?
) : TUIRoomDefine.GetRoomInfoCallback {
    
    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "joinRoom onError: $error, $message")
        handler?.onFailure(error.value, message)
    }
    
    override fun onSuccess(roomInfo: TUIRoomDefine.RoomInfo) {
        store.logger.log(0, "joinRoom onSuccess")
        val info = roomInfo.toBasicRoomInfo(RoomStatus.RUNNING)
        store.roomInfoFlow.value = info
        
        // 同步到该房间所有已注册的 RoomParticipantStoreImpl
        RoomCallCache.shared.callsByRoom[info.roomID]?.values?.forEach { registered ->
            val participantStore = registered as RoomParticipantStoreImpl
            // Entries are cast unchecked, so only RoomParticipantStoreImpl instances may be cached
            // for a room.
            participantStore.roomInfo = info
            val roomOwner = info.roomOwner
            participantStore.stateLock.roomUser.apply {
                userID = roomOwner.userID
                userName = roomOwner.userName
                avatarURL = roomOwner.avatarURL
            }
            // Runs in the participant store's scope, so it may still be pending when the handler
            // below is called.
            participantStore.scope.launch { participantStore.updateRoomOwner(roomOwner) }
            // Requested only for a non-empty logged-in user ID; LocalUserInfoCallback receives the
            // reply.
            LoginStore.shared.loginState.loginUserInfo.value?.userID?.takeIf { it.isNotEmpty() }?.let { uid ->
                participantStore.roomEngine.getUserInfo(uid, LocalUserInfoCallback(participantStore))
            }
        }
        
        // Called even when no participant stores are cached for the room.
        handler?.onSuccess()
    }
}
