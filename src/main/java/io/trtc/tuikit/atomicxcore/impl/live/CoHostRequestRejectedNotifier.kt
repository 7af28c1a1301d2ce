/*
 * Packages a rejected co-host request as a function over a CoHostListener; invoking it converts
 * the held connection user to seat user info before the callback.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.CoHostListener

internal class CoHostRequestRejectedNotifier(
    private val rejectedUser: TUILiveConnectionManager.ConnectionUser
) : Function1<CoHostListener, Unit> {
    override fun invoke(listener: CoHostListener) {
        listener.onCoHostRequestRejected(ConnectionUserConverter.toSeatUserInfo(rejectedUser))
    }
}
