/*
 * Event that reports a cancelled co-host request to a CoHostListener: the cancelling user is
 * converted from the engine type at each invocation, while the second user is passed through
 * unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.CoHostListener
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo

internal class CoHostRequestCancelledEvent(
    private val cancelledUser: TUILiveConnectionManager.ConnectionUser,
    private val timeoutUser: SeatUserInfo
) : (CoHostListener) -> Unit {
    override fun invoke(listener: CoHostListener) {
        listener.onCoHostRequestCancelled(
            ConnectionUserConverter.toSeatUserInfo(cancelledUser),
            timeoutUser
        )
    }
}
