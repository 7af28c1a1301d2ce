/*
 * Mutable holder of a call's caller, callee and status, starting with default users and status
 * NONE.
 */
package io.trtc.tuikit.atomicxcore.api.room

data class RoomCall(
    var caller: RoomUser = RoomUser(),
    var callee: RoomUser = RoomUser(),
    var status: RoomCallStatus = RoomCallStatus.NONE
)
