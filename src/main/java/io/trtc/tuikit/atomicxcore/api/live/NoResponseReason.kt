/*
 * Maps the integer codes 0 and 1 to reasons for no response.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class NoResponseReason(val value: Int) {
    TIMEOUT(0),
    ALREADY_SEATED(1);

    companion object {
        private val valueMap = values().associateBy(NoResponseReason::value)

        /**
         * Any unmapped code, for example -1, parses as TIMEOUT.
         */
        @JvmStatic
        fun parse(value: Int): NoResponseReason = valueMap[value] ?: TIMEOUT
    }
}
