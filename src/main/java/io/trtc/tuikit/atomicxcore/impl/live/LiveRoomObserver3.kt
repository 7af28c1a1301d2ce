/*
 * Turns room engine events into co-guest store updates and listener notifications. Take-seat
 * requests keep the store's applicantList and receivedApplications map in step and notify host
 * listeners. Seat invitations set or clear the single receivedInvitationRequest and notify guest
 * listeners. Seat list changes for the store's own room replace its seat list, and audio changes
 * update userIdSet and each seat's microphone status.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import kotlinx.coroutines.flow.update

internal class LiveRoomObserver3(
    private val store: CoGuestStoreImpl,
) : TUIRoomObserver() {
    override fun onKickedOffSeat(seatIndex: Int, operateUser: TUIRoomDefine.UserInfo, extensionInfo: String) {
        store.guestListeners.notify(KickedOffSeatNotifier(store, seatIndex, operateUser))
    }

    /**
     * In each branch the store is changed before the notification is sent. Request actions other
     * than take-seat and invite-to-seat are ignored.
     */
    override fun onRequestCancelled(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                store.removeApplicant(request.userId)
                store.hostListeners.notify(GuestApplicationCancelledNotifier(store, request))
            }
            TUIRoomDefine.RequestAction.INVITE_TO_TAKE_SEAT -> {
                // Only one pending invitation is held, so a cancellation clears it whichever
                // invitation it was.
                store.receivedInvitationRequest = null
                store.guestListeners.notify(HostInvitationCancelledNotifier(store, request))
            }
            else -> {}
        }
    }

    /**
     * Only take-seat requests are handled here. The applicant is removed because the request has
     * already been processed, and host listeners are told which user processed it.
     */
    override fun onRequestProcessed(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                store.removeApplicant(request.userId)
                store.hostListeners.notify(GuestApplicationProcessedByOtherHostNotifier(store, request, operateUser))
            }
            else -> {}
        }
    }

    override fun onRequestReceived(request: TUIRoomDefine.Request) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                // A new list is assigned instead of mutating the old one, so the StateFlow gets a
                // changed value. A repeat request from the same user replaces both its list entry
                // and its map entry.
                store.removeApplicant(request.userId)
                store.applicantList.value = store.applicantList.value.toMutableList().apply {
                    add(request.toLiveUserInfo())
                }
                store.receivedApplications[request.userId] = request
                store.hostListeners.notify(GuestApplicationNotifier(request, store))
            }
            TUIRoomDefine.RequestAction.INVITE_TO_TAKE_SEAT -> {
                // A new invitation overwrites any earlier one still held.
                store.receivedInvitationRequest = request
                store.guestListeners.notify(HostInvitationNotifier(request, store))
            }
            else -> {}
        }
    }

    override fun onSeatListChanged(
        roomId: String,
        seatList: MutableList<TUIRoomDefine.SeatFullInfo>,
        seatedList: MutableList<TUIRoomDefine.SeatFullInfo>,
        leftList: MutableList<TUIRoomDefine.SeatFullInfo>,
    ) {
        // Events for any room other than store.liveID are dropped, so another room's seats never
        // overwrite this store's seats.
        if (roomId != store.liveID) {
            return
        }
        store.updateSeatList(seatList)
    }

    override fun onUserAudioStateChanged(userID: String, hasAudio: Boolean, reason: TUIRoomDefine.ChangeReason) {
        // userIdSet follows which users currently report audio on.
        if (hasAudio) {
            store.userIdSet.add(userID)
        } else {
            store.userIdSet.remove(userID)
        }
        val state = if (hasAudio) DeviceStatus.ON else DeviceStatus.OFF
        // Every seat whose userID matches gets the new status. For example, hasAudio=false for a
        // user in one seat sets only that seat's microphoneStatus to OFF. update performs the
        // read-modify-write on the flow as a single step.
        store.seatList.update { seatList ->
            seatList.map { if (it.userID == userID) it.copy(microphoneStatus = state) else it }
        }
    }
}
