/*
 * Packages a co-host departure as a function over a CoHostListener; invoking it converts the
 * departed connection user to seat user info for the callback.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.CoHostListener

internal class CoHostUserLeftNotifier(
    private val leftUser: TUILiveConnectionManager.ConnectionUser
) : Function1<CoHostListener, Unit> {
    override fun invoke(listener: CoHostListener) {
        listener.onCoHostUserLeft(ConnectionUserConverter.toSeatUserInfo(leftUser))
    }
}
