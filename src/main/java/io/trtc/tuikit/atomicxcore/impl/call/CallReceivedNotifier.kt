/*
 * Holds an incoming call's engine values and, when invoked with a CallListener, calls
 * onCallReceived with the call id (empty if null), the converted media type (Audio if it does not
 * convert) and the extra info's user data (empty if absent).
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.call.TUICallDefine

import io.trtc.tuikit.atomicxcore.api.call.CallListener
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType

internal class CallReceivedNotifier(
    private val callId: String?,
    private val mediaType: TUICallDefine.MediaType?,
    private val observerExtraInfo: TUICallDefine.CallObserverExtraInfo?
) : (CallListener) -> Unit {
    override fun invoke(listener: CallListener) {
        listener.onCallReceived(
            callId.orEmpty(),
            CallModelConverter.toCallMediaType(mediaType) ?: CallMediaType.Audio,
            observerExtraInfo?.userData.orEmpty()
        )
    }
}
