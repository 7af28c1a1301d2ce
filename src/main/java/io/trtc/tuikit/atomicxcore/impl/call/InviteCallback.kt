/*
 * Completes an outgoing call request. On failure it resets the store and reports the error. On
 * success it builds a new CallInfo with the local user as inviter, sets the local participant to
 * Waiting and notifies listeners through CallStartedNotifier.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParams
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import kotlinx.coroutines.flow.update

internal class InviteCallback(
    private val store: CallStoreImpl,
    private val completionHandler: CompletionHandler?,
    private val inviteeIds: List<String>,
    private val mediaType: CallMediaType,
    private val callParams: CallParams?
) : TUICommonDefine.Callback {

    override fun onError(errCode: Int, errMsg: String?) {
        store.resetState()
        completionHandler?.onFailure(errCode, errMsg ?: "")
    }

    override fun onSuccess() {
        DeviceStore.shared().setFocus(DeviceFocusOwner.CALL)
        val selfId = store.selfParticipantState.value.id
        // A new CallInfo replaces the stored one rather than a copy of it. Fields not set below,
        // such as the call id and duration, keep CallInfo's defaults.
        val callInfo = CallInfo()
        callInfo.inviteeIds = LinkedHashSet(inviteeIds)
        callInfo.mediaType = mediaType
        callInfo.inviterId = selfId
        // Room and chat group ids are copied only when both the params and that value are
        // non-null.
        callParams?.roomId?.let { callInfo.roomId = it }
        callParams?.chatGroupId?.let { callInfo.chatGroupId = it }
        store.callInfoState.value = callInfo
        store.selfParticipantState.update { old -> old.copy(status = CallParticipantStatus.Waiting) }
        store.updateParticipantStatus(store.selfParticipantState.value.id, CallParticipantStatus.Waiting)
        store.listenerManager.notify(CallStartedNotifier(mediaType))
        completionHandler?.onSuccess()
    }
}
