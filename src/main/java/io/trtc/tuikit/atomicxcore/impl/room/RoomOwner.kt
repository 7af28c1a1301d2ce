/*
 * Pairs the owner's room user with a mutable name card; both fields have defaults.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomUser

internal data class RoomOwner(val roomUser: RoomUser = RoomUser(), var nameCard: String = "") {
}
