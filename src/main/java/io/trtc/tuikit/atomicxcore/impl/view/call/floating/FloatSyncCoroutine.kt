/*
 * Delegates to the owner's observeCameraStatus and suspends until it returns.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating

internal suspend fun syncFloat(owner: FloatCallView) {
    owner.observeCameraStatus()
}
