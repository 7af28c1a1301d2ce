package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * Events of a room's participants and of device requests and invitations; override the ones of
 * interest.
 */
abstract class RoomParticipantListener {
    open fun onParticipantJoined(user: RoomUser) {}
    open fun onParticipantLeft(user: RoomUser) {}
    open fun onOwnerChanged(oldOwner: RoomUser, newOwner: RoomUser) {}
    open fun onAdminSet(user: RoomUser) {}
    open fun onAdminRevoked(user: RoomUser) {}
    open fun onKickedFromRoom(reason: KickedOutOfRoomReason, message: String) {}
    open fun onAllDevicesDisabled(device: DeviceType, disable: Boolean, operateUser: RoomUser) {}
    open fun onAllMessagesDisabled(disable: Boolean, operateUser: RoomUser) {}
    open fun onUserMessageDisabled(disable: Boolean, operateUser: RoomUser) {}
    open fun onParticipantDeviceClosed(device: DeviceType, operateUser: RoomUser) {}
    open fun onDeviceRequestReceived(request: DeviceRequestInfo) {}
    open fun onDeviceRequestCancelled(request: DeviceRequestInfo) {}
    open fun onDeviceRequestProcessed(request: DeviceRequestInfo, operateUser: RoomUser) {}
    open fun onDeviceRequestApproved(request: DeviceRequestInfo, operateUser: RoomUser) {}
    open fun onDeviceRequestRejected(request: DeviceRequestInfo, operateUser: RoomUser) {}
    open fun onDeviceRequestTimeout(request: DeviceRequestInfo) {}
    open fun onDeviceInvitationReceived(invitation: DeviceRequestInfo) {}
    open fun onDeviceInvitationCancelled(invitation: DeviceRequestInfo) {}
    open fun onDeviceInvitationAccepted(invitation: DeviceRequestInfo, user: RoomUser) {}
    open fun onDeviceInvitationDeclined(invitation: DeviceRequestInfo, user: RoomUser) {}
    open fun onDeviceInvitationTimeout(invitation: DeviceRequestInfo) {}
}
