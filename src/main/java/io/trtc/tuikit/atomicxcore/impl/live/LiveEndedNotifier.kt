/*
 * Tells a live-list listener that the captured live ended for the given reason, and always passes
 * an empty message string.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveEndedReason
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener

internal class LiveEndedNotifier(
    private val liveId: String,
    private val reason: LiveEndedReason,
) : Function1<LiveListListener, Unit> {
    override fun invoke(listener: LiveListListener) {
        listener.onLiveEnded(liveId, reason, "")
    }
}
