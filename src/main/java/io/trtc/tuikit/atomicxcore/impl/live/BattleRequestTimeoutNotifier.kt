/*
 * Carries one timed-out battle request so each BattleListener it is invoked with learns the battle
 * ID and both users.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.BattleListener

internal class BattleRequestTimeoutNotifier(
    private val battleInfo: TUILiveBattleManager.BattleInfo,
    private val firstUser: TUILiveBattleManager.BattleUser?,
    private val secondUser: TUILiveBattleManager.BattleUser?,
) : (BattleListener) -> Unit {
    override fun invoke(listener: BattleListener) {
        // Both users are nullable here and are passed to toSeatUserInfo without a safe call, so
        // that conversion must accept a null receiver.
        listener.onBattleRequestTimeout(battleInfo.battleId, firstUser.toSeatUserInfo(), secondUser.toSeatUserInfo())
    }
}
