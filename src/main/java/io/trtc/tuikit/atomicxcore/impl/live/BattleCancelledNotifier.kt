/*
 * Carries a cancelled battle request as a function value over BattleListener. Invoking it passes
 * the battle ID and the inviter and invitee, either of which may be null, through toSeatUserInfo
 * to onBattleRequestCancelled.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.BattleListener

internal class BattleCancelledNotifier(
    private val battleInfo: TUILiveBattleManager.BattleInfo,
    private val inviter: TUILiveBattleManager.BattleUser?,
    private val invitee: TUILiveBattleManager.BattleUser?
) : (BattleListener) -> Unit {
    override fun invoke(listener: BattleListener) {
        listener.onBattleRequestCancelled(
            battleInfo.battleId,
            inviter.toSeatUserInfo(),
            invitee.toSeatUserInfo()
        )
    }
}
