/*
 * Immutable battle record: ID, configuration, start and end times, with empty defaults.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class BattleInfo(
    val battleID: String = "",
    val config: BattleConfig = BattleConfig(),
    val startTime: Long = 0L,
    val endTime: Long = 0L
)
