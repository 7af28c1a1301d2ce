/*
 * Follows conference invitations for one room and keeps invited users in the shared participant
 * state. Added and status-changed invitations store the invitee in invitedParticipants and upsert
 * it into the visible list. Removals delete the invitee from both. Events for any other room id
 * are ignored.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import kotlinx.coroutines.flow.update

internal class InvitationObserver(
    private val manager: RoomParticipantStoreImpl,
    private val roomID: String
) : TUIConferenceInvitationManager.Observer() {
    override fun onInvitationAdded(roomId: String, invitation: TUIConferenceInvitationManager.Invitation) {
        if (roomID == roomId) {
            val invited = invitation.invitee.toRoomParticipantFromInvitation(invitation.status)
            // Participants already fetched from the room are not overwritten by invitation state.
            if (!manager.fetchedParticipants.containsKey(invited.userID)) {
                manager.invitedParticipants[invited.userID] = invited
                // Entries with the same key under ParticipantUserIdSelector are merged into the
                // visible list.
                manager.visibleParticipantsFlow.upsertBy(invited, ParticipantUserIdSelector)
            }
        }
    }

    override fun onInvitationRemoved(roomId: String, invitation: TUIConferenceInvitationManager.Invitation) {
        if (roomID == roomId) {
            val userID = invitation.invitee.userId
            manager.invitedParticipants.remove(userID)
            // Unlike add and status change, removal does not check fetchedParticipants, so a
            // fetched participant with this user id also leaves the visible list.
            manager.visibleParticipantsFlow.update { it.filter { participant -> participant.userID != userID } }
        }
    }

    override fun onInvitationStatusChanged(
        roomId: String,
        invitation: TUIConferenceInvitationManager.Invitation
    ) {
        if (roomID == roomId) {
            val updated = invitation.invitee.toRoomParticipantFromInvitation(invitation.status)
            // Same guard as onInvitationAdded: an invitee already fetched from the room keeps its
            // fetched entry, and the status change is dropped.
            if (!manager.fetchedParticipants.containsKey(updated.userID)) {
                manager.invitedParticipants[updated.userID] = updated
                manager.visibleParticipantsFlow.upsertBy(
                    updated,
                    ParticipantUserIdSelector
                )
            }
        }
    }
}
