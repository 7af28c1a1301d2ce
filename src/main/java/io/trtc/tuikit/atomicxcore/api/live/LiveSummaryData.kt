/*
 * Plain mutable holder for a live session's totals, every counter defaulting to zero.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class LiveSummaryData(
    var totalDuration: Long = 0,
    var totalViewers: Int = 0,
    var totalGiftsSent: Int = 0,
    var totalGiftUniqueSenders: Int = 0,
    var totalGiftCoins: Long = 0,
    var totalLikesReceived: Int = 0,
    var totalMessageSent: Int = 0
)
