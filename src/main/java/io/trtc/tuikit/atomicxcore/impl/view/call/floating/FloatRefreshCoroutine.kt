/*
 * Delegates to the owner's observeSelfInfo and suspends until it returns.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating

internal suspend fun refreshFloat(owner: FloatCallView) {
    owner.observeSelfInfo()
}
