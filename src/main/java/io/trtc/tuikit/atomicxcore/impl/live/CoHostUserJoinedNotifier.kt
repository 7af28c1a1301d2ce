/*
 * Packages a co-host join as a function over a CoHostListener; invoking it converts the joined
 * connection user to seat user info for the callback.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.CoHostListener

internal class CoHostUserJoinedNotifier(
    private val joinedUser: TUILiveConnectionManager.ConnectionUser
) : Function1<CoHostListener, Unit> {
    override fun invoke(listener: CoHostListener) {
        listener.onCoHostUserJoined(ConnectionUserConverter.toSeatUserInfo(joinedUser))
    }
}
