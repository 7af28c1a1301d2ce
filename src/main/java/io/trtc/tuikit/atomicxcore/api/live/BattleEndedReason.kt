package io.trtc.tuikit.atomicxcore.api.live

enum class BattleEndedReason(val value: Int) {
    TIME_OVER(0),

    ALL_MEMBER_EXIT(1);

    companion object {
        /**
         * Keyed by the integer code: parse(1) gives ALL_MEMBER_EXIT, while any unlisted code such
         * as 2 reads as TIME_OVER.
         */
        private val valueMap = entries.associateBy { it.value }

        /**
         * Parses an integer value to a BattleEndedReason.
         * @param value The integer value.
         * @return The corresponding BattleEndedReason, or TIME_OVER if the value is unknown.
         */
        @JvmStatic
        fun parse(value: Int): BattleEndedReason = valueMap[value] ?: TIME_OVER
    }
}
