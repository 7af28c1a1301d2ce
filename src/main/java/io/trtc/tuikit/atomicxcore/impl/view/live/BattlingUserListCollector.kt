/*
 * Converts each emitted list of seat users into engine battle users and publishes the list to
 * battlingUserList in the shared battle state.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager

import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo

import kotlinx.coroutines.flow.FlowCollector

internal class BattlingUserListCollector(
    private val store: LiveStateSyncer
) : FlowCollector<List<SeatUserInfo>> {

    override suspend fun emit(value: List<SeatUserInfo>) {
        (store.coreState.battleState.battlingUserList as MutableLiveData<List<TUILiveBattleManager.BattleUser>>).value = value.map {
            TUILiveBattleManager.BattleUser().apply {
            roomId = it.liveID
            userId = it.userID
            userName = it.userName
            avatarUrl = it.avatarURL
                // Score is set to 0 for every user, and only the room, user ID, name and avatar
                // are copied across.
                score = 0
            }
        }
    }
}
