/*
 * Suspends until GetRoomUserCallback resumes the continuation with the engine's getUserInfo reply.
 * The resumed value is then stored as stateLock.nameCard.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun RoomParticipantStoreImpl.fetchNameCard(user: RoomUser) {
    stateLock.nameCard = suspendCancellableCoroutine { continuation ->
        roomEngine.getUserInfo(user.userID, GetRoomUserCallback(continuation, this))
    }
}
