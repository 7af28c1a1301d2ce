/*
 * Packages a received co-host request as a function over a CoHostListener: invoking it converts
 * the requesting connection user to seat user info and passes it along with the extra text.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.CoHostListener

internal class CoHostRequestReceivedNotifier(
    private val requestUser: TUILiveConnectionManager.ConnectionUser,
    private val extraInfo: String
) : Function1<CoHostListener, Unit> {
    override fun invoke(listener: CoHostListener) {
        listener.onCoHostRequestReceived(ConnectionUserConverter.toSeatUserInfo(requestUser), extraInfo)
    }
}
