package io.trtc.tuikit.atomicxcore.api.gift

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

/**
 * Abstract class with empty open methods, so subclasses override only the events they need.
 */
abstract class GiftListener {
    
    /**
     * Receive Gift Event
     *
     * Triggered when a gift is received in a live room.
     *
     * @param liveID ID of the live room
     * @param gift Basic gift information
     * @param count Number of gifts
     * @param sender Gift sender information
     *
     */
    open fun onReceiveGift(liveID: String, gift: Gift, count: Int, sender: LiveUserInfo) {
    }
}
