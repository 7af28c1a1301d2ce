/*
 * Holds the values of a call that ended without connecting and, when invoked with a CallListener,
 * reports them through onCallEnded, with null ids turned into empty strings and an unconverted
 * media type into Audio.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.call.TUICallDefine

import io.trtc.tuikit.atomicxcore.api.call.CallListener
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType

internal class CallNotConnectedNotifier(
    private val callId: String?,
    private val mediaType: TUICallDefine.MediaType?,
    private val endReason: TUICallDefine.CallEndReason?,
    private val userId: String?
) : (CallListener) -> Unit {
    override fun invoke(listener: CallListener) {
        listener.onCallEnded(
            callId.orEmpty(),
            CallModelConverter.toCallMediaType(mediaType) ?: CallMediaType.Audio,
            CallModelConverter.toCallEndReason(endReason),
            userId.orEmpty()
        )
    }
}
