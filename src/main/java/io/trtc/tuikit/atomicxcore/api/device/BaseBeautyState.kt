package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.n2_2

/**
 * BaseBeautyState
 *
 * Defines the reactive state of basic beauty effects, including smoothing, whitening, and rosy levels.
 * All properties are exposed as observable flows, so beauty parameters can be observed
 * from UI layers.
 */
data class BaseBeautyState(

    /**
     * Current smoothing level.
     */
    val smoothLevel: n2_2,

    /**
     * Current whitening level.
     */
    val whitenessLevel: n2_2,

    /**
     * Current rosy (blush) level.
     */
    val ruddyLevel: n2_2
)
