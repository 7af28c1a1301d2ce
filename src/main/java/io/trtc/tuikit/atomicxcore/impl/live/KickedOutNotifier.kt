/*
 * Holds a room ID, kick-out reason and message, and passes all three unchanged to a live list
 * listener's onKickedOutOfLive when invoked.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveKickedOutReason
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener

internal class KickedOutNotifier(
    private val roomId: String,
    private val reason: LiveKickedOutReason,
    private val message: String,
) : ((LiveListListener) -> Unit) {

    override fun invoke(listener: LiveListListener) {
        listener.onKickedOutOfLive(roomId, reason, message)
    }
}
