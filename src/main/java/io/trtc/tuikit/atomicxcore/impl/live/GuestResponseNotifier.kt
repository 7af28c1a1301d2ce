/*
 * When invoked, calls a guest listener's onGuestApplicationResponded with true and a LiveUserInfo
 * built only from the captured userId.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.GuestListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

internal class GuestResponseNotifier(
    private val userId: String,
) : ((GuestListener) -> Unit) {

    override fun invoke(listener: GuestListener) {
        listener.onGuestApplicationResponded(true, LiveUserInfo(userId))
    }
}
