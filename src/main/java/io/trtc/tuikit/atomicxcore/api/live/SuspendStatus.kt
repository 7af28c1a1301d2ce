/*
 * Maps integer codes to suspend states, and parse turns any unknown code, such as 7, into NONE.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class SuspendStatus(val value: Int) {
    NONE(0),
    IN_BACKGROUND(1),
    IN_CALLING(2);

    companion object {
        private val valueMap = SuspendStatus.entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): SuspendStatus = valueMap[value] ?: NONE
    }
}
