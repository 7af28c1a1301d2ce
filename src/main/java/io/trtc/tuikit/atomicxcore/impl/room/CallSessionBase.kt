package io.trtc.tuikit.atomicxcore.impl.room

/**
 * A store bound to one room: RoomCallCache keeps it under the room's ID, joinRoom registers its
 * engine observers and releaseRoom unbinds it.
 */
interface CallSessionBase
