/*
 * Reacts to engine room events that end or change the live held by the store. Being kicked
 * offline, being kicked out, room dismissal and user-sig expiry all follow one pattern: live QoS
 * is turned off unless the seat template is an audio one, the registry's stores for the current
 * live ID are released, and live info is reset to a blank nine-seat video grid. Kick-outs and
 * dismissals also map the engine's reason to the public enum and notify the store's listeners.
 * Metadata changes only merge a key into the live info.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.live.LiveEndedReason
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveKickedOutReason
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate

internal class LiveRoomObserver(
    private val manager: LiveListStoreImpl,
) : TUIRoomObserver() {

    override fun onKickedOffLine(message: String?) {
        manager.logger.log(0, "onKickedOffLine: message:$message")
        if (!manager.liveInfoState.value.seatTemplate.isAudioTemplate()) {
            manager.setLiveQos(false)
        }
        StoreRegistry.instance.releaseStores(manager.liveInfoState.value.liveID)
        manager.liveInfoState.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
    }

    override fun onKickedOutOfRoom(roomID: String, reason: TUIRoomDefine.KickedOutOfRoomReason, message: String) {
        manager.logger.log(0, "onKickedOutOfRoom: roomID:$roomID, reason:$reason, message:$message")
        if (!manager.liveInfoState.value.seatTemplate.isAudioTemplate()) {
            manager.setLiveQos(false)
        }
        StoreRegistry.instance.releaseStores(manager.liveInfoState.value.liveID)
        // The live info is reset only when the kick is for the live the store holds, so a kick
        // from another room leaves the current live info intact.
        if (manager.liveInfoState.value.liveID == roomID) {
            manager.liveInfoState.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
        }
        // Every engine reason maps one to one onto a public reason, so listeners receive only the
        // public enum.
        val atomicReason = when (reason) {
            TUIRoomDefine.KickedOutOfRoomReason.BY_ADMIN -> LiveKickedOutReason.BY_ADMIN
            TUIRoomDefine.KickedOutOfRoomReason.BY_LOGGED_ON_OTHER_DEVICE -> LiveKickedOutReason.BY_LOGGED_ON_OTHER_DEVICE
            TUIRoomDefine.KickedOutOfRoomReason.BY_SERVER -> LiveKickedOutReason.BY_SERVER
            TUIRoomDefine.KickedOutOfRoomReason.NETWORK_DISCONNECTED -> LiveKickedOutReason.FOR_NETWORK_DISCONNECTED
            TUIRoomDefine.KickedOutOfRoomReason.JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE -> LiveKickedOutReason.FOR_JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE
            TUIRoomDefine.KickedOutOfRoomReason.COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT -> LiveKickedOutReason.FOR_COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT
        }
        manager.listeners.notify(KickedOutNotifier(roomID, atomicReason, message))
    }

    override fun onRoomDismissed(roomID: String, reason: TUIRoomDefine.RoomDismissedReason) {
        manager.logger.log(0, "onRoomDismissed: $roomID, $reason")
        if (!manager.liveInfoState.value.seatTemplate.isAudioTemplate()) {
            manager.setLiveQos(false)
        }
        // The live ID is read before anything is reset, so the leave notice and the store release
        // both target the live that was active.
        val liveId = manager.liveInfoState.value.liveID
        // Leave listeners are told before the stores are released, and in this class only a
        // dismissal sends this notice.
        manager.leaveRoomListeners.notify(WillLeaveRoomNotifier3(liveId))
        StoreRegistry.instance.releaseStores(liveId)
        if (manager.liveInfoState.value.liveID == roomID) {
            manager.liveInfoState.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
        }
        val atomicReason = when (reason) {
            TUIRoomDefine.RoomDismissedReason.BY_OWNER -> LiveEndedReason.ENDED_BY_HOST
            TUIRoomDefine.RoomDismissedReason.BY_SERVER -> LiveEndedReason.ENDED_BY_SERVER
        }
        manager.listeners.notify(LiveEndedNotifier(roomID, atomicReason))
    }

    override fun onRoomMetadataChanged(key: String, value: String) {
        val state = manager.liveInfoState
        // Adding a pair to the map replaces any existing value for that key. For example, metadata
        // {a=1} plus (a to 2) gives {a=2}.
        state.value = state.value.copy(metaData = manager.liveInfoState.value.metaData + (key to value))
    }

    override fun onUserSigExpired() {
        manager.logger.log(0, "onUserSigExpired")
        if (!manager.liveInfoState.value.seatTemplate.isAudioTemplate()) {
            manager.setLiveQos(false)
        }
        StoreRegistry.instance.releaseStores(manager.liveInfoState.value.liveID)
        // Like an offline kick, an expired signature resets the live info without checking the
        // room and without notifying listeners.
        manager.liveInfoState.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
    }
}
