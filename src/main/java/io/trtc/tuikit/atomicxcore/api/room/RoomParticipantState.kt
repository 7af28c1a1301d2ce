package io.trtc.tuikit.atomicxcore.api.room

import kotlinx.coroutines.flow.StateFlow

/**
 * Held by a RoomParticipantStore as its state. Each field sits in an StateFlow wrapper, and
 * localParticipant may hold null.
 */
data class RoomParticipantState(
    val participantList: StateFlow<List<RoomParticipant>>,
    val participantListCursor: StateFlow<String>,
    val participantListWithVideo: StateFlow<List<RoomParticipant>>,
    val participantWithScreen: StateFlow<List<RoomParticipant>>,
    val pendingDeviceApplications: StateFlow<List<RoomParticipant>>,
    val pendingDeviceInvitations: StateFlow<List<RoomParticipant>>,
    val speakingUsers: StateFlow<Map<String, Int>>,
    val networkQualities: StateFlow<Map<String, RoomNetworkQuality>>,
    val pendingParticipantList: StateFlow<List<RoomParticipant>>,
    val localParticipant: StateFlow<RoomParticipant?>
)
