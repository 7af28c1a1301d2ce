/*
 * Wraps one cancelled guest application as a function: invoking it with a HostListener logs the
 * request's userId and passes that user, converted to LiveUserInfo, to
 * onGuestApplicationCancelled.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.HostListener

internal class GuestApplicationCancelledNotifier(
    private val store: CoGuestStoreImpl,
    private val request: TUIRoomDefine.Request
) : (HostListener) -> Unit {

    override fun invoke(listener: HostListener) {
        store.logger.log(0, "Listener: onGuestApplicationCancelled with userID=${request.userId}")
        listener.onGuestApplicationCancelled(request.toLiveUserInfo())
    }
}
