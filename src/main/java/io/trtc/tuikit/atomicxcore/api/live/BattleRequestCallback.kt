package io.trtc.tuikit.atomicxcore.api.live

/**
 * requestBattle's result: the battle and, for each invited user, the engine's result code.
 */
interface BattleRequestCallback {
    fun onSuccess(battleInfo: BattleInfo, resultMap: Map<String, Int>)
    fun onError(code: Int, message: String)
}
