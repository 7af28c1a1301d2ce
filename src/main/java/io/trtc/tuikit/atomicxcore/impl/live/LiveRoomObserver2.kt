/*
 * Keeps a LiveSeatStoreImpl in step with room engine events. Seat list changes refresh the store's
 * seats and the locally held own-seat info, and raise admin camera and microphone lock or unlock
 * callbacks by comparing the new own seat with the previous one. Audio and video state changes
 * maintain collections of users with streams, and in audio seat templates they also patch the
 * microphone status of matching seats. Volume reports replace the store's user volume map. The
 * stored seatFullInfo is the state carried between calls, so it must be written only after the
 * comparison.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.live.DeviceControlPolicy
import kotlinx.coroutines.flow.update

internal class LiveRoomObserver2(
    private val seatStore: LiveSeatStoreImpl
) : TUIRoomObserver() {

    override fun onSeatListChanged(
        roomId: String,
        seatList: MutableList<TUIRoomDefine.SeatFullInfo>,
        newlySeatedUsers: MutableList<TUIRoomDefine.SeatFullInfo>,
        newlyLeftUsers: MutableList<TUIRoomDefine.SeatFullInfo>
    ) {
        // Events for any room other than the store's current live ID are ignored.
        if (roomId != seatStore.liveID) return

        seatStore.logger.i("onSeatListChanged:$roomId, seatList: ${
            if (seatList.isEmpty()) "seatList is empty"
            else "seatList:${seatList.size}\n" + seatList.joinToString(separator = "\n", postfix = "\n") { seatFullInfo ->
                "SeatFullInfo {" +
                        "  roomId: ${seatFullInfo.roomId}" +
                        "  seatIndex: ${seatFullInfo.seatIndex}" +
                        "  isSeatLocked: ${seatFullInfo.isSeatLocked}" +
                        "  userId: ${seatFullInfo.userId}" +
                        "  userName: ${seatFullInfo.userName}" +
                        "  userAvatar: ${seatFullInfo.userAvatar}" +
                        "  userMicrophoneStatus: ${seatFullInfo.userMicrophoneStatus}" +
                        "  userCameraStatus: ${seatFullInfo.userCameraStatus}" +
                        "  userSuspendStatus: ${seatFullInfo.userSuspendStatus}" +
                        "  x: ${seatFullInfo.x}" +
                        "  y: ${seatFullInfo.y}" +
                        "  width: ${seatFullInfo.width}" +
                        "  height: ${seatFullInfo.height}" +
                        "  zorder: ${seatFullInfo.zorder}" +
                        "}"
            }
        }")

        // The local user is found by the engine's self user ID; when not seated, the stored info
        // is cleared, so the first seat after rejoining has nothing to compare against and raises
        // no admin callbacks.
        val mySeatInfo = seatList.find { it.userId == TUIRoomEngine.getSelfInfo().userId }
        val clearSeatInfo = {
            seatStore.seatFullInfo = null
        }
        when {
            mySeatInfo != null -> {
                val oldSeatInfo = seatStore.seatFullInfo
                // Notify only when the admin lock state of a local device changes against the previous seat info.
                if (oldSeatInfo != null) {
                    val newUserCameraStatus = mySeatInfo.userCameraStatus
                    val oldUserCameraStatus = oldSeatInfo.userCameraStatus
                    if (newUserCameraStatus != oldUserCameraStatus) {
                        // Example: OFF to CLOSED_BY_ADMIN raises the closed callback;
                        // CLOSED_BY_ADMIN to ON raises opened with UNLOCK_ONLY; ON to OFF raises
                        // nothing.
                        when {
                            newUserCameraStatus == TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN -> {
                                seatStore.listeners.notifyListeners {
                                    seatStore.logger.i("Listener: onLocalCameraClosedByAdmin")
                                    it.onLocalCameraClosedByAdmin()
                                }
                            }
                            oldUserCameraStatus == TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN -> {
                                seatStore.listeners.notifyListeners {
                                    seatStore.logger.i("Listener: onLocalCameraOpenedByAdmin with policy=UNLOCK_ONLY")
                                    it.onLocalCameraOpenedByAdmin(DeviceControlPolicy.UNLOCK_ONLY)
                                }
                            }
                            else -> {}
                        }
                    }
                    val newUserMicrophoneStatus = mySeatInfo.userMicrophoneStatus
                    val oldUserMicrophoneStatus = oldSeatInfo.userMicrophoneStatus
                    if (newUserMicrophoneStatus != oldUserMicrophoneStatus) {
                        // The microphone follows the same rules as the camera but notifies through
                        // event objects instead of inline lambdas.
                        when {
                            newUserMicrophoneStatus == TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN -> {
                                seatStore.listeners.notifyListeners(
                                    LocalMicClosedByAdminEvent(seatStore))
                            }
                            oldUserMicrophoneStatus == TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN -> {
                                seatStore.listeners.notifyListeners(
                                    LocalMicOpenedByAdminEvent(seatStore))
                            }
                            else -> {}
                        }
                    }
                }
                // Stored only after both comparisons so that the next seat event compares against
                // this snapshot.
                seatStore.seatFullInfo = mySeatInfo
            }
            else -> {
                clearSeatInfo()
            }
        }

        // The full list reaches the store whether or not the local user is seated.
        seatStore.refreshSeats(seatList)
    }

    override fun onUserAudioStateChanged(
        userID: String,
        hasAudio: Boolean,
        reason: TUIRoomDefine.ChangeReason
    ) {
        // Stream membership is updated before the room check, so it is tracked even when no live
        // is current.
        if (hasAudio) {
            seatStore.hasAudioStreamUserList.add(userID)
        } else {
            seatStore.hasAudioStreamUserList.remove(userID)
        }

        val currentRoomId = seatStore.currentLiveInfo?.liveID.orEmpty()
        // Without a current live ID or seat template, no seat is touched.
        if (currentRoomId.isEmpty()) return
        val seatTemplate = seatStore.currentLiveInfo?.seatTemplate ?: return

        val isAudioLayout = seatTemplate.isAudioTemplate()
        // Only audio templates derive a seat's microphone status from stream presence; e.g.
        // hasAudio=false for user A turns A's seat OFF, while other seats are kept as they are.
        if (isAudioLayout) {
            val newStatus = if (hasAudio) DeviceStatus.ON else DeviceStatus.OFF
            seatStore.seatList.update { list ->
                list.map { seat ->
                    if (seat.userInfo.userID == userID) {
                        seat.copy(
                            userInfo = seat.userInfo.copy(microphoneStatus = newStatus)
                        )
                    } else seat
                }
            }
        }
    }

    override fun onUserVideoStateChanged(
        userID: String,
        streamType: TUIRoomDefine.VideoStreamType?,
        hasVideo: Boolean,
        reason: TUIRoomDefine.ChangeReason?
    ) {
        seatStore.logger.i("onUserVideoStateChanged:userID$userID, streamType$streamType, hasVideo$hasVideo, reason$reason")
        // Video presence is only recorded in the collection; unlike audio, no seat status is
        // changed here.
        if (hasVideo) {
            seatStore.hasVideoStreamUserList.add(userID)
        } else {
            seatStore.hasVideoStreamUserList.remove(userID)
        }
    }

    override fun onUserVoiceVolumeChanged(volumeMap: MutableMap<String, Int>) {
        // The previous map is discarded, so users missing from this report drop out; toMap gives
        // the store a map separate from the engine's mutable one.
        seatStore.userMap.update { currentMap ->
            volumeMap.toMap()
        }
    }
}
