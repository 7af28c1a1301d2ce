/*
 * Copies engine room-state events into the joined room held in store.roomInfoFlow. Each handler
 * first compares the event's roomId with the current roomID and ignores events for any other room.
 * On a match, it copies one value into the RoomInfo: a mute-all flag for microphone, camera,
 * messages or screen share, the participant count, or the name. All other fields stay as they
 * were.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import kotlinx.coroutines.flow.update

internal class RoomStateObserver(
    private val store: RoomStoreImpl,
) : TUIRoomObserver() {

    override fun onAllUserMicrophoneDisableChanged(roomId: String, disable: Boolean) {
        if (roomId == store.roomInfoFlow.value.roomID) {
            store.roomInfoFlow.update { it.copy(isAllMicrophoneDisabled = disable) }
        }
    }

    override fun onAllUserCameraDisableChanged(roomId: String, disable: Boolean) {
        if (roomId == store.roomInfoFlow.value.roomID) {
            store.roomInfoFlow.update { it.copy(isAllCameraDisabled = disable) }
        }
    }

    override fun onRoomUserCountChanged(roomId: String, userCount: Int) {
        if (roomId == store.roomInfoFlow.value.roomID) {
            store.roomInfoFlow.update { it.copy(participantCount = userCount) }
        }
    }

    override fun onRoomNameChanged(roomId: String, name: String) {
        if (roomId == store.roomInfoFlow.value.roomID) {
            store.roomInfoFlow.update { it.copy(roomName = name) }
        }
    }

    override fun onSendMessageForAllUserDisableChanged(roomId: String, disable: Boolean) {
        if (roomId == store.roomInfoFlow.value.roomID) {
            store.roomInfoFlow.update { it.copy(isAllMessageDisabled = disable) }
        }
    }

    override fun onScreenShareForAllUserDisableChanged(roomId: String, disable: Boolean) {
        if (roomId == store.roomInfoFlow.value.roomID) {
            store.roomInfoFlow.update { it.copy(isAllScreenShareDisabled = disable) }
        }
    }
}
