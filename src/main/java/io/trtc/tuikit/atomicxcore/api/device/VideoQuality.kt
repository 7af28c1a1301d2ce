/*
 * Video resolution presets keyed by integer codes 1 to 4.
 */
package io.trtc.tuikit.atomicxcore.api.device

enum class VideoQuality(val value: Int) {
    QUALITY_360P(1),
    QUALITY_540P(2),
    QUALITY_720P(3),
    QUALITY_1080P(4);

    companion object {
        private val valueMap = values().associateBy { it.value }
        @JvmStatic
        fun parse(value: Int): VideoQuality {
            // Code 0, or any other code without an entry, parses as QUALITY_360P.
            return valueMap[value] ?: QUALITY_360P
        }
    }
}
