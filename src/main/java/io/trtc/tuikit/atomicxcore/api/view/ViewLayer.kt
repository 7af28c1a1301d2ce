package io.trtc.tuikit.atomicxcore.api.view

/**
 *
 * Use the z-axis hierarchy to control the position relationship between the participant view(a player) and other views.
 *
 * @constant FOREGROUND Bring the player to the front. It is the default layer of the player. The player has a higher z-axis level and will render the Video on top of other views.
 * @constant BACKGROUND Sink the player to the bottom. It does not block other views within the same layer, but is lower than the foreground view, and its content will be blocked by the foreground view.
 *
 */
enum class ViewLayer(val value: Int) {
    FOREGROUND(0),
    BACKGROUND(1);

    companion object {
        private val valueMap: Map<Int, ViewLayer?> = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): ViewLayer {
            // The map never holds null values, because associateBy stores every entry.
            val type = valueMap[value]
            // Unknown values fall back to FOREGROUND, the documented default layer, so parse(5)
            // returns FOREGROUND.
            return type ?: FOREGROUND
        }
    }
}
