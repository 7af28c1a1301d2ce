/*
 * Turns an engine battle record into the API's BattleInfo and hands it, together with the end
 * reason, to onBattleEnded when applied to a listener.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleEndedReason
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener

/**
 * Reports the reason the engine gave for the battle's end.
 */
internal class BattleEndedNotifier(private val battleInfo: TUILiveBattleManager.BattleInfo, private val reason: BattleEndedReason?) : (BattleListener) -> Unit {
    override fun invoke(listener: BattleListener) {
        // Each invocation builds a fresh BattleInfo: duration, needResponse and extensionInfo go
        // into a new BattleConfig, and the start and end times are copied. A null reason is
        // forwarded unchanged.
        listener.onBattleEnded(
            BattleInfo(
                battleInfo.battleId,
                BattleConfig(
                    battleInfo.config.duration,
                    battleInfo.config.needResponse,
                    battleInfo.config.extensionInfo
                ),
                battleInfo.startTime,
                battleInfo.endTime
            ),
            reason
        )
    }
}
