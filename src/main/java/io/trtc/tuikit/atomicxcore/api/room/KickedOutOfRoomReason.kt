package io.trtc.tuikit.atomicxcore.api.room

/**
 * Reason for being kicked out of the room
 */
enum class KickedOutOfRoomReason(val value: Int) {

    /** Kicked out by room administrator or owner */
    KICKED_BY_ADMIN(0),

    /**
     * User logged in from another device
     * When a user logs into another device with the same userId, the current device will be kicked out
     */
    REPLACED_BY_ANOTHER_DEVICE(1),

    /** Kicked out by server */
    KICKED_BY_SERVER(2),

    /** Heartbeat connection timeout */
    CONNECTION_TIMEOUT(3),

    /** Synchronizing data after reconnection found that the user is no longer in the room */
    INVALID_STATUS_ON_RECONNECT(4),

    /** Room creation count exceeded the set limit */
    ROOM_LIMIT_EXCEEDED(5);

    companion object {
        /**
         * Built once from all constants. Codes must stay unique, because associateBy keeps only
         * the last constant for a repeated code.
         */
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): KickedOutOfRoomReason {
            // Unknown codes map to KICKED_BY_ADMIN instead of throwing, so parse(9) returns
            // KICKED_BY_ADMIN.
            return valueMap[value] ?: KICKED_BY_ADMIN
        }
    }
}
