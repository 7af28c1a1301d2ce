/*
 * Receives the local user's info from the engine and publishes it as the store's self participant.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus

import kotlinx.coroutines.flow.update

internal class LocalUserInfoCallback(
    private val repository: RoomParticipantStoreImpl
) : TUIRoomDefine.GetUserInfoCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        // Failure is only logged, so selfParticipantFlow keeps its previous value.
        repository.logger.log(2, "initLocalUserInfo onError: $error, $message")
    }

    override fun onSuccess(userInfo: TUIRoomDefine.UserInfo) {
        // The status is always set to in-room, whatever the user info holds.
        val participant = userInfo.toRoomParticipant(roomStatus = RoomParticipantStatus.IN_ROOM)
        repository.selfParticipantFlow.update {
            participant
        }
    }
}
