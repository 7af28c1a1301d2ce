/*
 * Implements co-guest seating for one live room on top of the shared TUIRoomEngine: a guest
 * applies for a seat or answers an invitation, a host invites users or answers applications, and
 * every outcome is passed to a CompletionHandler. Pending engine requests are kept in fields and
 * in maps keyed by user ID, so later cancel or response calls can find their request ID. The seat,
 * invitee and applicant lists are published as StateFlows through coGuestState. The expected call
 * order is beforeEnterRoom to register the engine observer, then afterEnterRoom to store liveInfo,
 * load the seats and, for the owner, load pending applications, and finally leaveRoom to drop the
 * listeners and the observer. Ownership is decided by comparing the engine's own user ID with the
 * live owner's ID, so any owner-only behaviour depends on afterEnterRoom having run.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.CoGuestState
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.GuestListener
import io.trtc.tuikit.atomicxcore.api.live.HostListener
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.live.Role
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.live.SuspendStatus

import io.trtc.tuikit.atomicxcore.impl.common.CompletionHandlerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.common.Logger
import io.trtc.tuikit.atomicxcore.impl.device.DeviceMapper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the co-guest state of a single room; updateSeatList uses liveID to drop seats that belong
 * to other rooms.
 */
internal class CoGuestStoreImpl(internal val liveID: String) : CoGuestStore(), LiveInfoListener {
  /**
   * Null until afterEnterRoom runs; while it is null, isSelfOwner returns false and no seat is
   * given Role.OWNER.
   */
  internal var liveInfo: LiveInfo? = null
  internal val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
  /**
   * Seat occupants, users this host has invited, and users applying to this host; each list is
   * replaced with a new one rather than changed in place, so collectors see every change.
   */
  internal val seatList = MutableStateFlow(emptyList<SeatUserInfo>())
  internal val inviteeList = MutableStateFlow(emptyList<LiveUserInfo>())
  internal val applicantList = MutableStateFlow(emptyList<LiveUserInfo>())
  /**
   * Exposes the three flows above; the fourth flow is created inline and has no field, so nothing
   * in this class writes to it.
   */
  override val coGuestState: CoGuestState =
    CoGuestState(seatList, inviteeList, applicantList, MutableStateFlow(emptyList()))

  internal val logger = Logger("AtomicXCore-Live", "CoGuestStoreImpl")
  /**
   * Request returned by the latest applyForSeat call; a newer call overwrites it, so
   * cancelApplication only ever cancels the most recent application.
   */
  internal var applicationRequest: TUIRoomDefine.Request? = null
  /**
   * Applications this host has received, keyed by applicant user ID; a second request from the
   * same user replaces the first.
   */
  internal val receivedApplications = mutableMapOf<String, TUIRoomDefine.Request>()
  /**
   * The one invitation this user can answer; acceptInvitation and rejectInvitation respond to it
   * whatever inviter ID they are given.
   */
  internal var receivedInvitationRequest: TUIRoomDefine.Request? = null
  /**
   * Invitations this host has sent, keyed by invitee user ID, so cancelInvitation can look up the
   * request ID.
   */
  internal val sentInvitations = mutableMapOf<String, TUIRoomDefine.Request>()

  internal val hostListeners = ListenerRegistry<HostListener>()
  internal val guestListeners = ListenerRegistry<GuestListener>()

  /**
   * Registered with the engine in beforeEnterRoom and removed in leaveRoom.
   */
  internal val roomEngineObserver = LiveRoomObserver3(this)
  internal val userIdSet = HashSet<String>()
  /**
   * Error code returned by disconnect when the owner tries to leave their own seat.
   */
  internal val hostErrorCode = 100006

  override fun addHostListener(listener: HostListener?) {
    logger.log(0, "API: addHostListener called with listener=$listener")
    hostListeners.add(listener)
  }

  override fun removeHostListener(listener: HostListener?) {
    logger.log(0, "API: removeHostListener called with listener=$listener")
    hostListeners.remove(listener)
  }

  override fun applyForSeat(
    seatIndex: Int,
    timeout: Int,
    extraInfo: String?,
    completion: CompletionHandler?
  ) {
    logger.log(
      0, "API: applyForSeat called " +
          "with seatIndex=$seatIndex, timeout=$timeout, extraInfo=$extraInfo"
    )

    // The engine hands back the request at once and reports the outcome later through the
    // callback; the stored request is what lets cancelApplication cancel it by ID.
    applicationRequest = roomEngine.takeSeat(seatIndex, timeout,
      object : TUIRoomDefine.RequestCallback {
        override fun onAccepted(requestId: String, userId: String) {
          logger.log(0, "Response: applyForSeat success")
          completion?.onSuccess()
        }

        override fun onRejected(
          requestId: String,
          userId: String,
          message: String
        ) {
          // A rejection is not an engine error, so it is reported with the generic FAILED code
          // together with the message that came with the rejection.
          val errorCode = TUICommonDefine.Error.FAILED.value
          logger.log(
            2,
            "Response: applyForSeat rejected with requestId=$requestId, userID=$userId, code=$errorCode, message=$message"
          )
          completion?.onFailure(errorCode, message)
        }

        override fun onCancelled(requestId: String, userId: String) {
          logger.log(
            2,
            "Response: applyForSeat cancelled with requestId=$requestId, userID=$userId"
          )
          completion?.onFailure(
            TUICommonDefine.Error.FAILED.value,
            "Request cancelled, requestId=$requestId"
          )
        }

        override fun onTimeout(requestId: String, userId: String) {
          logger.log(
            2,
            "Response: applyForSeat timeout with requestId=$requestId, userID=$userId"
          )
          // A timeout is reported with -1 instead of FAILED, so a caller can tell it apart from a
          // rejection or a cancellation.
          completion?.onFailure(-1, "Request timeout, requestId=$requestId")
        }

        override fun onError(
          requestId: String,
          userId: String,
          errorCode: TUICommonDefine.Error,
          message: String
        ) {
          logger.log(
            2,
            "Response: applyForSeat error with requestId=$requestId, userID=$userId, code=$errorCode, message=$message"
          )
          completion?.onFailure(errorCode.value, message)
        }
      }
    )
  }

  override fun cancelApplication(completion: CompletionHandler?) {
    logger.log(0, "API: cancelApplication called")

    // Copied into a local so that the null check and the later use both see the same request.
    val request = applicationRequest
    if (request == null) {
      val error = TUICommonDefine.Error.FAILED
      val errorMessage = "No application is requesting"
      logger.log(
        0,
        "Response: cancelApplication onFailure with code=${error.value}, " +
            "message=$errorMessage"
      )
      completion?.onFailure(error.value, errorMessage)
      return
    }

    // The adapter is given the completion together with a block that clears applicationRequest.
    roomEngine.cancelRequest(
      request.requestId, CompletionHandlerAdapter(completion, {
        applicationRequest = null
      })
    )
  }

  override fun acceptInvitation(inviterId: String?, completion: CompletionHandler?) {
    logger.log(0, "API: acceptInvitation called with inviterID=$inviterId")
    // inviterId is only logged; the response always goes to the request held in
    // receivedInvitationRequest.
    responseInvitation(true, completion)
  }

  override fun rejectInvitation(inviterId: String?, completion: CompletionHandler?) {
    logger.log(0, "API: rejectInvitation called with inviterID=$inviterId")
    responseInvitation(false, completion)
  }

  override fun disconnect(completion: CompletionHandler?) {
    logger.log(0, "API: disconnect called")
    // The owner may not leave their own seat through this call; because the check needs liveInfo,
    // a call made before afterEnterRoom goes straight to leaveSeat.
    if (isSelfOwner()) {
      completion?.onFailure(
        hostErrorCode,
        "Host cannot disconnect self, please use kickUserOffSeatByAdmin to remove other users from seat."
      )
      return
    }
    roomEngine.leaveSeat(CompletionHandlerAdapter(completion))
  }

  override fun addGuestListener(listener: GuestListener?) {
    logger.log(0, "API: addGuestListener called with listener=$listener")
    guestListeners.add(listener)
  }

  override fun removeGuestListener(listener: GuestListener?) {
    logger.log(0, "API: removeGuestListener called with listener=$listener")
    guestListeners.remove(listener)
  }

  override fun inviteToSeat(
    userId: String?,
    seatIndex: Int,
    timeout: Int,
    extraInfo: String?,
    completion: CompletionHandler?
  ) {
    logger.log(
      0,
      "API: inviteToSeat called with inviteeID=${userId}, seatIndex=$seatIndex, timeout=$timeout, extraInfo=$extraInfo"
    )
    // Every outcome branch below calls removeInvitee first, so sentInvitations and inviteeList
    // hold only invitations that are still waiting for an answer.
    val request = roomEngine.takeUserOnSeatByAdmin(seatIndex, userId, timeout,
      object : TUIRoomDefine.RequestCallback {
        override fun onAccepted(requestId: String, userId: String) {
          removeInvitee(userId)
          logger.log(0, "Response: inviteToSeat accepted")
          completion?.onSuccess()
        }

        override fun onRejected(
          requestId: String,
          userId: String,
          message: String
        ) {
          val errorCode = TUICommonDefine.Error.FAILED.value
          removeInvitee(userId)
          logger.log(
            2,
            "Response: inviteToSeat rejected with requestId=$requestId, userID=$userId, code=$errorCode, message=$message"
          )
          completion?.onFailure(errorCode, message)
        }

        override fun onCancelled(requestId: String, userId: String) {
          removeInvitee(userId)
          logger.log(
            2,
            "Response: inviteToSeat cancelled with requestId=$requestId, userID=$userId"
          )
          completion?.onFailure(
            TUICommonDefine.Error.FAILED.value,
            "Request cancelled, requestId=$requestId"
          )
        }

        override fun onTimeout(requestId: String, userId: String) {
          removeInvitee(userId)
          logger.log(
            2,
            "Response: inviteToSeat timeout with requestId=$requestId, userID=$userId"
          )
          completion?.onFailure(-1, "Request timeout, requestId=$requestId")
        }

        override fun onError(
          requestId: String,
          userId: String,
          errorCode: TUICommonDefine.Error,
          message: String
        ) {
          removeInvitee(userId)
          logger.log(
            2,
            "Response: inviteToSeat error with requestId=$requestId, userID=$userId, code=$errorCode, message=$message"
          )
          completion?.onFailure(errorCode.value, message)
        }
      }
    )!!
    // Recorded after the engine call returns. Inviting the same user twice adds a second list
    // entry but overwrites the map entry, and removeInvitee later filters out every entry with
    // that ID.
    inviteeList.value = inviteeList.value.toMutableList().apply { add(request.toLiveUserInfo()) }
    sentInvitations[request.userId] = request
  }

  override fun cancelInvitation(inviteeId: String?, completion: CompletionHandler?) {
    logger.log(0, "API: cancelInvitation called with inviteeID=$inviteeId")

    // A null or unknown inviteeId finds no request, so the call fails locally without reaching the
    // engine.
    val request = sentInvitations[inviteeId]
    if (request == null) {
      val error = TUICommonDefine.Error.FAILED
      val errorMessage = "No invitation is requesting"
      logger.log(1, errorMessage)
      logger.log(
        0,
        "Response: cancelInvitation onFailure with code=${error.value}, message=$errorMessage"
      )
      completion?.onFailure(error.value, errorMessage)
      return
    }

    // The adapter is given a block that removes the invitee from both the map and the published
    // list.
    roomEngine.cancelRequest(
      request.requestId, CompletionHandlerAdapter(completion, {
        removeInvitee(inviteeId)
      })
    )
  }

  override fun acceptApplication(userId: String?, completion: CompletionHandler?) {
    logger.log(0, "API: acceptApplication called with userID=$userId")
    responseApplication(true, userId, completion)
  }

  override fun rejectApplication(userId: String?, completion: CompletionHandler?) {
    logger.log(0, "API: rejectApplication called with userID=$userId")
    responseApplication(false, userId, completion)
  }

  override fun afterEnterRoom(liveInfo: LiveInfo) {
    logger.log(0, "API: afterEnterRoom called with liveInfo=$liveInfo")
    this.liveInfo = liveInfo

    // liveInfo is set first because updateSeatList and isSelfOwner both read the owner ID from it.
    updateSeatList(roomEngine.querySeatList()!!)

    // A non-owner entering the room is taken off any seat it still holds; no completion is passed,
    // so the result is not reported.
    if (!isSelfOwner()) {
      logger.log(0, "audience enter room, leave seat at first")
      disconnect(null)
    }

    if (isSelfOwner()) {
      // Only the owner loads pending applications. The map is merged entry by entry, applicantList
      // is replaced with the fetched list, and an error leaves both unchanged.
      roomEngine.getSeatApplicationList(object : TUIRoomDefine.GetRequestListCallback {
        override fun onSuccess(value: List<TUIRoomDefine.Request>) {
          value.forEach { request ->
            receivedApplications[request.userId] = request
          }
          applicantList.value = value.map { it.toLiveUserInfo() }
        }

        override fun onError(code: TUICommonDefine.Error, message: String) {}
      })
    }
  }

  override fun beforeEnterRoom(liveID: String) {
    logger.log(0, "API: beforeEnterRoom called with liveID=$liveID")
    roomEngine.addObserver(roomEngineObserver)
  }

  override fun leaveRoom(liveID: String) {
    logger.log(0, "API: leaveRoom called with liveID=$liveID")
    // Because the listeners are cleared here, callers must add them again after entering a room
    // once more.
    hostListeners.observers.removeAll { true }
    guestListeners.observers.removeAll { true }
    roomEngine.removeObserver(roomEngineObserver)
  }

  internal fun responseApplication(
    accept: Boolean,
    userId: String?,
    completion: CompletionHandler?
  ) {
    // Looked up by applicant user ID; a null or unknown ID fails without contacting the engine.
    val request = receivedApplications[userId]
    if (request == null) {
      val error = TUICommonDefine.Error.FAILED
      val errorMessage = "Not receiving requests"
      logger.log(
        0,
        "Response: responseApplication onFailure with code=${error.value}, message=$errorMessage"
      )
      completion?.onFailure(error.value, errorMessage)
      return
    }

    roomEngine.responseRemoteRequest(
      request.requestId, accept, CompletionHandlerAdapter(completion, {
        // Uses the user ID stored in the request; for the lookup to have succeeded it must equal
        // the caller's argument.
        removeApplicant(request.userId)
      })
    )
  }

  internal fun responseInvitation(accept: Boolean, completion: CompletionHandler?) {
    val request = receivedInvitationRequest
    if (request == null) {
      val error = TUICommonDefine.Error.FAILED
      val errorMessage = "Not receiving requests"
      logger.log(1, errorMessage)
      logger.log(
        0,
        "Response: responseInvitation onFailure with code=${error.value}, message=$errorMessage"
      )
      completion?.onFailure(error.value, errorMessage)
      return
    }

    roomEngine.responseRemoteRequest(
      request.requestId, accept, CompletionHandlerAdapter(completion, {
        receivedInvitationRequest = null
      })
    )
  }

  /**
   * Rebuilds the published seat list from the engine's full seat info, dropping seats whose user
   * ID is null or empty and seats whose roomId differs from liveID. For example, from seats [A in
   * this room, an empty seat, B in another room] only A is kept.
   */
  internal fun updateSeatList(value: List<TUIRoomDefine.SeatFullInfo>) {
    seatList.update {
      value.filter { seat ->
        !seat.userId.isNullOrEmpty() && seat.roomId == liveID
      }.map { seat ->
        val role =
          if (liveInfo?.liveOwner?.userID == seat.userId) Role.OWNER else Role.GENERAL_USER
        // Allowed is true for every status except CLOSED_BY_ADMIN, so only an admin block clears
        // it, whatever the device's current state.
        val isMicrophoneAllowed = seat.userMicrophoneStatus != TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN
        val isCameraAllowed = seat.userCameraStatus != TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN
        SeatUserInfo(
          seat.userId!!,
          seat.userName!!,
          seat.userAvatar!!,
          role,
          seat.roomId!!,
          DeviceMapper.toDeviceStatus(seat.userMicrophoneStatus),
          isMicrophoneAllowed,
          DeviceMapper.toDeviceStatus(seat.userCameraStatus),
          isCameraAllowed,
          SuspendStatus.parse(seat.userSuspendStatus.value)
        )
      }
    }
  }

  internal fun isSelfOwner(): Boolean {
    // Returns false when liveInfo or its owner ID is missing or empty, so an unknown owner can
    // never match an empty self ID.
    if (liveInfo?.liveOwner?.userID.isNullOrEmpty()) {
      return false
    }
    // Compares the engine's current own user ID with the live owner's ID.
    return TUIRoomEngine.getSelfInfo().userId == liveInfo?.liveOwner?.userID
  }

  internal fun removeApplicant(userId: String) {
    // Removes the entry from both the request map and the published list so the two stay in step.
    receivedApplications.remove(userId)
    applicantList.value = applicantList.value.filter { user -> user.userID != userId }
  }

  internal fun removeInvitee(userId: String?) {
    // Keeps sentInvitations and inviteeList in step in the same way.
    sentInvitations.remove(userId)
    inviteeList.value = inviteeList.value.filter { user -> user.userID != userId }
  }
}
