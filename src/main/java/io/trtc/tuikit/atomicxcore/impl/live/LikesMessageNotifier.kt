/*
 * Wraps one likes message as a function value. Applying it to a LikeListener passes the live ID,
 * the total like count and the sender.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LikeListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

internal class LikesMessageNotifier(
    private val liveId: String,
    private val totalLikes: Long,
    private val user: LiveUserInfo
) : (LikeListener) -> Unit {
    override fun invoke(listener: LikeListener) {
        listener.onReceiveLikesMessage(liveId, totalLikes, user)
    }
}
