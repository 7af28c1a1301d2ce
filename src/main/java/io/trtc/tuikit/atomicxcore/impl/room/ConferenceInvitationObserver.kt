/*
 * Forwards conference invitation events from the room engine's invitation manager to the room
 * store's listener collection. Each callback wraps its arguments in the notifier type matching the
 * event and hands it to room.roomListeners.notify. No state is kept here and no event is filtered,
 * so each callback produces exactly one notify call.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

internal class ConferenceInvitationObserver(
    private val room: RoomStoreImpl,
) : TUIConferenceInvitationManager.Observer() {

    override fun onReceiveInvitation(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation,
        extensionInfo: String,
    ) {
        room.roomListeners.notify(CallReceivedNotifier(roomInfo, invitation, extensionInfo))
    }

    override fun onInvitationCancelled(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation,
    ) {
        room.roomListeners.notify(CallCancelledNotifier(roomInfo, invitation))
    }

    override fun onInvitationTimeout(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation,
    ) {
        room.roomListeners.notify(CallTimeoutNotifier(roomInfo, invitation))
    }

    override fun onInvitationAccepted(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation,
    ) {
        room.roomListeners.notify(CallAcceptedNotifier(roomInfo, invitation))
    }

    /**
     * The rejection reason goes to the notifier unchanged, next to the room and the invitation.
     */
    override fun onInvitationRejected(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation,
        reason: TUIConferenceInvitationManager.RejectedReason,
    ) {
        room.roomListeners.notify(CallRejectedNotifier(roomInfo, invitation, reason))
    }

    /**
     * This event carries the admin who revoked the invitation, in place of a reason.
     */
    override fun onInvitationRevokedByAdmin(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation,
        admin: TUIRoomDefine.UserInfo,
    ) {
        room.roomListeners.notify(CallRevokedByAdminNotifier(roomInfo, invitation, admin))
    }

    /**
     * Unlike the other events, this one has no invitation object, only the room and a flag saying
     * whether it was accepted.
     */
    override fun onInvitationHandledByOtherDevice(
        roomInfo: TUIRoomDefine.RoomInfo,
        isAccepted: Boolean,
    ) {
        room.roomListeners.notify(CallHandledByOtherDeviceNotifier(roomInfo, isAccepted))
    }
}
