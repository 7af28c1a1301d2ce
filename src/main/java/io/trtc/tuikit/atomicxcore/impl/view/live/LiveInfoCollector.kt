/*
 * Copies each emitted LiveInfo into the room state: liveID becomes roomId, the owner is converted
 * to TUIRoomDefine.UserInfo, and maxSeatCount becomes maxCoGuestCount.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import kotlinx.coroutines.flow.FlowCollector

internal class LiveInfoCollector(
    private val stateHolder: LiveStateSyncer,
) : FlowCollector<LiveInfo> {
    override suspend fun emit(value: LiveInfo) {
        // Observers run on each write, so one that reacts to roomId still sees the previous owner
        // and count.
        val liveInfo = value
        (stateHolder.coreState.roomState.roomId as MutableLiveData<String>).value = liveInfo.liveID
        (stateHolder.coreState.roomState.ownerInfo as MutableLiveData<TUIRoomDefine.UserInfo>).value =
            UserInfoConverter.toUserInfo(liveInfo.liveOwner)
        (stateHolder.coreState.roomState.maxCoGuestCount as MutableLiveData<Int>).value = liveInfo.maxSeatCount
    }
}
