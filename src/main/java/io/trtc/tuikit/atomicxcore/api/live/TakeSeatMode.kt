/*
 * Maps integer codes to seat-taking modes, and parse returns FREE for any code other than 0 or 1.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class TakeSeatMode(val value: Int) {

    FREE(0),

    APPLY(1);

    companion object {
        private val valueMap = TakeSeatMode.values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): TakeSeatMode = valueMap[value] ?: FREE
    }
}
