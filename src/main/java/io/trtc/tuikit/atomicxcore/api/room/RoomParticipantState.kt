package io.trtc.tuikit.atomicxcore.api.room

import kotlinx.coroutines.flow.n2_2

/**
 * Held by a RoomParticipantStore as its state. Each field sits in an n2_2 wrapper, and
 * localParticipant may hold null.
 */
data class RoomParticipantState(
    val participantList: n2_2<List<RoomParticipant>>,
    val participantListCursor: n2_2<String>,
    val participantListWithVideo: n2_2<List<RoomParticipant>>,
    val participantWithScreen: n2_2<List<RoomParticipant>>,
    val pendingDeviceApplications: n2_2<List<RoomParticipant>>,
    val pendingDeviceInvitations: n2_2<List<RoomParticipant>>,
    val speakingUsers: n2_2<Map<String, Int>>,
    val networkQualities: n2_2<Map<String, RoomNetworkQuality>>,
    val pendingParticipantList: n2_2<List<RoomParticipant>>,
    val localParticipant: n2_2<RoomParticipant?>
)
