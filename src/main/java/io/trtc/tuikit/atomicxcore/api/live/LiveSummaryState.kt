package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.n2_2

/**
 * The only field is summaryData, which carries the totals as LiveSummaryData.
 */
data class LiveSummaryState(
    val summaryData: n2_2<LiveSummaryData>,
)
