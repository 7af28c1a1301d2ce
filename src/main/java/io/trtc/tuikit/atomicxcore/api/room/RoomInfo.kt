package io.trtc.tuikit.atomicxcore.api.room

/**
 * Room info
 */
data class RoomInfo(
    /// Room ID
    val roomID: String = "",
    /// Room name
    val roomName: String = "",
    /// Owner info
    val roomOwner: RoomUser = RoomUser(),
    /// Current participant count
    val participantCount: Int = 0,
    /// Create time
    val createTime: Long = 0L,
    var roomStatus: RoomStatus = RoomStatus.SCHEDULED,
    val scheduledStartTime: Long = 0L,
    val scheduledEndTime: Long = 0L,
    val startReminderInSeconds: Int = 0,
    val scheduleAttendees: List<RoomUser> = emptyList(),
    val password: String? = null,

    val isAllMicrophoneDisabled: Boolean = false,
    val isAllCameraDisabled: Boolean = false,
    val isAllMessageDisabled: Boolean = false,
    val isAllScreenShareDisabled: Boolean = false
)
