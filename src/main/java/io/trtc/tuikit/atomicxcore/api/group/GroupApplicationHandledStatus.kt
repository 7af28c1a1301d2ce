/*
 * Converts integer codes to who handled a group application; parse(2) gives BY_MYSELF, and any
 * unknown code falls back to UNHANDLED.
 */
package io.trtc.tuikit.atomicxcore.api.group

enum class GroupApplicationHandledStatus(val value: kotlin.Int) {
    UNHANDLED(0),
    BY_OTHER(1),
    BY_MYSELF(2);

    companion object {
        @JvmStatic
        fun parse(value: kotlin.Int): GroupApplicationHandledStatus =
            valueMap[value] ?: UNHANDLED

        private val valueMap = entries.associateBy { it.value }
    }
}
