/*
 * Converts each emitted LiveUserInfo list into TUIRoomDefine.UserInfo values and publishes them as
 * a set in the co-guest state's inviteeList LiveData.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class InviteeListCollector(
    private val stateHolder: LiveStateSyncer,
) : FlowCollector<List<LiveUserInfo>> {
    override suspend fun emit(value: List<LiveUserInfo>) {
        // An empty list publishes an empty set, not null.
        val inviteeList = value
        (stateHolder.coreState.coGuestState.inviteeList as MutableLiveData<Set<TUIRoomDefine.UserInfo>>).value =
            inviteeList.map { UserInfoConverter.toUserInfo(it) }.toSet()
    }
}
