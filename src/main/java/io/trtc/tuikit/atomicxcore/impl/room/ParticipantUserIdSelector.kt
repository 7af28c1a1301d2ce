/*
 * Function object that returns a participant's userID, for any (RoomParticipant) -> String
 * parameter.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant

internal object ParticipantUserIdSelector : (RoomParticipant) -> String {
    override fun invoke(participant: RoomParticipant): String = participant.userID
}
