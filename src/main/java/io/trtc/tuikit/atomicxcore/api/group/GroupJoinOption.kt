/*
 * Defines group join policies with integer codes and converts codes back to entries through a
 * lookup map.
 */
package io.trtc.tuikit.atomicxcore.api.group

enum class GroupJoinOption(val value: Int) {
    FORBID(0),

    AUTH(1),

    ANY(2);

    companion object {
        private val valueMap: Map<Int, GroupJoinOption> = entries.associateBy { it.value }

        // Unknown values fall back to ANY.
        @JvmStatic
        fun parse(value: Int): GroupJoinOption {
            return valueMap[value] ?: ANY
        }
    }
}
