/*
 * Wraps one received-gift event as a function that can be applied to each GiftListener, forwarding
 * the live ID, gift, count and sender unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.gift

import io.trtc.tuikit.atomicxcore.api.gift.Gift
import io.trtc.tuikit.atomicxcore.api.gift.GiftListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

internal class GiftReceivedNotifier(
    private val liveId: String,
    private val gift: Gift,
    private val count: Long,
    private val sender: LiveUserInfo
) : Function1<GiftListener, Unit> {

    override fun invoke(listener: GiftListener) {
        // toInt keeps only the low 32 bits of the Long count, so a count outside the Int range
        // would reach listeners wrapped.
        listener.onReceiveGift(liveId, gift, count.toInt(), sender)
    }
}
