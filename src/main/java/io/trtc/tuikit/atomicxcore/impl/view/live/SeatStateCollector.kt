/*
 * Collects the live seat list and writes three derived values into the core state's LiveData: the
 * seat list for this room, and the sets of user ids with an open microphone or camera. Each cast
 * to MutableLiveData throws ClassCastException if the exposed object is not mutable, and LiveData
 * value assignment must happen on the main thread.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SeatStateCollector(
    private val state: LiveStateSyncer
) : FlowCollector<List<SeatInfo>> {

    override suspend fun emit(value: List<SeatInfo>) {
        (state.coreState.coGuestState.seatList as MutableLiveData<List<TUIRoomDefine.SeatInfo>>).value =
            value.filter {
                // Seats whose user belongs to another live are dropped; with roomId "A", a seat
                // whose liveID is "B" never appears in the list.
                state.roomId == it.userInfo.liveID
            }.map {
                TUIRoomDefine.SeatInfo().apply {
                    index = it.index
                    userId = it.userInfo.userID
                    userName = it.userInfo.userName
                    // The name card carries the user name, because the source seat has no separate
                    // name card field.
                    nameCard = it.userInfo.userName
                    avatarUrl = it.userInfo.avatarURL
                    roomId = it.userInfo.liveID
                    isLocked = it.locked
                    // The lock flags are the inverse of the permissions, so allowOpenCamera =
                    // false gives isVideoLocked = true.
                    isVideoLocked = !it.userInfo.allowOpenCamera
                    isAudioLocked = !it.userInfo.allowOpenMicrophone
                }
            }
        (state.coreState.userState.hasAudioStreamUserList as MutableLiveData<Set<String>>).value =
            value.filter {
                // The two stream sets are built from the unfiltered list, so users from other
                // lives are included. Repeated user ids collapse into one entry in each set.
                it.userInfo.microphoneStatus == DeviceStatus.ON
            }.map {
                it.userInfo.userID
            }.toSet()
        (state.coreState.userState.hasVideoStreamUserList as MutableLiveData<Set<String>>).value =
            value.filter {
                it.userInfo.cameraStatus == DeviceStatus.ON
            }.map {
                it.userInfo.userID
            }.toSet()
    }
}
