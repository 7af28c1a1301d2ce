/*
 * Open base whose no-op callback subscribers override to receive like totals.
 */
package io.trtc.tuikit.atomicxcore.api.live

abstract class LikeListener {
    open fun onReceiveLikesMessage(liveID: String, totalLikesReceived: Long, sender: LiveUserInfo) {
    }
}
