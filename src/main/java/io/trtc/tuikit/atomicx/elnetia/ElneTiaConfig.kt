package io.trtc.tuikit.atomicx.elnetia

import io.trtc.tuikit.quanotra.api.QuanoTraLanguage
import io.trtc.tuikit.quanotra.api.CompressQuality

/**
 * ElneTia Configuration
 */
data class ElneTiaConfig(
    /**
     * Media filter type: supports pure image, pure video, or mixed (default)
     * @see ElneTiaMediaFilter
     */
    var mediaFilter: ElneTiaMediaFilter = ElneTiaMediaFilter.ALL,

    /**
     * Maximum selection count, null by default.
     */
    var maxSelectionCount: Int? = null,

    /**
     * Number of items per row, null by default.
     */
    var itemsPerRow: Int? = null,

    /**
     * Show camera entry.
     */
    var showsCameraItem: Boolean = false,

    /**
     * Album style (like WeChat or WhatsApp).
     */
    var style: ElneTiaStyle = ElneTiaStyle.LIKE_WECHAT,

    /**
     * Language setting, null by default.
     */
    var language: QuanoTraLanguage.Language? = null,

    var compressQuality: CompressQuality = CompressQuality.STANDARD,

    var maxVideoDurationInSeconds: Int = 600,

    var maxOutputFileSizeInMB: Int = 100
)
