package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus

/**
 * A participant of a room: a user in it, or one invited or scheduled to it (roomStatus). The device
 * fields are vars so a copy can take the engine's latest stream state.
 */
data class RoomParticipant(
    val userID: String = "",
    val userName: String = "",
    val avatarURL: String = "",
    val nameCard: String = "",
    val role: ParticipantRole = ParticipantRole.GENERAL_USER,
    val roomStatus: RoomParticipantStatus = RoomParticipantStatus.IN_ROOM,
    var microphoneStatus: DeviceStatus = DeviceStatus.OFF,
    var cameraStatus: DeviceStatus = DeviceStatus.OFF,
    var screenShareStatus: DeviceStatus = DeviceStatus.OFF,
    val isMessageDisabled: Boolean = false,
    val metaData: Map<String, String> = emptyMap()
)
