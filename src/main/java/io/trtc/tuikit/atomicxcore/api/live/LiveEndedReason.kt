/*
 * Enumerates why a live session ended, each with an integer code; parse maps codes back.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class LiveEndedReason(val value: Int) {
    ENDED_BY_HOST(1),
    ENDED_BY_SERVER(2);

    companion object {
        private val valueMap = values().associateBy { it.value }

         @JvmStatic
         fun parse(value: Int): LiveEndedReason {
            // Unknown codes, for example 0 or 3, fall back to ENDED_BY_HOST instead of failing.
            return valueMap[value] ?: ENDED_BY_HOST
        }
    }
}
