/*
 * A stateless action passed to notify that tells a guest listener an application got no response
 * because it timed out.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.GuestListener
import io.trtc.tuikit.atomicxcore.api.live.NoResponseReason

internal object GuestNoResponseNotifier : Function1<GuestListener, Unit> {
    override fun invoke(listener: GuestListener) {
        listener.onGuestApplicationNoResponse(reason = NoResponseReason.TIMEOUT)
    }
}
