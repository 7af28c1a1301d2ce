/*
 * Mirrors the seat users belonging to this room into the co-guest connectedUserList LiveData as
 * engine UserInfo objects.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedAudienceListCollector(
    private val state: LiveStateSyncer,
) : FlowCollector<List<SeatUserInfo>> {
    override suspend fun emit(value: List<SeatUserInfo>) {
        // Seats whose liveID differs from this room's ID or whose user ID is empty are dropped;
        // assigning value on MutableLiveData has to happen on the main thread.
        val roomId = state.roomId
        (state.coreState.coGuestState.connectedUserList as MutableLiveData<List<TUIRoomDefine.UserInfo>>).value =
            value
                .filter { seat -> seat.liveID == roomId && seat.userID.isNotEmpty() }
                .map { seat ->
                    TUIRoomDefine.UserInfo().apply {
                        userId = seat.userID
                        userName = seat.userName
                        avatarUrl = seat.avatarURL
                    }
                }
    }
}
