/*
 * Reports a started battle to each BattleListener it is invoked with, along with the given seat
 * user and the full seat list.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo

internal class BattleStartedNotifier(
    private val battleState: BattleStoreImpl,
    private val seatUserInfo: SeatUserInfo,
    private val seatUsers: List<SeatUserInfo>,
) : (BattleListener) -> Unit {

    override fun invoke(listener: BattleListener) {
        // The battle info is read from the store's flow at invocation time, not at construction,
        // so listeners see whatever value the flow holds then.
        listener.onBattleStarted(battleState.battleInfoFlow.value as BattleInfo, seatUserInfo, seatUsers)
    }
}
