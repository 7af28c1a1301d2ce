/*
 * Tells a guest listener that its application was declined. The host user is built from the
 * captured user ID alone, and the other LiveUserInfo fields take their defaults.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.GuestListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

internal class GuestRejectedNotifier(private val userId: String) : Function1<GuestListener, Unit> {
    override fun invoke(listener: GuestListener) {
        listener.onGuestApplicationResponded(isAccept = false, hostUser = LiveUserInfo(userID = userId))
    }
}
