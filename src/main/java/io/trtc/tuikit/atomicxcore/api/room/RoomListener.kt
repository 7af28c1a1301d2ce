package io.trtc.tuikit.atomicxcore.api.room

/**
 * Events of scheduled rooms and of calls into rooms; override the ones of interest.
 */
abstract class RoomListener {
    open fun onAddedToScheduledRoom(roomInfo: RoomInfo) {}
    open fun onScheduledRoomStartingSoon(roomInfo: RoomInfo) {}
    open fun onScheduledRoomCancelled(roomInfo: RoomInfo, operateUser: RoomUser) {}
    open fun onRemovedFromScheduledRoom(roomInfo: RoomInfo, operateUser: RoomUser) {}
    open fun onRoomEnded(roomInfo: RoomInfo) {}
    open fun onCallReceived(roomInfo: RoomInfo, call: RoomCall, extensionInfo: String) {}
    open fun onCallCancelled(roomInfo: RoomInfo, call: RoomCall) {}
    open fun onCallTimeout(roomInfo: RoomInfo, call: RoomCall) {}
    open fun onCallAccepted(roomInfo: RoomInfo, call: RoomCall) {}
    open fun onCallRejected(roomInfo: RoomInfo, call: RoomCall, reason: CallRejectionReason) {}
    open fun onCallRevokedByAdmin(roomInfo: RoomInfo, call: RoomCall, admin: RoomUser) {}
    open fun onCallHandledByOtherDevice(roomInfo: RoomInfo, isAccepted: Boolean) {}
}
