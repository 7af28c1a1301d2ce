package com.selsaren.business.live.mini

import io.trtc.tuikit.atomicxcore.api.live.LiveEndedReason
import io.trtc.tuikit.atomicxcore.api.live.LiveKickedOutReason
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener

/**
 * Shows the live-ended panel in the mini window when the live ends or the user is kicked out of it.
 */
class LiveEndListener : LiveListListener() {
    override fun onKickedOutOfLive(liveID: String, reason: LiveKickedOutReason, message: String) {
        // Kick-out and live end lead to the same panel; liveID, reason and message are not used.
        LiveMiniWindow.showLiveEndedPanel()
    }

    override fun onLiveEnded(liveID: String, reason: LiveEndedReason, message: String) {
        LiveMiniWindow.showLiveEndedPanel()
    }
}
