/*
 * Maps the integer codes 0 to 2 to the seat-move policies.
 */
package io.trtc.tuikit.atomicxcore.api.live

enum class MoveSeatPolicy(val value: Int) {
    ABORT_WHEN_OCCUPIED(0),
    FORCE_REPLACE(1),
    SWAP_POSITION(2);

    companion object {
        private val valueMap = values().associateBy(MoveSeatPolicy::value)

        /**
         * Unknown codes, for example 7, fall back to ABORT_WHEN_OCCUPIED.
         */
        @JvmStatic
        fun parse(value: Int): MoveSeatPolicy = valueMap[value] ?: ABORT_WHEN_OCCUPIED
    }
}
