/*
 * Receives call engine callbacks and mirrors them into the shared state flows of CallStoreImpl:
 * call info, the participant set, the self participant, network quality in extraMap and volumes in
 * statusMap. Incoming, ended and not-connected calls are also forwarded to listeners by passing a
 * notifier object to store.listenerManager.notify, which converts the raw engine values for each
 * listener. Ending callbacks call notify before store.resetState, so the notifiers are built from
 * the callback arguments rather than from the store state. The handler thread and handler are kept
 * on the store, so state and timer survive between callbacks.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import android.os.Handler
import android.os.HandlerThread

import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallObserver
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality

import kotlinx.coroutines.flow.update

internal class CallObserverImpl(
    private val store: CallStoreImpl
) : TUICallObserver() {

    /**
     * Marks the call as connected. The copy keeps any fields set earlier, such as inviter and
     * invitees from onCallReceived, and startTime comes from the device wall clock.
     */
    override fun onCallBegin(
        callId: String?,
        mediaType: TUICallDefine.MediaType?,
        extraInfo: TUICallDefine.CallObserverExtraInfo?
    ) {
        CallStateLogger.i("onCallBegin, callId: $callId mediaType: $mediaType info: $extraInfo")
        store.callInfoState.update { oldInfo ->
            oldInfo.copy(
                callId = callId.orEmpty(),
                chatGroupId = extraInfo?.chatGroupId.orEmpty(),
                roomId = extraInfo?.roomId?.strRoomId.orEmpty(),
                mediaType = CallModelConverter.toCallMediaType(mediaType),
                startTime = System.currentTimeMillis()
            )
        }
        // The self entry is matched by the id in selfParticipantState and set to Accept. The set
        // is rebuilt as a LinkedHashSet so it keeps its original order.
        store.participantState.update { oldParticipants ->
            oldParticipants.map { participant ->
                if (participant.id == store.selfParticipantState.value.id) {
                    participant.copy(status = CallParticipantStatus.Accept)
                } else {
                    participant
                }
            }.toCollection(LinkedHashSet())
        }
        store.selfParticipantState.update { oldParticipant ->
            oldParticipant.copy(status = CallParticipantStatus.Accept)
        }
        // The thread is created only while store.handlerThread is null, so it is reused across
        // later calls until something clears it. Every onCallBegin posts a new CallDurationTicker.
        if (store.handlerThread == null) {
            store.handlerThread = HandlerThread("call-duration-timer").also { it.start() }
            store.handler = Handler(store.handlerThread!!.looper)
        }
        store.handler?.post(CallDurationTicker(store))
    }

    /**
     * totalTime and extraInfo are only logged. Listeners get the raw callback values through the
     * notifier, and only after that is the store reset.
     */
    override fun onCallEnd(
        callId: String?,
        mediaType: TUICallDefine.MediaType?,
        callEndReason: TUICallDefine.CallEndReason?,
        userId: String?,
        totalTime: Long,
        extraInfo: TUICallDefine.CallObserverExtraInfo?
    ) {
        CallStateLogger.i("onCallEnd, callId: $callId mediaType: $mediaType reason: $callEndReason userId: $userId totalTime: $totalTime info: $extraInfo")
        store.listenerManager.notify(
            CallEndedNotifier(callId, mediaType, callEndReason, userId)
        )
        store.resetState()
    }

    override fun onCallMediaTypeChanged(
        oldMediaType: TUICallDefine.MediaType,
        newMediaType: TUICallDefine.MediaType
    ) {
        CallStateLogger.i("onCallMediaTypeChanged, oldMediaType: $oldMediaType newMediaType: $newMediaType")
        // When the old and new types are equal, the same CallInfo is returned, so the flow does
        // not emit a new value.
        store.callInfoState.update { oldInfo ->
            if (oldMediaType != newMediaType) {
                oldInfo.copy(mediaType = CallModelConverter.toCallMediaType(newMediaType))
            } else {
                oldInfo
            }

        }
    }

    /**
     * Handled like onCallEnd, but through CallNotConnectedNotifier.
     */
    override fun onCallNotConnected(
        callId: String?,
        mediaType: TUICallDefine.MediaType?,
        callEndReason: TUICallDefine.CallEndReason?,
        userId: String?,
        extraInfo: TUICallDefine.CallObserverExtraInfo?
    ) {
        CallStateLogger.i("onCallNotConnected, callId: $callId mediaType: $mediaType reason: $callEndReason userId: $userId info: $extraInfo")
        store.listenerManager.notify(
            CallNotConnectedNotifier(callId, mediaType, callEndReason, userId)
        )
        store.resetState()
    }

    override fun onCallReceived(
        callId: String?,
        callerId: String?,
        calleeList: List<String>?,
        mediaType: TUICallDefine.MediaType?,
        extraInfo: TUICallDefine.CallObserverExtraInfo?
    ) {
        CallStateLogger.i("onCallReceived, callId: $callId callerId: $callerId calleeIdList: $calleeList mediaType: $mediaType info: $extraInfo")
        // An Unknown media type or a null or empty callee list drops the whole event: no device
        // focus, no state change and no listener call. A null mediaType still gets through this
        // check.
        if (mediaType == TUICallDefine.MediaType.Unknown || calleeList.isNullOrEmpty()) {
            CallStateLogger.e("mediaType is unknown or calleeIdList is empty")
            return
        }
        // Lists of 9 or more callees are rejected, so 8 callees are accepted and 9 are not.
        if (calleeList.size >= 9) {
            CallStateLogger.e("The user is limited to 9. For larger conference calls, try using TUIRoomKit")
            return
        }
        // Device focus is claimed for the call before any call state is written.
        DeviceStore.shared().setFocus(DeviceFocusOwner.CALL)
        if (!callerId.isNullOrEmpty()) {
            store.updateParticipantStatus(callerId, CallParticipantStatus.Waiting)
        }
        calleeList.forEach {
            store.updateParticipantStatus(it, CallParticipantStatus.Waiting)
        }
        store.selfParticipantState.update { oldParticipant ->
            oldParticipant.copy(status = CallParticipantStatus.Waiting)
        }

        // The call info is replaced by a fresh CallInfo instead of a copy, so nothing carries over
        // from the previous call. A null or empty callId or callerId, a null mediaType or a
        // missing extra field leaves the CallInfo default in place.
        store.callInfoState.value = CallInfo().also { info ->
            if (!callId.isNullOrEmpty()) {
                info.callId = callId
            }
            if (!callerId.isNullOrEmpty()) {
                info.inviterId = callerId
            }
            if (mediaType != null) {
                info.mediaType = CallModelConverter.toCallMediaType(mediaType)
            }
            extraInfo?.roomId?.let {
                info.roomId = it.strRoomId.orEmpty()
            }
            extraInfo?.chatGroupId?.let {
                info.chatGroupId = it
            }
            // Invitees keep the engine's callee order, and duplicate ids collapse into one.
            info.inviteeIds = calleeList.toCollection(LinkedHashSet())
        }
        store.listenerManager.notify(CallReceivedNotifier(callId, mediaType, extraInfo))
    }

    /**
     * Hangs up with a null argument, then resets the store. onUserSigExpired follows the same
     * steps.
     */
    override fun onKickedOffline() {
        CallStateLogger.i("onKickedOffline")
        store.hangup(null)
        store.resetState()
    }

    override fun onUserAudioAvailable(userId: String, isAudioAvailable: Boolean) {
        CallStateLogger.i("onUserAudioAvailable, userId: $userId, isAudioAvailable: $isAudioAvailable")
        // Only the participant whose id matches and whose microphone flag differs is copied. The
        // self participant lives in its own flow, so it is checked and updated separately below.
        store.participantState.update { oldParticipants ->
            oldParticipants.map { participant ->
                if (participant.id == userId && participant.isMicrophoneOpened != isAudioAvailable) {
                    participant.copy(isMicrophoneOpened = isAudioAvailable)
                } else {
                    participant
                }
            }.toCollection(LinkedHashSet())
        }
        if (userId == store.selfParticipantState.value.id && store.selfParticipantState.value.isMicrophoneOpened != isAudioAvailable) {
            store.selfParticipantState.update { oldState ->
                oldState.copy(isMicrophoneOpened = isAudioAvailable)
            }
        }
    }

    override fun onUserInviting(userId: String?) {
        CallStateLogger.i("onUserInviting, userId: $userId")
        // Unlike onUserJoin, this passes userId to the store without a null or empty check.
        store.updateParticipantStatus(userId, CallParticipantStatus.Waiting)
    }

    override fun onUserJoin(userId: String?) {
        CallStateLogger.i("onUserJoin, userId: $userId")
        if (!userId.isNullOrEmpty()) {
            store.updateParticipantStatus(userId, CallParticipantStatus.Accept)
        }
    }

    override fun onUserLeave(userId: String?) {
        CallStateLogger.i("onUserLeave, userId: $userId")
        // Leaving, a busy line, no response and rejection all remove the user the same way.
        store.removeParticipant(userId)
    }

    override fun onUserLineBusy(userId: String?) {
        CallStateLogger.i("onUserLineBusy, userId: $userId")
        store.removeParticipant(userId)
    }

    /**
     * A null or empty list leaves extraMap unchanged. Otherwise a copy of the map is updated, so
     * users missing from this list keep their last quality and listed users are overwritten. The
     * when covers every engine value, one to one.
     */
    override fun onUserNetworkQualityChanged(qualitys: List<TUICommonDefine.NetworkQualityInfo>?) {
        if (qualitys.isNullOrEmpty()) return
        store.extraMap.update { currentMap ->
            currentMap.toMutableMap().apply {
                qualitys.forEach { info ->
                    this[info.userId] = when (info.quality) {
                        TUICommonDefine.NetworkQuality.UNKNOWN -> NetworkQuality.UNKNOWN
                        TUICommonDefine.NetworkQuality.EXCELLENT -> NetworkQuality.EXCELLENT
                        TUICommonDefine.NetworkQuality.GOOD -> NetworkQuality.GOOD
                        TUICommonDefine.NetworkQuality.POOR -> NetworkQuality.POOR
                        TUICommonDefine.NetworkQuality.BAD -> NetworkQuality.BAD
                        TUICommonDefine.NetworkQuality.VERY_BAD -> NetworkQuality.VERY_BAD
                        TUICommonDefine.NetworkQuality.DOWN -> NetworkQuality.DOWN
                    }
                }
            }
        }
    }

    override fun onUserNoResponse(userId: String?) {
        CallStateLogger.i("onUserNoResponse, userId: $userId")
        store.removeParticipant(userId)
    }

    override fun onUserReject(userId: String?) {
        CallStateLogger.i("onUserReject, userId: $userId")
        store.removeParticipant(userId)
    }

    override fun onUserSigExpired() {
        CallStateLogger.i("onUserSigExpired")
        store.hangup(null)
        store.resetState()
    }

    /**
     * Mirrors onUserAudioAvailable, using the camera flag instead of the microphone flag.
     */
    override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
        CallStateLogger.i("onUserVideoAvailable, userId: $userId, isVideoAvailable: $isVideoAvailable")
        store.participantState.update { oldParticipants ->
            oldParticipants.map { participant ->
                if (participant.id == userId && participant.isCameraOpened != isVideoAvailable) {
                    participant.copy(isCameraOpened = isVideoAvailable)
                } else {
                    participant
                }
            }.toCollection(LinkedHashSet())
        }
        if (userId == store.selfParticipantState.value.id && store.selfParticipantState.value.isCameraOpened != isVideoAvailable) {
            store.selfParticipantState.update { oldState ->
                oldState.copy(isCameraOpened = isVideoAvailable)
            }
        }
    }

    override fun onUserVoiceVolumeChanged(volumeMap: Map<String, Int>?) {
        // The volume map replaces statusMap wholesale, so users absent from the new map disappear.
        // A null map keeps the last volumes.
        if (volumeMap != null) {
            store.statusMap.value = volumeMap
        }
    }
}
