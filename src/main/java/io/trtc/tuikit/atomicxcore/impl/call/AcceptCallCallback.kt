/*
 * Completes an accept request. On failure it resets the store and reports the error code. On
 * success it gives the device focus to the call, records the call id, marks the local participant
 * as accepted and tells listeners the call started.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import kotlinx.coroutines.flow.update

internal class AcceptCallCallback(
    private val store: CallStoreImpl,
    private val completionHandler: CompletionHandler?,
    private val callId: String
) : TUICommonDefine.Callback {

    override fun onError(errCode: Int, errMsg: String?) {
        store.resetState()
        completionHandler?.onFailure(errCode, errMsg ?: "")
    }

    override fun onSuccess() {
        DeviceStore.shared().setFocus(DeviceFocusOwner.CALL)
        // The stored info is copied with the constructor's call id and kept in a local, so the
        // notification uses that same copy's media type, or audio when it is null.
        val callInfo = store.callInfoState.value.copy(callId = callId)
        store.callInfoState.value = callInfo
        store.selfParticipantState.update { old -> old.copy(status = CallParticipantStatus.Accept) }
        store.updateParticipantStatus(store.selfParticipantState.value.id, CallParticipantStatus.Accept)
        store.listenerManager.notify { it.onCallStarted(callId, callInfo.mediaType ?: CallMediaType.Audio) }
        completionHandler?.onSuccess()
    }
}
