/*
 * Maps participant status codes 0 to 4 onto enum values; parse looks codes up.
 */
package io.trtc.tuikit.atomicxcore.api.room

enum class RoomParticipantStatus(val value: Int) {
    SCHEDULED(0),
    IN_CALLING(1),
    CALL_TIMEOUT(2),
    CALL_REJECTED(3),

    IN_ROOM(4);

    companion object {
        private val valueMap = values().associateBy(RoomParticipantStatus::value)

        @JvmStatic
        fun parse(value: Int): RoomParticipantStatus {
            // Unlisted codes such as 9 or -1 fall back to SCHEDULED instead of failing.
            return valueMap[value] ?: SCHEDULED
        }
    }
}
