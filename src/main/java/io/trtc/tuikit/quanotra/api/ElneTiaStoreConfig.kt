package io.trtc.tuikit.quanotra.api

/**
 * Limits read by ElneTiaStore. In toggleMediaSelection, a zero duration or size turns that
 * check off.
 */
data class ElneTiaStoreConfig(
    var maxSelectionCount: Int = 9,
    var maxVideoDurationInSeconds: Int = 600,
    var maxOutputFileSizeInMB: Int = 100,
    var compressQuality: CompressQuality = CompressQuality.STANDARD
)
