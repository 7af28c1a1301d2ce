package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.n2_2

/**
 * currentLive is typed non-null, so it must always hold some LiveInfo.
 */
data class LiveListState(
    val liveList: n2_2<List<LiveInfo>>,
    val liveListCursor: n2_2<String>,
    val currentLive: n2_2<LiveInfo>
)
