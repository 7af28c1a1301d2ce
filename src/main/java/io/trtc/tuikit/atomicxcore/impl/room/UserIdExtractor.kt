/*
 * Stateless function object that maps a participant to its userID, for use as a key selector.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant

internal object UserIdExtractor : Function1<RoomParticipant, String> {
    override fun invoke(participant: RoomParticipant): String {
        return participant.userID
    }
}
