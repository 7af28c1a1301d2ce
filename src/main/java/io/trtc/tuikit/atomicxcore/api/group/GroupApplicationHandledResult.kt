/*
 * Converts integer codes to group application outcomes; parse(1) gives AGREED, and any unknown
 * code, such as 5, gives REFUSED.
 */
package io.trtc.tuikit.atomicxcore.api.group

enum class GroupApplicationHandledResult(val value: kotlin.Int) {
    REFUSED(0),
    AGREED(1);

    companion object {
        @JvmStatic
        fun parse(value: kotlin.Int): GroupApplicationHandledResult =
            valueMap[value] ?: REFUSED

        private val valueMap = entries.associateBy { it.value }
    }
}
