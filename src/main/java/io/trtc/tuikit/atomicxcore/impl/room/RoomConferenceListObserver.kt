/*
 * Keeps two store flows in step with conference-list events from the engine. One is userListFlow,
 * a list of RoomInfo entries matched by roomID; the other is roomInfoFlow, the currently joined
 * room. Each event is matched either through the mapped RoomInfo or through basicRoomInfo.roomId.
 * The handler updates the matching list entry, updates the current room only when the IDs agree,
 * and notifies roomListeners for events that concern the user. Changes go through update or value
 * assignment, so each one replaces the list or RoomInfo with a changed copy.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager.ConferenceCancelReason
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager.ConferenceInfo
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager.ConferenceModifyFlag
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager.ConferenceStatus
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus
import kotlinx.coroutines.flow.update

internal class RoomConferenceListObserver(
    private val store: RoomStoreImpl,
) : TUIConferenceListManager.Observer() {

    /**
     * The room is handed to upsertBy, keyed by roomID, before listeners are told about it.
     */
    override fun onConferenceScheduled(info: ConferenceInfo) {
        val roomInfo = info.toRoomInfo()
        store.userListFlow.upsertBy(roomInfo, RoomInfoRoomIdSelector)
        store.roomListeners.notify(AddedToScheduledRoomNotifier(roomInfo))
    }

    /**
     * Notifies only; neither flow changes.
     */
    override fun onConferenceWillStart(info: ConferenceInfo) {
        val roomInfo = info.toRoomInfo()
        store.roomListeners.notify(RoomStartingSoonNotifier(roomInfo))
    }

    /**
     * The cancelled room is always filtered out of the list. If an admin cancels the joined room,
     * roomInfoFlow is reset to a default RoomInfo before the end is reported and the call cache
     * entry is released. For any other room, an admin cancel or a removal from the attendees gets
     * its own notification, and other reasons stay silent. A non-admin cancel of the joined room
     * changes only the list.
     */
    override fun onConferenceDidCancelled(info: ConferenceInfo, reason: ConferenceCancelReason, cancelUser: UserInfo) {
        val currentRoomId = store.roomInfoFlow.value.roomID
        val roomId = info.basicRoomInfo.roomId
        val isCurrentRoom = currentRoomId == roomId

        store.userListFlow.update { current -> current.filterNot { it.roomID == roomId } }
        if (isCurrentRoom && reason == ConferenceCancelReason.CANCELLED_BY_ADMIN) {
            store.roomInfoFlow.value = RoomInfo()
            store.roomListeners.notify(RoomEndedNotifier(info))
            RoomCallCache.shared.releaseRoom(roomId)
            return
        }

        if (!isCurrentRoom) {
            when (reason) {
                ConferenceCancelReason.CANCELLED_BY_ADMIN -> {
                    store.roomListeners.notify(ScheduledRoomCancelledNotifier(info, cancelUser))
                }

                ConferenceCancelReason.REMOVED_FROM_ATTENDEES -> {
                    store.roomListeners.notify(RemovedFromScheduledRoomNotifier(info, cancelUser))
                }

                else -> Unit
            }
        }
    }

    /**
     * Example: joined room R has the name A, and an event flags only SCHEDULE_START_TIME while
     * carrying the name B and the start 10. The result keeps the name A and takes the start 10.
     * For a room that is not joined, base is the mapped info, so every field comes from the event.
     */
    override fun onConferenceInfoChanged(info: ConferenceInfo, modifyFlagList: List<ConferenceModifyFlag>) {
        val roomInfo = info.toRoomInfo()
        // A flagged field is taken from the mapped info; an unflagged one keeps the joined room's
        // value when this is the joined room.
        val base = store.roomInfoFlow.value.takeIf { it.roomID == roomInfo.roomID } ?: roomInfo
        val updated = roomInfo.copy(
            roomName = if (modifyFlagList.contains(ConferenceModifyFlag.ROOM_NAME)) {
                roomInfo.roomName
            } else {
                base.roomName
            },
            scheduledStartTime = if (modifyFlagList.contains(ConferenceModifyFlag.SCHEDULE_START_TIME)) {
                roomInfo.scheduledStartTime
            } else {
                base.scheduledStartTime
            },
            scheduledEndTime = if (modifyFlagList.contains(ConferenceModifyFlag.SCHEDULE_END_TIME)) {
                roomInfo.scheduledEndTime
            } else {
                base.scheduledEndTime
            }
        )
        // Only the joined room's flow is replaced. The list goes to replaceBy in either case.
        if (updated.roomID == store.roomInfoFlow.value.roomID) {
            store.roomInfoFlow.update { updated }
        }
        store.userListFlow.replaceBy(updated, RoomIdExtractor)
    }

    /**
     * Every status other than RUNNING maps to SCHEDULED. Despite its name, currentRoomId is the
     * event's room ID, so the list entry and the joined room are changed only where they match it.
     */
    override fun onConferenceStatusUpdated(info: ConferenceInfo, newStatus: ConferenceStatus) {
        val currentRoomId = info.basicRoomInfo.roomId
        val roomStatus = when (newStatus) {
            ConferenceStatus.RUNNING -> RoomStatus.RUNNING
            else -> RoomStatus.SCHEDULED
        }
        store.userListFlow.update { current ->
            current.map { roomInfo ->
                if (roomInfo.roomID == currentRoomId) {
                    roomInfo.copy(roomStatus = roomStatus)
                } else {
                    roomInfo
                }
            }
        }
        store.roomInfoFlow.update { current ->
            if (current.roomID == currentRoomId) {
                current.copy(roomStatus = roomStatus)
            } else {
                current
            }
        }
    }

    /**
     * Only roomInfoFlow changes. A list entry for this room keeps its old owner.
     */
    override fun onConferenceOwnerChanged(info: ConferenceInfo, newOwner: UserInfo, oldOwner: UserInfo) {
        val currentRoomId = info.basicRoomInfo.roomId
        store.roomInfoFlow.update { current ->
            if (current.roomID == currentRoomId) {
                current.copy(roomOwner = newOwner.toRoomUser())
            } else {
                current
            }
        }
    }

    /**
     * Left users are filtered out by userID before excludeUsers receives the joined users. The
     * same computation runs on the list entry and on the joined room.
     */
    override fun onScheduleAttendeesUpdated(
        info: ConferenceInfo, leftUsers: List<UserInfo>, joinedUsers: List<UserInfo>,
    ) {
        val currentRoomId = info.basicRoomInfo.roomId
        val removedUserIdSet = leftUsers.map { it.userId }.toSet()
        val joinedUserList = joinedUsers.map { it.toRoomUser() }
        store.userListFlow.update { current ->
            current.map { roomInfo ->
                if (roomInfo.roomID == currentRoomId) {
                    roomInfo.copy(
                        scheduleAttendees = RoomStoreImpl.excludeUsers(
                            roomInfo.scheduleAttendees.filterNot { removedUserIdSet.contains(it.userID) },
                            joinedUserList
                        )
                    )
                } else {
                    roomInfo
                }
            }
        }
        store.roomInfoFlow.update { current ->
            if (current.roomID == currentRoomId) {
                current.copy(
                    scheduleAttendees = RoomStoreImpl.excludeUsers(
                        current.scheduleAttendees.filterNot { removedUserIdSet.contains(it.userID) },
                        joinedUserList
                    )
                )
            } else {
                current
            }
        }
    }
}
