/*
 * Carries one incoming battle request so each BattleListener it is invoked with receives the
 * battle ID and both users.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.BattleListener

internal class BattleRequestReceivedNotifier(
    private val battleInfo: TUILiveBattleManager.BattleInfo,
    private val firstUser: TUILiveBattleManager.BattleUser,
    private val secondUser: TUILiveBattleManager.BattleUser,
) : (BattleListener) -> Unit {
    override fun invoke(listener: BattleListener) {
        // Only battleId is read from battleInfo, and both users are converted again on every
        // invocation, so once per listener.
        listener.onBattleRequestReceived(battleInfo.battleId, firstUser.toSeatUserInfo(), secondUser.toSeatUserInfo())
    }
}
