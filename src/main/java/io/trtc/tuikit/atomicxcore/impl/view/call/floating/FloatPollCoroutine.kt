/*
 * Delegates to the owner's observeAllParticipants and suspends until it returns.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating

internal suspend fun pollFloat(owner: FloatCallView) {
    owner.observeAllParticipants()
}
