/*
 * A stateless function object that returns a participant's userID.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant

internal object ParticipantUserIdMapper2 : (RoomParticipant) -> String {
    override fun invoke(participant: RoomParticipant): String = participant.userID
}
