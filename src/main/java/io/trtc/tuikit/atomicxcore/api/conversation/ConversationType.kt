/*
 * Enumerates conversation kinds with integer codes. parse looks a code up in a map built once from
 * values() and returns null for an unmatched code such as 3.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

enum class ConversationType(val value: Int) {
    UNKNOWN(0),
    C2C(1),
    GROUP(2);

    companion object {
        private val valueMap = ConversationType.values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): ConversationType? {
            return valueMap[value]
        }
    }
}
