package io.trtc.tuikit.atomicxcore.api.room

/**
 * A room to schedule: its settings, its start and end (seconds), the reminder before the start and
 * the attendees' user IDs.
 */
data class ScheduleRoomOptions(
    var roomName: String = "",
    var password: String = "",
    var isAllMicrophoneDisabled: Boolean = false,
    var isAllCameraDisabled: Boolean = false,
    var isAllScreenShareDisabled: Boolean = false,
    var isAllMessageDisabled: Boolean = false,
    var scheduleStartTime: Long = 0L,
    var scheduleEndTime: Long = 0L,
    var reminderSecondsBeforeStart: Int = 0,
    var scheduleAttendees: List<String> = emptyList()
) {
    enum class ModifyFlag(val value: Int) {
        ROOM_NAME(0x1),
        SCHEDULE_START_TIME(0x2),
        SCHEDULE_END_TIME(0x4),
    }
}
