package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus
import kotlinx.coroutines.flow.update

class RoomOwnerListener(
    private val store: RoomParticipantStoreImpl,
    private val roomID: String,
) : TUIConferenceListManager.Observer() {

    override fun onConferenceOwnerChanged(
        conferenceInfo: TUIConferenceListManager.ConferenceInfo,
        newOwner: TUIRoomDefine.UserInfo,
        oldOwner: TUIRoomDefine.UserInfo,
    ) {
        // The observer receives events for every conference, so events for any other room are
        // ignored here.
        if (roomID != conferenceInfo.basicRoomInfo.roomId) return
        store.listenerHolder.notify(OwnerChangedEvent(oldOwner, newOwner))
    }

    override fun onScheduleAttendeesUpdated(
        conferenceInfo: TUIConferenceListManager.ConferenceInfo,
        leftUsers: MutableList<TUIRoomDefine.UserInfo>,
        joinedUsers: MutableList<TUIRoomDefine.UserInfo>,
    ) {
        if (roomID != conferenceInfo.basicRoomInfo.roomId) return
        // A user who leaves the schedule is removed from the scheduled map, and from the visible
        // list unless still known from the room or from invitations.
        leftUsers.forEach { user ->
            val userId = user.userId
            store.scheduledParticipants.remove(userId)
            if (store.fetchedParticipants.containsKey(userId) || store.invitedParticipants.containsKey(userId)) return@forEach
            store.visibleParticipantsFlow.update { list ->
                list.filter { it.userID != userId }
            }
        }
        joinedUsers.forEach { user ->
            val participant = user.toRoomParticipant(RoomParticipantStatus.SCHEDULED)
            // Users already known from the room or from invitations are not listed as scheduled.
            if (store.fetchedParticipants.containsKey(participant.userID) || store.invitedParticipants.containsKey(participant.userID)) return@forEach
            // Only users not already fetched or invited reach this point, so each user sits in
            // just one of the three maps.
            store.scheduledParticipants[participant.userID] = participant
            store.visibleParticipantsFlow.upsertBy(participant) { it.userID }
        }
    }
}
