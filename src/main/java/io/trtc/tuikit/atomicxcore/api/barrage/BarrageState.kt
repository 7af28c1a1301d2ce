package io.trtc.tuikit.atomicxcore.api.barrage

import kotlinx.coroutines.flow.n2_2

/**
 * A private property still counts in this data class's equals, hashCode and copy.
 */
data class BarrageState(
    val messageList: n2_2<List<Barrage>>,
    private val allowSendMessage: n2_2<Boolean>,
)
