/*
 * Implements the room store as one shared instance over the shared TUIRoomEngine and its
 * conference-list and invitation extensions. Most operations turn API options into engine objects
 * and pass the engine a callback object that carries the completion handler, so results arrive
 * later through those callbacks rather than as return values. Room state lives in three
 * MutableStateFlows; callers see only read-only views of them through state. The engine observers
 * registered at construction receive this store, and reset puts the flows back to their starting
 * values.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.CallRejectionReason
import io.trtc.tuikit.atomicxcore.api.room.RoomCall
import io.trtc.tuikit.atomicxcore.api.room.CallUserToRoomCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.CreateRoomOptions
import io.trtc.tuikit.atomicxcore.api.room.GetRoomInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import io.trtc.tuikit.atomicxcore.api.room.ScheduleRoomOptions
import io.trtc.tuikit.atomicxcore.api.room.UpdateRoomOptions
import io.trtc.tuikit.atomicxcore.impl.common.CompletionHandlerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.room.log.Logger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class RoomStoreImpl : RoomStore() {
    /**
     * Written here only by reset; it is passed to the observers created in init through this
     * store.
     */
    val userListFlow = MutableStateFlow<List<RoomInfo>>(emptyList())
    val roomNameFlow = MutableStateFlow("")
    val roomInfoFlow = MutableStateFlow(RoomInfo())
    val logger = Logger("RoomStoreImpl")

    /**
     * Page size for every paged request here: pending calls, scheduled rooms and scheduled
     * attendees.
     */
    @JvmField
    val pageSize: Int = 20

    @JvmField
    val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()

    /**
     * Both extensions are taken from the shared engine and cast at construction, so a missing or
     * different extension fails when the instance is first built.
     */
    @JvmField
    val conferenceListManager: TUIConferenceListManager = roomEngine.getExtension(TUICommonDefine.ExtensionType.CONFERENCE_LIST_MANAGER) as TUIConferenceListManager

    @JvmField
    val invitationManager: TUIConferenceInvitationManager = roomEngine.getExtension(TUICommonDefine.ExtensionType.CONFERENCE_INVITATION_MANAGER) as TUIConferenceInvitationManager

    @JvmField
    val roomListeners: ListenerRegistry<RoomListener>

    override val state: io.trtc.tuikit.atomicxcore.api.room.RoomState

    companion object {
        /**
         * Built on first access only, so the observer registration in init runs once for this
         * instance; each extra RoomStoreImpl constructed would add another set of observers to the
         * engine.
         */
        val instance by lazy { RoomStoreImpl() }
        @JvmStatic
        fun excludeUsers(list: List<RoomUser>, dataList: List<RoomUser>): List<RoomUser> {
            val existingIds = list.map { it.userID }.toSet()
            return list + dataList.filter { it.userID !in existingIds }
        }
    }

    /**
     * Creates one observer per event source, each bound to this store, then exposes the flows
     * through asStateFlow so outside code can read state but not write it.
     */
    init {
        val roomStateObserver = RoomStateObserver(this)
        val conferenceListObserver = RoomConferenceListObserver(this)
        val invitationObserver = ConferenceInvitationObserver(this)
        this.roomListeners = ListenerRegistry()
        roomEngine.addObserver(roomStateObserver)
        conferenceListManager.addObserver(conferenceListObserver)
        invitationManager.addObserver(invitationObserver)
        this.state = io.trtc.tuikit.atomicxcore.api.room.RoomState(
            userListFlow.asStateFlow(),
            roomNameFlow.asStateFlow(),
            roomInfoFlow.asStateFlow()
        )
    }

    override fun createAndJoinRoom(roomID: String, options: CreateRoomOptions, completion: CompletionHandler?) {
        // Copies the name, password and the four disable-for-all switches from the options into
        // the engine's room description.
        val roomInfo = TUIRoomDefine.RoomInfo().apply {
            this.roomId = roomID
            this.name = options.roomName
            this.password = options.password
            this.isMicrophoneDisableForAllUser = options.isAllMicrophoneDisabled
            this.isCameraDisableForAllUser = options.isAllCameraDisabled
            this.isScreenShareDisableForAllUser = options.isAllScreenShareDisabled
            this.isMessageDisableForAllUser = options.isAllMessageDisabled
        }
        // The completion is not called here; it goes to CreateRoomCallback together with roomID
        // and options.
        roomEngine.createRoom(roomInfo, CreateRoomCallback(this, roomID, options, completion))
    }

    override fun joinRoom(roomID: String, password: String?, completion: CompletionHandler?) {
        // A null password is sent to the engine as an empty string.
        val password = password ?: ""
        val enterRoomOptions = TUIRoomDefine.EnterRoomOptions().apply {
            this.password = password
        }
        val storeCache = RoomCallCache.shared

        // Look up (or create) the room-scoped stores and re-register their engine observers
        val roomStore: RoomStore
        if (RoomStore::class.java.name == RoomStore::class.java.name) {
            roomStore = instance as RoomStore
        } else {
            val roomStoreMap = storeCache.callsByRoom.getOrPut(roomID) { ConcurrentHashMap() }
            val key = RoomStore::class.java.name
            var store = roomStoreMap[key]
            if (store == null) {
                if (RoomStore::class.java.name != RoomParticipantStore::class.java.name) {
                    throw Exception("type is not supported")
                }
                store = RoomParticipantStoreImpl(roomID)
                roomStoreMap[key] = store
            }
            roomStore = store as RoomStore
        }
        // Observers are added only when the store is a CallSessionBase.
        val roomSession = roomStore as? CallSessionBase
        if (roomSession != null) {
            val session = roomSession as RoomParticipantStoreImpl
            session.roomEngine.addObserver(session.roomEventHandler)
            session.conferenceInvitationManager.addObserver(session.deviceInvitationHandler)
            session.conferenceListManager.addObserver(session.deviceRequestHandler)
        }

        // The participant store for this roomID comes from RoomParticipantStore.create, and its
        // observers are added before the room is entered.
        val participantStore: RoomParticipantStore
        if (RoomParticipantStore::class.java.name == RoomStore::class.java.name) {
            participantStore = instance as RoomParticipantStore
        } else {
            participantStore = RoomParticipantStore.create(roomID)
        }
        val participantSession = participantStore as? CallSessionBase
        if (participantSession != null) {
            val session = participantSession as RoomParticipantStoreImpl
            session.roomEngine.addObserver(session.roomEventHandler)
            session.conferenceInvitationManager.addObserver(session.deviceInvitationHandler)
            session.conferenceListManager.addObserver(session.deviceRequestHandler)
        }

        // The conference is entered last, after the observers are in place; JoinRoomCallback
        // receives this store and the completion.
        roomEngine.enterRoom(roomID, TUIRoomDefine.RoomType.CONFERENCE, enterRoomOptions, JoinRoomCallback(this, completion))
    }

    override fun leaveRoom(completion: CompletionHandler?) {
        roomEngine.exitRoom(true, LeaveRoomActionCallback(this, completion))
    }

    override fun endRoom(completion: CompletionHandler?) {
        // Uses LeaveRoomCallback, while leaveRoom uses LeaveRoomActionCallback.
        roomEngine.destroyRoom(LeaveRoomCallback(this, completion))
    }

    override fun callUserToRoom(
        roomID: String,
        userIDList: List<String>,
        timeout: Int,
        extensionInfo: String?,
        completion: CallUserToRoomCompletionHandler?
    ) {
        // The timeout and extensionInfo go to the invitation manager unchanged;
        // CallUserToRoomCallback gets only the completion.
        invitationManager.inviteUsers(
            roomID,
            userIDList,
            timeout,
            extensionInfo,
            CallUserToRoomCallback(
                completion
            )
        )
    }

    override fun cancelCall(roomID: String, userIDList: List<String>, completion: CompletionHandler?) {
        invitationManager.cancelInvitation(roomID, userIDList, CompletionHandlerAdapter(completion))
    }

    override fun acceptCall(roomID: String, completion: CompletionHandler?) {
        invitationManager.accept(roomID, CompletionHandlerAdapter(completion))
    }

    override fun rejectCall(roomID: String, reason: CallRejectionReason, completion: CompletionHandler?) {
        // The when is an expression over the enum, so adding a new CallRejectionReason stops this
        // from compiling until that reason is mapped to an engine reason.
        invitationManager.reject(roomID,
            when (reason) {
                CallRejectionReason.REJECTED -> TUIConferenceInvitationManager.RejectedReason.REJECT_TO_ENTER
                CallRejectionReason.IN_OTHER_ROOM -> TUIConferenceInvitationManager.RejectedReason.IN_OTHER_CONFERENCE
            },
            CompletionHandlerAdapter(completion))
    }

    override fun getPendingCalls(roomID: String, cursor: String?, completion: ListResultCompletionHandler<RoomCall>?) {
        // A null cursor is sent as an empty string.
        val cursor = cursor ?: ""
        invitationManager.getInvitationList(roomID, cursor, pageSize, InvitationListCallback(completion))
    }

    /**
     * The roomID and options are merged into one conference description by toConferenceInfo before
     * scheduling.
     */
    override fun scheduleRoom(roomID: String, options: ScheduleRoomOptions, completion: CompletionHandler?) {
        conferenceListManager.scheduleConference(
            toConferenceInfo(roomID, options),
            CompletionHandlerAdapter(completion)
        )
    }

    override fun updateRoomInfo(
        roomID: String,
        options: UpdateRoomOptions,
        modifyFlagList: List<UpdateRoomOptions.ModifyFlag>,
        callback: CompletionHandler?
    ) {
        // Exactly one flag is accepted: an empty list fails, and [ROOM_NAME, PASSWORD] fails with
        // "only one modification is allowed"; in both cases nothing is sent to the engine.
        if (modifyFlagList.isEmpty()) {
            callback?.onFailure(TUICommonDefine.Error.INVALID_PARAMETER.value, "modifyFlagList is empty")
            return
        }
        if (modifyFlagList.size > 1) {
            callback?.onFailure(
                TUICommonDefine.Error.INVALID_PARAMETER.value,
                "only one modification is allowed"
            )
            return
        }
        // Only ROOM_NAME and PASSWORD lead to an engine call, which reads just the matching field
        // of options.
        when (modifyFlagList[0]) {
            UpdateRoomOptions.ModifyFlag.ROOM_NAME -> roomEngine.updateRoomNameByAdmin(
                options.roomName,
                CompletionHandlerAdapter(callback)
            )

            UpdateRoomOptions.ModifyFlag.PASSWORD -> roomEngine.updateRoomPasswordByAdmin(
                options.password,
                CompletionHandlerAdapter(callback)
            )

            else -> Unit
        }
    }

    override fun cancelScheduledRoom(roomID: String, completion: CompletionHandler?) {
        conferenceListManager.cancelConference(roomID, CompletionHandlerAdapter(completion))
    }

    override fun getScheduledRoomList(cursor: String?, completion: ListResultCompletionHandler<RoomInfo>?) {
        val cursor = cursor ?: ""
        // Only rooms that have not started or are still running are requested.
        val statusList = listOf(
            TUIConferenceListManager.ConferenceStatus.NOT_STARTED,
            TUIConferenceListManager.ConferenceStatus.RUNNING
        )
        // The cursor is passed both to the engine and to ScheduledConferenceListCallback, which
        // also receives this store.
        conferenceListManager.fetchScheduledConferenceList(
            statusList,
            cursor,
            pageSize,
            ScheduledConferenceListCallback(
                cursor,
                this,
                completion
            )
        )
    }

    override fun getScheduledAttendees(roomID: String, cursor: String?, completion: ListResultCompletionHandler<RoomUser>?) {
        val cursor = cursor ?: ""
        // ScheduledAttendeesCallback gets the roomID and this store along with the completion.
        conferenceListManager.fetchAttendeeList(
            roomID,
            cursor,
            pageSize,
            ScheduledAttendeesCallback(
                roomID,
                this,
                completion
            )
        )
    }

    override fun addScheduledAttendees(roomID: String, userIDList: List<String>, completion: CompletionHandler?) {
        conferenceListManager.addAttendeesByAdmin(roomID, userIDList, CompletionHandlerAdapter(completion))
    }

    override fun removeScheduledAttendees(roomID: String, userIDList: List<String>, completion: CompletionHandler?) {
        conferenceListManager.removeAttendeesByAdmin(roomID, userIDList, CompletionHandlerAdapter(completion))
    }

    override fun updateScheduledRoom(
        roomID: String,
        options: ScheduleRoomOptions,
        modifyFlagList: List<ScheduleRoomOptions.ModifyFlag>,
        completion: CompletionHandler?
    ) {
        // The whole conference description is built from options, but only the fields named in
        // stateFlags are marked as changed.
        val conferenceInfo = toConferenceInfo(roomID, options)
        // Each API flag is mapped to its engine flag in a fixed order, so [SCHEDULE_END_TIME,
        // ROOM_NAME] is sent as [ROOM_NAME, SCHEDULE_END_TIME]; repeated entries add each flag
        // only once, and an empty list sends an empty flag list.
        val stateFlags = java.util.ArrayList<TUIConferenceListManager.ConferenceModifyFlag>()
        if (modifyFlagList.contains(ScheduleRoomOptions.ModifyFlag.ROOM_NAME)) {
            stateFlags.add(TUIConferenceListManager.ConferenceModifyFlag.ROOM_NAME)
        }
        if (modifyFlagList.contains(ScheduleRoomOptions.ModifyFlag.SCHEDULE_START_TIME)) {
            stateFlags.add(TUIConferenceListManager.ConferenceModifyFlag.SCHEDULE_START_TIME)
        }
        if (modifyFlagList.contains(ScheduleRoomOptions.ModifyFlag.SCHEDULE_END_TIME)) {
            stateFlags.add(TUIConferenceListManager.ConferenceModifyFlag.SCHEDULE_END_TIME)
        }
        conferenceListManager.updateConferenceInfo(conferenceInfo, stateFlags, CompletionHandlerAdapter(completion))
    }

    override fun getRoomInfo(
        roomID: String,
        completion: GetRoomInfoCompletionHandler?
    ) {
        // The result reaches the caller only through RoomInfoCallback.
        conferenceListManager.fetchConferenceInfo(roomID, RoomInfoCallback(completion))
    }

    override fun addRoomListener(roomListener: RoomListener?) {
        // Listeners are kept in roomListeners.
        roomListeners.add(roomListener)
    }

    override fun removeRoomListener(roomListener: RoomListener?) {
        roomListeners.remove(roomListener)
    }

    /**
     * Puts the three flows back to the values they had at construction; listeners and engine
     * observers stay registered.
     */
    override fun reset() {
        logger.log(0, "reset")
        userListFlow.value = emptyList()
        roomNameFlow.value = ""
        roomInfoFlow.value = RoomInfo()
    }
}
