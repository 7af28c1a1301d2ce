/*
 * Event invoked once per LiveSeatListener; each invocation logs through the seat store and then
 * calls onLocalMicrophoneClosedByAdmin.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveSeatListener

internal class LocalMicClosedByAdminEvent(
    private val store: LiveSeatStoreImpl
) : (LiveSeatListener) -> Unit {
    override fun invoke(listener: LiveSeatListener) {
        store.logger.info("Listener: onLocalMicrophoneClosedByAdmin")
        listener.onLocalMicrophoneClosedByAdmin()
    }
}
