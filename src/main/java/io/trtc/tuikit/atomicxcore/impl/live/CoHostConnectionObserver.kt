/*
 * Turns live-connection engine callbacks into updates on the shared CoHostStoreImpl state, then
 * sends a matching event through store.listeners. A received or cancelled request sets or clears
 * pendingRequest. An answer or timeout to our own invitation removes invitees by room ID. A
 * user-list change rebuilds candidates, connectedUsers and connectionStatus. Each handler writes
 * the store before it notifies listeners, so a listener that reads the store already sees the new
 * state.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.live.CoHostStatus
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import kotlinx.coroutines.flow.update

/**
 * Holds no state of its own; every handler reads and writes fields of the store passed in.
 */
internal class CoHostConnectionObserver(
    private val store: CoHostStoreImpl
) : TUILiveConnectionManager.Observer() {
    override fun onConnectionRequestReceived(
        inviter: TUILiveConnectionManager.ConnectionUser,
        inviteeList: List<TUILiveConnectionManager.ConnectionUser>,
        extensionInfo: String
    ) {
        val seatUserInfo = ConnectionUserConverter.toSeatUserInfo(inviter)
        // Only one pending request is kept, so a second incoming request overwrites the first.
        store.pendingRequest.value = seatUserInfo
        store.logger.info("Listener: onCoHostRequestReceived called")
        store.listeners.notify(CoHostRequestReceivedNotifier(inviter, extensionInfo))
    }

    override fun onConnectionRequestCancelled(inviter: TUILiveConnectionManager.ConnectionUser?) {
        // Cleared even when inviter is null, but the cancel event is only sent when the inviter is
        // known.
        store.pendingRequest.value = null
        // The self info fields are force-unwrapped, so a null user ID, name or avatar URL throws
        // here before any event is sent.
        val selfInfo = TUIRoomEngine.getSelfInfo()
        val selfUserInfo = SeatUserInfo(
            userID = selfInfo.userId!!,
            userName = selfInfo.userName!!,
            avatarURL = selfInfo.avatarUrl!!,
            liveID = store.liveID
        )
        if (inviter != null) {
            store.logger.info("Listener: onCoHostRequestCancelled called")
            store.listeners.notify(
                CoHostRequestCancelledEvent(inviter, selfUserInfo)
            )
        }
    }

    override fun onConnectionRequestAccept(invitee: TUILiveConnectionManager.ConnectionUser) {
        val inviteesValue = store.invitees.value
        // Matches by room ID and removes every entry for the accepting room; for example, invitees
        // for rooms A and B with B accepting leaves only A.
        val newInvitees = inviteesValue.filter { it.liveID != invitee.roomId }
        store.invitees.value = newInvitees
        store.logger.info("Listener: onCoHostRequestAccepted called")
        store.listeners.notify(
            CoHostRequestAcceptedEvent(invitee)
        )
    }

    override fun onConnectionRequestReject(invitee: TUILiveConnectionManager.ConnectionUser) {
        val inviteesValue = store.invitees.value
        val newInvitees = inviteesValue.filter { it.liveID != invitee.roomId }
        store.invitees.value = newInvitees
        store.logger.info("Listener: onCoHostRequestRejected called")
        store.listeners.notify(
            CoHostRequestRejectedNotifier(invitee)
        )
    }

    override fun onConnectionRequestTimeout(
        inviter: TUILiveConnectionManager.ConnectionUser,
        invitee: TUILiveConnectionManager.ConnectionUser
    ) {
        // The inviter's room equals ours when our own invitation expired, so that invitee is
        // dropped; otherwise the expired request was one we received, and pendingRequest is
        // cleared.
        if (inviter.roomId == store.liveID) {
            val inviteesValue = store.invitees.value
            val newInvitees = inviteesValue.filter { it.liveID != invitee.roomId }
            store.invitees.value = newInvitees
        } else {
            store.pendingRequest.value = null
        }
        store.logger.info("Listener: onCoHostRequestTimeout called")
        store.listeners.notify(
            CoHostRequestTimeoutNotifier(inviter, invitee)
        )
    }

    override fun onConnectionUserListChanged(
        current: List<TUILiveConnectionManager.ConnectionUser?>?,
        joined: List<TUILiveConnectionManager.ConnectionUser?>?,
        left: List<TUILiveConnectionManager.ConnectionUser?>?
    ) {
        val currentUserIds = current?.map { it?.roomId }?.toSet()
        // When current is null, candidates are left unchanged, yet connectionStatus still becomes
        // DISCONNECTED and connectedUsers becomes empty.
        if (currentUserIds != null) {
            // Rooms that are already connected are no longer candidates
            val filtered = store.candidates.value.filter { !currentUserIds.contains(it.liveID) }
            store.candidates.update {
                filtered.toMutableList()
            }
        }
        // Self is found by user ID, not room ID, and its presence in current alone decides
        // CONNECTED.
        val selfInCurrent = current?.find { it != null && it.userId == TUIRoomEngine.getSelfInfo().userId }
        val connectionStatus = if (selfInCurrent != null) {
            CoHostStatus.CONNECTED
        } else {
            CoHostStatus.DISCONNECTED
        }
        store.connectionStatus.value = connectionStatus
        // Replaced as a whole from current, with null entries dropped, instead of applying joined
        // and left to the old list.
        store.connectedUsers.value = current?.filterNotNull()?.map { ConnectionUserConverter.toSeatUserInfo(it) } ?: emptyList()
        // Sends one notification per joined user, then one per left user.
        joined?.filterNotNull()?.forEach { user ->
            store.logger.info("Listener: onCoHostUserJoined called")
            store.listeners.notify(
                CoHostUserJoinedNotifier(user)
            )
        }
        left?.filterNotNull()?.forEach { user ->
            store.logger.info("Listener: onCoHostUserLeft called")
            store.listeners.notify(
                CoHostUserLeftNotifier(user)
            )
        }
    }
}
