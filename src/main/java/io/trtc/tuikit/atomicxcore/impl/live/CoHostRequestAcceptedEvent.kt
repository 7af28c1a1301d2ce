/*
 * Event that a listener registry can invoke on each CoHostListener; the engine's connection user
 * is converted to a SeatUserInfo again at every invocation.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.CoHostListener

internal class CoHostRequestAcceptedEvent(
    private val user: TUILiveConnectionManager.ConnectionUser
) : (CoHostListener) -> Unit {
    override fun invoke(listener: CoHostListener) {
        listener.onCoHostRequestAccepted(ConnectionUserConverter.toSeatUserInfo(user))
    }
}
