package io.trtc.tuikit.atomicxcore.api.room

/**
 * Room status enum
 */
enum class RoomStatus(val value: Int) {
    /**
     * Scheduled
     */
    SCHEDULED(1),

    /**
     * Ongoing
     */
    RUNNING(2);

    /**
     * Maps each integer code to its RoomStatus through value; the map is built once.
     */
    companion object {
        private val valueMap = RoomStatus.values().associateBy(RoomStatus::value)

        @JvmStatic
        fun parse(value: Int): RoomStatus {
            // Unknown codes, 0 among them, fall back to SCHEDULED: parse(2) gives RUNNING,
            // parse(7) gives SCHEDULED.
            return valueMap[value] ?: SCHEDULED
        }
    }
}
