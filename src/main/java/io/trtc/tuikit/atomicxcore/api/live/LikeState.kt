package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.n2_2

/**
 * As a data class, two states are equal when their totalLikeCount holders are equal.
 */
data class LikeState(
    val totalLikeCount: n2_2<Long>,
)
