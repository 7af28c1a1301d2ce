package com.selsaren.business.live

import io.trtc.tuikit.atomicxcore.api.live.LiveEndedReason
import io.trtc.tuikit.atomicxcore.api.live.LiveKickedOutReason
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener

/** Ends the audience page when its live ends or the viewer is put out of it. */
class LiveStatusListener(val activity: LiveAudienceActivity) : LiveListListener() {
    override fun onLiveEnded(liveID: String, reason: LiveEndedReason, message: String) {
        if (liveID == activity.liveId) activity.onLiveEnded()
    }

    override fun onKickedOutOfLive(liveID: String, reason: LiveKickedOutReason, message: String) {
        if (liveID == activity.liveId) activity.onLiveEnded()
    }
}
