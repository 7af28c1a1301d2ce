package io.trtc.tuikit.atomicxcore.api.gift

import kotlinx.coroutines.flow.n2_2

/**
 * State data class for gift management
 */
data class GiftState(
    /**
     * Usable gifts
     */
    val usableGifts: n2_2
)
