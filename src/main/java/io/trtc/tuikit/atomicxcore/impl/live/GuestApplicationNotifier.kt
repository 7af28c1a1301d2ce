/*
 * Wraps a received request as a callable that converts it to a LiveUserInfo, logs that value
 * through the store's logger, then passes it to a host listener's onGuestApplicationReceived.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.HostListener

internal class GuestApplicationNotifier(
    private val request: TUIRoomDefine.Request,
    private val store: CoGuestStoreImpl,
) : ((HostListener) -> Unit) {

    override fun invoke(listener: HostListener) {
        val liveUserInfo = request.toLiveUserInfo()
        store.logger.log(0, "Listener: onGuestApplicationReceived with liveUserInfo=$liveUserInfo")
        listener.onGuestApplicationReceived(liveUserInfo)
    }
}
