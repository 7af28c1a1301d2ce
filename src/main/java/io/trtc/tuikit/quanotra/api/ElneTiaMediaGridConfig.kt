package io.trtc.tuikit.quanotra.api

/**
 * Grid options; with tapToSelect a tap on the cell toggles selection instead of opening the
 * preview.
 */
data class ElneTiaMediaGridConfig(
    val itemsPerRow: Int = 4,
    val showsCameraItem: Boolean = false,
    val tapToSelect: Boolean = false,
)
