/*
 * Tells each BattleListener it is invoked with that a user joined a battle, passing the given ID
 * and converted user.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.BattleListener

internal class UserJoinBattleNotifier(
    private val userId: String,
    private val user: TUILiveBattleManager.BattleUser,
) : (BattleListener) -> Unit {
    override fun invoke(listener: BattleListener) {
        // The user is converted once per listener, not once per event.
        listener.onUserJoinBattle(userId, user.toSeatUserInfo())
    }
}
