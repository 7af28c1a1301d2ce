/*
 * Turns an engine kick-out reason into the API reason enum and passes it with the message to the
 * listener given to invoke.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.KickedOutOfRoomReason
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener

internal class KickedFromRoomNotifier(
    private val reason: TUIRoomDefine.KickedOutOfRoomReason,
    private val message: String,
) : (RoomParticipantListener) -> Unit {

    override fun invoke(listener: RoomParticipantListener) {
        // The when has no else branch, so each engine reason needs its own arm here. Some names
        // change meaning on the way: BY_LOGGED_ON_OTHER_DEVICE becomes REPLACED_BY_ANOTHER_DEVICE,
        // and NETWORK_DISCONNECTED becomes CONNECTION_TIMEOUT.
        val kickedReason = when (reason) {
            TUIRoomDefine.KickedOutOfRoomReason.BY_ADMIN         -> KickedOutOfRoomReason.KICKED_BY_ADMIN
            TUIRoomDefine.KickedOutOfRoomReason.BY_LOGGED_ON_OTHER_DEVICE -> KickedOutOfRoomReason.REPLACED_BY_ANOTHER_DEVICE
            TUIRoomDefine.KickedOutOfRoomReason.BY_SERVER        -> KickedOutOfRoomReason.KICKED_BY_SERVER
            TUIRoomDefine.KickedOutOfRoomReason.NETWORK_DISCONNECTED -> KickedOutOfRoomReason.CONNECTION_TIMEOUT
            TUIRoomDefine.KickedOutOfRoomReason.JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE -> KickedOutOfRoomReason.INVALID_STATUS_ON_RECONNECT
            TUIRoomDefine.KickedOutOfRoomReason.COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT     -> KickedOutOfRoomReason.ROOM_LIMIT_EXCEEDED
        }
        listener.onKickedFromRoom(kickedReason, message)
    }
}
