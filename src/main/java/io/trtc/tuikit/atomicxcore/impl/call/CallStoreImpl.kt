/*
 * Implements the call store by forwarding every call action (call, accept, join, reject, hang up,
 * invite, record queries) to the shared TUICallEngine instance, each with a callback object built
 * from the completion handler and sometimes the store itself. Call, self, participant and per-user
 * map state live in MutableStateFlows that are exposed read-only through observerState. The
 * companion object holds the state mutations used for participant updates and for tearing a call
 * down, and the lazily built instance serves as the shared store.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.common.ContextProvider
import com.tencent.imsdk.v2.V2TIMManager

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallDirection
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallListener
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParams
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallState
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Construction registers an engine observer and starts login observation, so each new instance
 * adds another observer to the same engine.
 */
class CallStoreImpl : CallStore() {
    val context: Context = ContextProvider.getApplicationContext()
    var handlerThread: HandlerThread? = null
    var handler: Handler? = null
    /**
     * Starts from an empty call description with unknown direction and zero times until engine
     * events replace it.
     */
    val callInfoState = MutableStateFlow(
        CallInfo("", "", "", LinkedHashSet<String>(), "", null, CallDirection.Unknown, 0L, 0L)
    )
    val userIdSet = MutableStateFlow<Set<CallInfo>>(LinkedHashSet())
    val selfParticipantState = MutableStateFlow(
        CallParticipantInfo("", "", "", "", CallParticipantStatus.None, false, false)
    )
    internal val listenerManager = ListenerRegistry<CallListener>()
    val participantState = MutableStateFlow<Set<CallParticipantInfo>>(LinkedHashSet())
    val statusMap = MutableStateFlow<Map<String, Int>>(LinkedHashMap())
    val extraMap = MutableStateFlow<Map<String, NetworkQuality>>(LinkedHashMap())
    /**
     * The third slot gets a flow that nothing in this class keeps a reference to, so this class
     * never changes it.
     */
    override val observerState = CallState(
        callInfoState.asStateFlow(),
        userIdSet.asStateFlow(),
        MutableStateFlow("").asStateFlow(),
        selfParticipantState.asStateFlow(),
        participantState.asStateFlow(),
        statusMap.asStateFlow(),
        extraMap.asStateFlow(),
    )

    /**
     * The observer is attached before any action can run, and LoginUserObserver is started on the
     * main dispatcher without waiting for it.
     */
    init {
        val observer = CallObserverImpl(this)
        TUICallEngine.createInstance(context).addObserver(observer)
        CoroutineScope(Dispatchers.Main).launch {
            LoginUserObserver(this@CallStoreImpl).observe()
        }
    }

    /**
     * Instance wrappers delegate to the companion statics so Java callers and Kotlin callers share
     * one implementation.
     */
    fun updateParticipantStatus(userId: String?, status: CallParticipantStatus) = updateParticipantStatus(this, userId, status)

    fun removeParticipant(userId: String?) = removeParticipant(this, userId)

    fun resetState() = resetState(this)

    override fun accept(handler: CompletionHandler?) {
        CallStateLogger.writeLog(0, "accept")
        TUICallEngine.createInstance(context).accept(AcceptCallback(completion = handler))
    }

    /**
     * Checks run in order (self id known, callee list non-empty after filtering, callee count
     * limit) and each failure reports ERROR_PARAM_INVALID without reaching the engine.
     */
    override fun calls(userIdList: List<String>, mediaType: CallMediaType, params: CallParams?, handler: CompletionHandler?) {
        val log = "calls, userIdList: $userIdList mediaType: $mediaType params: $params"
        CallStateLogger.writeLog(0, log)
        DataReport.reportAtomicMetrics(AtomicMetrics.CALL)
        // The self id comes from selfParticipantState, which resetState keeps, so it stays set
        // across calls once filled.
        val selfUserId = selfParticipantState.value.id
        if (selfUserId.isEmpty()) {
            CallStateLogger.writeLog(2, "calls failed, selfId is empty")
            handler?.onFailure(TUICallDefine.ERROR_PARAM_INVALID, "calls failed, selfId is empty")
            return
        }
        // Drops the caller and duplicates while keeping first-seen order, e.g. self "me" and
        // ["a","a","me","b"] give ["a","b"].
        val userIds = userIdList.filter { it != selfUserId }.distinct()
        if (userIds.isEmpty()) {
            CallStateLogger.writeLog(2, "calls failed, userIdList is empty")
            handler?.onFailure(TUICallDefine.ERROR_PARAM_INVALID, "calls failed, userIdList is empty")
            return
        }
        // The check is ">=", so 9 remaining callees fail and at most 8 are accepted.
        var maxUserNumber = 9
        if (userIds.count() >= maxUserNumber) {
            CallStateLogger.writeLog(2, "calls failed, exceeding max user number: $maxUserNumber")
            handler?.onFailure(TUICallDefine.ERROR_PARAM_INVALID, "calls failed, exceeding max user number")
            return
        }
        // Any media type other than Audio or Video is passed to the engine as Unknown rather than
        // rejected.
        val tuiMediaType = when (mediaType) {
            CallMediaType.Audio -> TUICallDefine.MediaType.Audio
            CallMediaType.Video -> TUICallDefine.MediaType.Video
            else -> TUICallDefine.MediaType.Unknown
        }
        // InviteCallback receives the filtered ids and the original media type and params, not the
        // raw input list.
        TUICallEngine.createInstance(context).calls(
            userIds,
            tuiMediaType,
            CallModelConverter.toTuiCallParams(params),
            InviteCallback(this, handler, userIds, mediaType, params)
        )
    }

    override fun join(callId: String, handler: CompletionHandler?) {
        CallStateLogger.writeLog(0, "join, callId: $callId")
        TUICallEngine.createInstance(context).join(
            callId,
            AcceptCallCallback(this, handler, callId)
        )
    }

    override fun addListener(listener: CallListener) {
        listenerManager.add(listener)
    }

    override fun removeListener(listener: CallListener) {
        listenerManager.remove(listener)
    }

    override fun hangup(handler: CompletionHandler?) {
        CallStateLogger.writeLog(0, "hangup")
        TUICallEngine.createInstance(context).hangup(HangupCallback(handler))
    }

    override fun reject(handler: CompletionHandler?) {
        CallStateLogger.writeLog(0, "reject")
        TUICallEngine.createInstance(context).reject(RejectCallback(handler))
    }

    override fun deleteRecentCalls(callIdList: List<String>, handler: CompletionHandler?) {
        CallStateLogger.writeLog(0, "deleteRecentCalls, callIdList: $callIdList")
        TUICallEngine.createInstance(context).deleteRecordCalls(
            callIdList,
            CallInfoFilterCallback(this, handler)
        )
    }

    override fun invite(participantIds: List<String>, params: CallParams?, handler: CompletionHandler?) {
        val log = "invite, participantIds: $participantIds params: $params"
        CallStateLogger.writeLog(0, log)
        TUICallEngine.createInstance(context).inviteUser(
            participantIds,
            CallModelConverter.toTuiCallParams(params),
            InviteUserCallback(handler)
        )
    }

    override fun queryRecentCalls(cursor: String, count: Int, handler: CompletionHandler?) {
        CallStateLogger.writeLog(0, "queryRecentCalls, cursor: $cursor count $count")
        TUICallEngine.createInstance(context).queryRecentCalls(
            null,
            CallRecordsCallback(this, handler)
        )
    }

    /**
     * Static helpers take the store explicitly so they can be called with any CallStoreImpl.
     */
    companion object {
        // Unknown participants are added after their friend info has been fetched
        @JvmStatic
        fun updateParticipantStatus(
            store: CallStoreImpl,
            userId: String?,
            status: CallParticipantStatus
        ) {
            // Null or empty ids are ignored so no blank participant is ever looked up or added.
            if (userId.isNullOrEmpty()) {
                return
            }
            val currentParticipant = store.participantState.value.find { it.id == userId }
            // Nothing is added to participantState here; ParticipantProfileCallback gets the
            // pending info and the store once the single-id friend lookup returns.
            if (currentParticipant == null) {
                val info = CallParticipantInfo().apply {
                    id = userId
                    this.status = status
                }
                val ids = ArrayList<String>().apply { add(info.id) }
                V2TIMManager.getFriendshipManager().getFriendsInfo(ids, FriendInfoCallback(
                    callback = ParticipantProfileCallback(info, store)
                ))
            } else {
                // Rebuilds the set so the flow emits a new value, replacing only the matching
                // participant and keeping insertion order through LinkedHashSet.
                store.participantState.update {
                    it.map { participant ->
                        if (participant.id == userId) {
                            participant.copy(status = status)
                        } else {
                            participant
                        }
                    }.toCollection(LinkedHashSet())
                }
            }
        }

        @JvmStatic
        fun removeParticipant(store: CallStoreImpl, userId: String?) {
            if (userId.isNullOrEmpty()) {
                return
            }
            // Builds a new set instead of mutating the current one so StateFlow sees a different
            // value; an id not present leaves the contents unchanged.
            val list = store.participantState.value.filter {
                it.id != userId
            }
            store.participantState.value = LinkedHashSet(list)
        }

        @JvmStatic
        fun resetState(store: CallStoreImpl) {
            // Pending messages are cleared before the thread is asked to quit, and both references
            // are nulled so later code can create a fresh pair.
            store.handler?.removeCallbacksAndMessages(null)
            store.handler = null
            store.handlerThread?.quitSafely()
            store.handlerThread = null
            
            store.callInfoState.update { state ->
                state.copy(duration = 0)
            }

            // Devices are closed only when currently ON, so repeated resets do not issue redundant
            // close calls.
            val deviceStore = DeviceStore.shared()
            if (deviceStore.deviceState.cameraStatus.value == DeviceStatus.ON) {
                deviceStore.closeLocalCamera()
            }
            if (deviceStore.deviceState.microphoneStatus.value == DeviceStatus.ON) {
                deviceStore.closeLocalMicrophone()
            }
            
            // Replaces the whole call description with defaults.
            store.callInfoState.value = CallInfo()
            // Only the call status and device flags are cleared; the self id and profile fields
            // survive for the next call.
            store.selfParticipantState.update { state ->
                state.copy(
                    status = CallParticipantStatus.None,
                    isMicrophoneOpened = false,
                    isCameraOpened = false
                )
            }
            // Participants and both per-user maps are replaced with empty collections so observers
            // see the cleared state.
            store.participantState.value = mutableSetOf()
            store.statusMap.value = mutableMapOf()
            store.extraMap.value = mutableMapOf()
        }

        /**
         * The first access builds the store under a lock, so concurrent first callers share one
         * instance and its init runs once for it.
         */
        val instance: CallStoreImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CallStoreImpl() }
    }
}
