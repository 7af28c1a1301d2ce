/*
 * Event telling each LiveSeatListener an admin opened the local microphone; the policy is fixed at
 * UNLOCK_ONLY, logged before the listener call.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.DeviceControlPolicy
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatListener

internal class LocalMicOpenedByAdminEvent(
    private val store: LiveSeatStoreImpl
) : (LiveSeatListener) -> Unit {
    override fun invoke(listener: LiveSeatListener) {
        store.logger.info("Listener: onLocalMicrophoneOpenedByAdmin with policy=UNLOCK_ONLY")
        listener.onLocalMicrophoneOpenedByAdmin(DeviceControlPolicy.UNLOCK_ONLY)
    }
}
