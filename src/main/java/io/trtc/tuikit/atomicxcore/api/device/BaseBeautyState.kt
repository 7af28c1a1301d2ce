package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.StateFlow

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
    val smoothLevel: StateFlow<Float>,

    /**
     * Current whitening level.
     */
    val whitenessLevel: StateFlow<Float>,

    /**
     * Current rosy (blush) level.
     */
    val ruddyLevel: StateFlow<Float>
)
