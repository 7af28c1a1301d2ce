/*
 * Keeps one room's participant state in StateFlows backed by the room engine and its conference
 * list and invitation extensions, and passes admin and device actions on to the engine.
 * getParticipantList launches a coroutine on the main dispatcher that pages the in-room users,
 * then invitations, then scheduled attendees, and finally derives the pending list of invited or
 * scheduled users not already in the room. Single-user changes go through upsertParticipant and
 * updateDeviceStatus, which keep fetchedParticipants, the public list, the video list, the
 * screen-share slot and the local participant in step. Device requests and invitations are tracked
 * in a DeviceRequestStore, which the respond and cancel methods look up by user and device before
 * calling the engine.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo
import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantState
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import io.trtc.tuikit.atomicxcore.impl.common.CompletionHandlerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.room.log.Logger
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Implements the public participant store and CallSessionBase; roomID is only handed to the device
 * request and invitation handlers.
 */
class RoomParticipantStoreImpl(roomID: String) : RoomParticipantStore(), CallSessionBase {
    internal val roomEngine = TUIRoomEngine.sharedInstance()
    /**
     * Exposed as participantList; replaced wholesale at the end of fetchUserList and patched one
     * user at a time by upsertParticipant.
     */
    internal val participantListFlow = MutableStateFlow<List<RoomParticipant>>(emptyList())
    /**
     * Holds the engine's next sequence as a decimal string, so "0" means the user list has no
     * further page; callers pass it back into getParticipantList as the cursor.
     */
    internal val cursorFlow = MutableStateFlow("")
    internal val cameraParticipantsFlow = MutableStateFlow<List<RoomParticipant>>(emptyList())
    /**
     * Exposed as participantWithScreen; every write here sets it to an empty list or a one-element
     * list, so it holds at most the single screen-sharing participant.
     */
    internal val activeSpeakerFlow = MutableStateFlow<List<RoomParticipant>>(emptyList())
    internal val audioVolumeMapFlow = MutableStateFlow<Map<String, Int>>(emptyMap())
    internal val networkInfoMapFlow = MutableStateFlow<Map<String, NetworkInfo>>(emptyMap())
    internal val pendingDeviceApplications = MutableStateFlow<List<DeviceRequestInfo>>(emptyList())
    internal val pendingDeviceInvitations = MutableStateFlow<List<DeviceRequestInfo>>(emptyList())
    /**
     * Exposed as pendingParticipantList: invited or scheduled users who are not in
     * participantListFlow.
     */
    internal val visibleParticipantsFlow = MutableStateFlow<List<RoomParticipant>>(emptyList())
    internal val requestMapFlow = MutableStateFlow(mutableMapOf<String, UserDeviceRequests>())
    internal val inviteMapFlow = MutableStateFlow(mutableMapOf<String, UserDeviceRequests>())
    internal val selfParticipantFlow = MutableStateFlow(RoomParticipant())

    internal val logger = Logger("RoomParticipantStoreImpl")
    /**
     * Stops the full paging in fetchUserList once this many users are held; the check runs after a
     * whole page, so the count can pass this limit by part of a page.
     */
    private val maxParticipantCount: Int = 300
    /**
     * Page size for the attendee and invitation fetches only; getUserList takes no page size.
     */
    private val pageSize: Int = 50

    override val state = RoomParticipantState(
        participantList = participantListFlow.asStateFlow(),
        participantListCursor = cursorFlow.asStateFlow(),
        participantListWithVideo = cameraParticipantsFlow.asStateFlow(),
        participantWithScreen = activeSpeakerFlow.asStateFlow(),
        pendingDeviceApplications = pendingDeviceApplications.asStateFlow(),
        pendingDeviceInvitations = pendingDeviceInvitations.asStateFlow(),
        speakingUsers = audioVolumeMapFlow.asStateFlow(),
        networkQualities = networkInfoMapFlow.asStateFlow(),
        pendingParticipantList = visibleParticipantsFlow.asStateFlow(),
        localParticipant = selfParticipantFlow.asStateFlow(),
    )

    /**
     * Source of truth for participantListFlow, keyed by userID, so a repeated user overwrites the
     * earlier entry instead of being duplicated.
     */
    internal val fetchedParticipants: MutableMap<String, RoomParticipant> = mutableMapOf()
    /**
     * While true, getParticipantList fails with FREQ_LIMIT before any fetch.
     */
    internal var requestLimited = false

    internal val invitedParticipants = mutableMapOf<String, RoomParticipant>()
    internal val scheduledParticipants = mutableMapOf<String, RoomParticipant>()

    /**
     * Fetch coroutines run on the main dispatcher, so the plain mutable maps here are read and
     * written on that thread during a fetch.
     */
    internal val scope = CoroutineScope(Dispatchers.Main)
    internal var roomInfo: RoomInfo? = null
    internal val stateLock = RoomOwner()
    internal var syncing = false

    internal val listenerHolder = ListenerRegistry<RoomParticipantListener>()
    internal val roomEventHandler = RoomObserverAdapter(this)
    internal val deviceRequestHandler = RoomOwnerListener(this, roomID)
    internal val deviceInvitationHandler = InvitationObserver(this, roomID)
    internal val deviceRequestStore = DeviceRequestStore(pendingDeviceApplications, pendingDeviceInvitations)

    internal val conferenceListManager: TUIConferenceListManager = roomEngine.getExtension(
        TUICommonDefine.ExtensionType.CONFERENCE_LIST_MANAGER
    ) as TUIConferenceListManager

    internal val conferenceInvitationManager: TUIConferenceInvitationManager =
        roomEngine.getExtension(TUICommonDefine.ExtensionType.CONFERENCE_INVITATION_MANAGER) as TUIConferenceInvitationManager

    companion object {
        const val UNSET_FLAG = 0
    }

    /**
     * Pages through the scheduled attendee list until the engine returns an empty cursor,
     * suspending on each page until FetchAttendeesCallback resumes the continuation.
     */
    internal suspend fun fetchScheduledAttendees(roomId: String) {
        var nextCursor = ""
        // Clearing first makes each fetch replace the attendee set rather than add to the previous
        // one.
        scheduledParticipants.clear()

        do {

            // Bridges the callback-based engine call into this suspend function; the first call
            // uses an empty cursor to start from the beginning.
            val scheduleAttendeesResult = suspendCoroutine<TUIConferenceListManager.ScheduledAttendeesResult> { continuation ->
                conferenceListManager.fetchAttendeeList(
                    roomId,
                    nextCursor,
                    pageSize,
                    FetchAttendeesCallback(continuation, this)
                )
            }

            scheduleAttendeesResult.scheduleAttendees.forEach { userInfo: TUIRoomDefine.UserInfo ->
                val participant =
                    userInfo.toRoomParticipant(RoomParticipantStatus.SCHEDULED)
                // Keyed by userID, so a user seen on two pages keeps the entry from the later
                // page.
                scheduledParticipants[participant.userID] = participant
            }

            nextCursor = scheduleAttendeesResult.cursor
            logger.log(0, "fetchAttendeeList page, cursor: $nextCursor")
        } while (nextCursor.isNotEmpty())
    }

    /**
     * Same paging pattern as fetchScheduledAttendees, over the invitation list, with each
     * invitee's invitation status carried into the participant.
     */
    internal suspend fun fetchInvitations(roomId: String) {
        var nextCursor = ""
        invitedParticipants.clear()

        do {
            val invitationListResult: TUIConferenceInvitationManager.InvitationListResult = suspendCoroutine { continuation ->
                conferenceInvitationManager.getInvitationList(
                    roomId,
                    nextCursor, pageSize,
                    FetchInvitationListCallback(continuation, this)
                )
            }

            invitationListResult.invitationList.forEach { invitation: TUIConferenceInvitationManager.Invitation ->
                val participant =
                    invitation.invitee.toRoomParticipantFromInvitation(invitation.status)
                invitedParticipants[participant.userID] = participant
            }

            nextCursor = invitationListResult.cursor
            logger.log(0, "fetchInvitationList page, cursor: $nextCursor")
        } while (nextCursor.isNotEmpty())
    }

    /**
     * The argument is the cursor string from getParticipantList; null, empty or non-numeric text
     * starts at sequence 0, so "abc" fetches the first page but, being non-empty, skips the clear
     * and fetches only that page.
     */
    internal suspend fun fetchUserList(roomId: String?) {
        var nextCursor = roomId?.toLongOrNull() ?: 0L
        // Only a fresh fetch clears the map; with a cursor the new page is added to the users
        // already held.
        if (roomId.isNullOrEmpty()) {
            fetchedParticipants.clear()
        }

        // With a cursor exactly one page is fetched; without one, paging goes on while
        // nextSequence is non-zero and fewer than 300 users are held, e.g. pages of 100 stop after
        // three with a non-zero cursor left for the caller.
        do {
            val userListResult: TUIRoomDefine.UserListResult = suspendCoroutine { continuation ->
                roomEngine.getUserList(
                    nextCursor, FetchUserListCallback(continuation, this)
                )
            }

            userListResult.userInfoList.forEach { userInfo: TUIRoomDefine.UserInfo ->
                val participant = userInfo.toRoomParticipant(RoomParticipantStatus.IN_ROOM)
                // Refreshes this user's entry in the video list only if they are already in it.
                updateCameraParticipant(participant)
                if (participant.userID.isNotEmpty()) {
                    // Keeps the screen-share slot in step with the freshly fetched data for the
                    // same user.
                    if (activeSpeakerFlow.value.firstOrNull()?.userID == participant.userID) {
                        activeSpeakerFlow.value = listOf(participant)
                    }
                }
                if (TUIRoomEngine.getSelfInfo().userId == participant.userID) selfParticipantFlow.value = participant
                fetchedParticipants[participant.userID] = participant
            }

            nextCursor = userListResult.nextSequence
            logger.log(
                0,
                "getUserList, nextSequence: $nextCursor userList size:${fetchedParticipants.size}"
            )
        } while (roomId.isNullOrEmpty() && nextCursor != 0L && fetchedParticipants.size < maxParticipantCount)

        logger.log(
            0,
            "getUserList, result: $nextCursor userList size:${fetchedParticipants.size}"
        )

        // mutableMapOf keeps insertion order, so the published list follows first-seen order and
        // holds every user accumulated so far, not only the latest page.
        participantListFlow.value = fetchedParticipants.values.toList()
        cursorFlow.value = nextCursor.toString()
    }

    override fun acceptOpenDeviceInvitation(userID: String, device: DeviceType, handler: CompletionHandler?) {
        respondToDeviceInvitation(userID, device, true, handler)
    }

    override fun addRoomParticipantListener(listener: RoomParticipantListener?) {
        listenerHolder.add(listener)
    }

    override fun approveOpenDeviceRequest(device: DeviceType, userID: String, handler: CompletionHandler?) {
        respondToDeviceRequest(device, userID, true, handler)
    }

    /**
     * Looks up the invitation this side sent for the user and device; when none is stored it fails
     * with FAILED and makes no engine call, otherwise the adapter gets both the handler and a
     * DeviceSwitchAction for this user and device.
     */
    override fun cancelOpenDeviceInvitation(userID: String, device: DeviceType, handler: CompletionHandler?) {
        val request = deviceRequestStore.getInvitation(userID, device)
        if (request == null) {
            logger.log(1, "No invitation is sent")
            handler?.onFailure(TUICommonDefine.Error.FAILED.value, "No invitation is sent")
            return
        }
        roomEngine.cancelRequest(request.requestId, CompletionHandlerAdapter(handler, DeviceSwitchAction(this, userID, device)))
    }

    /**
     * The local user's own applications are keyed by device alone, since only one applicant is
     * involved.
     */
    override fun cancelOpenDeviceRequest(device: DeviceType, handler: CompletionHandler?) {
        val request = deviceRequestStore.requestsByDevice.get(device)
        if (request == null) {
            logger.log(1, "No device application is requesting")
            handler?.onFailure(TUICommonDefine.Error.FAILED.value, "No device application is requesting")
            return
        }
        roomEngine.cancelRequest(request.requestId, CompletionHandlerAdapter(handler, RemoveDeviceAction(this, device)))
    }

    override fun closeParticipantDevice(userID: String, device: DeviceType, completionHandler: CompletionHandler?) {
        roomEngine.closeRemoteDeviceByAdmin(userID, device.toMediaDevice(), CompletionHandlerAdapter(completionHandler))
    }

    override fun declineOpenDeviceInvitation(userID: String, device: DeviceType, handler: CompletionHandler?) {
        respondToDeviceInvitation(userID, device, false, handler)
    }

    override fun disableAllDevices(device: DeviceType, disable: Boolean, completionHandler: CompletionHandler?) {
        roomEngine.disableDeviceForAllUserByAdmin(device.toMediaDevice(), disable, CompletionHandlerAdapter(completionHandler))
    }

    override fun disableAllMessages(disable: Boolean, completionHandler: CompletionHandler?) {
        roomEngine.disableSendingMessageForAllUser(disable, CompletionHandlerAdapter(completionHandler))
    }

    override fun disableUserMessage(userID: String, disable: Boolean, completionHandler: CompletionHandler?) {
        roomEngine.disableSendingMessageByAdmin(userID, disable, CompletionHandlerAdapter(completionHandler))
    }

    /**
     * Requires a joined room and no request limit; the completion runs on the main thread only
     * after all three fetches and the pending-list refresh, and reports the whole accumulated list
     * with the next cursor.
     */
    override fun getParticipantList(cursor: String?, completion: ListResultCompletionHandler<RoomParticipant>?) {
        val roomId = roomInfo?.roomID
        if (roomId.isNullOrEmpty()) {
            logger.log(2, "getParticipantList failed, not in room")
            completion?.onFailure(TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM.value, "not in room")
            return
        }

        if (requestLimited) {
            logger.log(2, "getParticipantList failed, request limit")
            completion?.onFailure(TUICommonDefine.Error.FREQ_LIMIT.value, "request limit")
            return
        }

        scope.launch {
            fetchUserList(cursor)
            // Invitations and attendees are fetched after the user list so
            // refreshVisibleParticipants can leave out users already in the room.
            fetchInvitations(roomId)
            fetchScheduledAttendees(roomId)
            refreshVisibleParticipants()
            completion?.onSuccess(participantListFlow.value, cursorFlow.value)
        }
    }

    /**
     * The engine returns the request object at once, so it is recorded before the callback fires;
     * the user's device map is copied and the stored UserDeviceRequests replaced rather than
     * changed in place, and the request is appended to the pending invitations flow.
     */
    override fun inviteToOpenDevice(userID: String, device: DeviceType, timeout: Int, handler: CompletionHandler?) {
        val request = roomEngine.openRemoteDeviceByAdmin(
            userID,
            device.toMediaDevice(),
            timeout,
            DeviceRequestCallback(this, device, handler, userID)
        )
        val userRequests = deviceRequestStore.invitationsByUser[userID] ?: UserDeviceRequests(userID, emptyMap())
        val deviceInvitations = userRequests.deviceRequests.toMutableMap()
        deviceInvitations[device] = request
        deviceRequestStore.invitationsByUser[userID] = UserDeviceRequests(userRequests.userId, deviceInvitations)
        deviceRequestStore.pendingDeviceInvitations.update { it + request.toDeviceRequestInfo() }
    }

    override fun kickUser(userID: String, completionHandler: CompletionHandler?) {
        roomEngine.kickRemoteUserOutOfRoom(userID, CompletionHandlerAdapter(completionHandler))
    }

    override fun muteMicrophone() {
        roomEngine.muteLocalAudio()
    }

    override fun rejectOpenDeviceRequest(device: DeviceType, userID: String, handler: CompletionHandler?) {
        respondToDeviceRequest(device, userID, false, handler)
    }

    override fun removeRoomParticipantListener(listener: RoomParticipantListener?) {
        listenerHolder.remove(listener)
    }

    /**
     * Stores the returned request under its device, replacing any earlier entry for that device,
     * so cancelOpenDeviceRequest can find it.
     */
    override fun requestToOpenDevice(device: DeviceType, timeout: Int, handler: CompletionHandler?) {
        val request = roomEngine.applyToAdminToOpenLocalDevice(
            device.toMediaDevice(),
            timeout,
            DeviceRequestCallbackImpl(this, device, handler)
        )
        deviceRequestStore.requestsByDevice.put(device, request)
    }

    override fun revokeAdmin(userID: String, completionHandler: CompletionHandler?) {
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.GENERAL_USER, CompletionHandlerAdapter(completionHandler))
    }

    override fun setAdmin(userID: String, completionHandler: CompletionHandler?) {
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.MANAGER, CompletionHandlerAdapter(completionHandler))
    }

    override fun transferOwner(userID: String, completionHandler: CompletionHandler?) {
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.ROOM_OWNER, CompletionHandlerAdapter(completionHandler))
    }

    override fun unmuteMicrophone(handler: CompletionHandler?) {
        roomEngine.unmuteLocalAudio(CompletionHandlerAdapter(handler))
    }

    override fun updateParticipantMetaData(
        userID: String,
        metaData: HashMap<String, ByteArray>,
        completionHandler: CompletionHandler?
    ) {
        // Each byte array is decoded with Kotlin's String(ByteArray), which uses UTF-8.
        roomEngine.setCustomInfoForUser(userID, metaData.mapValues { String(it.value) }, CompletionHandlerAdapter(completionHandler))
    }

    override fun updateParticipantNameCard(userID: String, nameCard: String, completionHandler: CompletionHandler?) {
        roomEngine.changeUserNameCard(userID, nameCard, CompletionHandlerAdapter(completionHandler))
    }

    /**
     * Keeps the joined room's owner and fetches the owner's name card from the engine.
     */
    internal suspend fun updateRoomOwner(owner: RoomUser) = fetchNameCard(owner)

    /**
     * Only replaces an entry already in the video list and never adds one; additions happen in
     * updateDeviceStatus when a camera turns on.
     */
    fun updateCameraParticipant(participant: RoomParticipant) {
        if (participant.userID.isNotEmpty()) {
            if (cameraParticipantsFlow.value.firstOrNull { it.userID == participant.userID }?.userID == participant.userID) {
                cameraParticipantsFlow.replaceBy(participant) { it.userID }
            }
        }
    }

    /**
     * The set starts with in-room IDs and add returns false for any ID already seen, so each user
     * appears once; invitations are scanned first, so a user both invited and scheduled shows with
     * invitation data.
     */
    internal fun refreshVisibleParticipants() {
        val inRoom = participantListFlow.value.map { it.userID }.toHashSet()
        val qualifiedParticipants = buildList {
            invitedParticipants.forEach { (userId: String, participantObj: RoomParticipant) ->
                if (inRoom.add(userId)) {
                    add(participantObj)
                }
            }
            scheduledParticipants.forEach { (userId: String, participantObj: RoomParticipant) ->
                if (inRoom.add(userId)) {
                    add(participantObj)
                }
            }
        }

        visibleParticipantsFlow.value = qualifiedParticipants

    }

    /**
     * Looks up an application received from userId for the device; when none is stored it fails
     * with FAILED, otherwise it answers with an empty reason and passes RemoveApplicationTask to
     * the adapter.
     */
    private fun respondToDeviceRequest(deviceType: DeviceType, userId: String, agreed: Boolean, completionHandler: CompletionHandler?) {
        val userApps = deviceRequestStore.applicationsByUser.get(userId)?.deviceRequests
        val request = userApps?.get(deviceType)
        if (request == null) {
            logger.log(1, "Not receiving requests")
            completionHandler?.onFailure(TUICommonDefine.Error.FAILED.value, "Not receiving requests")
            return
        }

        roomEngine.responseRemoteRequest(request.requestId, agreed, "", CompletionHandlerAdapter(completionHandler, RemoveApplicationTask(this, deviceType, userId)))
    }

    /**
     * Answers an invitation received, found through requestsByUser; DeviceDisableTask goes to the
     * adapter with the handler.
     */
    private fun respondToDeviceInvitation(userId: String, deviceType: DeviceType, agreed: Boolean, completionHandler: CompletionHandler?) {
        val userInvites = deviceRequestStore.requestsByUser.get(userId)?.deviceRequests
        val request = userInvites?.get(deviceType)
        if (request == null) {
            logger.log(1, "Not receiving invitations")
            completionHandler?.onFailure(TUICommonDefine.Error.FAILED.value, "Not receiving invitations")
            return
        }

        roomEngine.responseRemoteRequest(request.requestId, agreed, "", CompletionHandlerAdapter(completionHandler, DeviceDisableTask(this, userId, deviceType)))
    }

    /**
     * Once a user is in the room they are written to every in-room view and dropped from the
     * invited and scheduled maps and from the pending list.
     */
    fun upsertParticipant(participant: RoomParticipant) {
        fetchedParticipants[participant.userID] = participant
        participantListFlow.upsertBy(participant) { it.userID }
        // A copy is published so the local participant flow holds its own instance rather than the
        // one stored in the list.
        if (TUIRoomEngine.getSelfInfo().userId == participant.userID) selfParticipantFlow.value = participant.copy()
        updateCameraParticipant(participant)
        if (participant.userID.isNotEmpty()) {
            if (activeSpeakerFlow.value.firstOrNull()?.userID == participant.userID) {
                activeSpeakerFlow.value = listOf(participant)
            }
        }
        invitedParticipants.remove(participant.userID)
        visibleParticipantsFlow.value = visibleParticipantsFlow.value.filter { it.userID != participant.userID }
        scheduledParticipants.remove(participant.userID)
        visibleParticipantsFlow.value = visibleParticipantsFlow.value.filter { it.userID != participant.userID }
    }

    /**
     * Copies the stored participant so the list's instance is not changed in place; an unknown
     * user opening a stream gets a new entry holding only the userID, while an unknown user
     * closing one is ignored.
     */
    internal fun updateDeviceStatus(userId: String, streamType: MediaStreamType, isOpen: Boolean) {
        val updated = fetchedParticipants[userId]?.copy() ?: if (isOpen) {
            RoomParticipant(userID = userId)
        } else {
            logger.log(0, "Ignore participant without stream userID: $userId")
            return
        }

        val status = isOpen.toDeviceStatus()
        when (streamType) {
            MediaStreamType.AUDIO -> updated.microphoneStatus = status
            MediaStreamType.VIDEO -> {
                updated.cameraStatus = status
                // Camera on adds or refreshes the user in the video list; camera off removes them.
                if (status == DeviceStatus.ON) {
                    cameraParticipantsFlow.upsertBy(updated) { it.userID }
                } else {
                    cameraParticipantsFlow.value = cameraParticipantsFlow.value.filter { it.userID != userId }
                }
            }
            MediaStreamType.SCREEN -> {
                updated.screenShareStatus = status
                if (status == DeviceStatus.ON) {
                    // Screen share on puts this user in the slot; off empties it whichever user
                    // held it.
                    activeSpeakerFlow.value = listOf(updated)
                } else activeSpeakerFlow.value = emptyList()
            }
        }
        // The upsert then spreads the new status to the main list, the local participant and the
        // pending list.
        upsertParticipant(updated)
    }
}
