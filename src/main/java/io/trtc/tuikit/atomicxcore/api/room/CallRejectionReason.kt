package io.trtc.tuikit.atomicxcore.api.room

/**
 * Call rejection reason
 */
enum class CallRejectionReason(val value: Int) {

    /** Rejected by the user (default) */
    REJECTED(0),

    /** User is already in another room */
    IN_OTHER_ROOM(1);

    companion object {
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): CallRejectionReason {
            // Unknown codes fall back to REJECTED instead of throwing, so parse(7) returns
            // REJECTED.
            return valueMap[value] ?: REJECTED
        }
    }
}
