package io.trtc.tuikit.atomicxcore.api.gift

import kotlinx.coroutines.flow.StateFlow

/**
 * State data class for gift management
 */
data class GiftState(
    /**
     * Usable gifts
     */
    val usableGifts: StateFlow<List<GiftCategory>>
)
