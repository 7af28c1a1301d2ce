/*
 * Streams the current live room's seat canvas into a kind-0 collector, which sets the zoom aspect
 * ratio.
 */
package com.selsaren.business.live

import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore

class CanvasCollectLambda(private val activity: LiveAudienceActivity) {
    suspend fun run() {
        LiveSeatStore.create(activity.currentLiveId()).liveSeatState.canvas.collect(
            LiveActivityCollector(activity, 0)
        )
    }
}
