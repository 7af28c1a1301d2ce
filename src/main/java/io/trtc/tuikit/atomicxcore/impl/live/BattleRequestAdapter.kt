/*
 * Adapts the engine's battle-request callback to the public BattleRequestCallback, converting
 * engine types into API types before forwarding them.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager

import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback

internal class BattleRequestAdapter(
    private val store: BattleStoreImpl,
    private val callback: BattleRequestCallback?
) : TUILiveBattleManager.BattleRequestCallback {

    override fun onError(error: TUICommonDefine.Error, s: String) {
        store.logger.log(2, "Response: requestBattle failed code=${error.value}, message=$s")
        callback?.onError(error.value, s)
    }

    override fun onSuccess(battleInfo: TUILiveBattleManager.BattleInfo, map: MutableMap<String, TUILiveBattleManager.BattleCode>) {
        store.logger.log(0, "Response: requestBattle success")
        // Each user's BattleCode is reduced to its integer value under the same user ID key, so
        // callers see plain codes.
        val result: Map<String, Int> = map.mapValues { (_, code) -> code.value }
        // Builds a fresh API BattleInfo that copies the ID, duration, needResponse, extension info
        // and start and end times; this adapter writes nothing to the store.
        callback?.onSuccess(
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
            result
        )
    }
}
