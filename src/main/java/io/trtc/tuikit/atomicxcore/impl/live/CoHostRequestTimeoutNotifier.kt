/*
 * Packages a co-host request timeout as a function over a CoHostListener; invoking it converts
 * both the inviter and the invitee connection users to seat user info, passed in that order.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.CoHostListener

internal class CoHostRequestTimeoutNotifier(
    private val inviter: TUILiveConnectionManager.ConnectionUser,
    private val invitee: TUILiveConnectionManager.ConnectionUser
) : Function1<CoHostListener, Unit> {
    override fun invoke(listener: CoHostListener) {
        listener.onCoHostRequestTimeout(ConnectionUserConverter.toSeatUserInfo(inviter), ConnectionUserConverter.toSeatUserInfo(invitee))
    }
}
