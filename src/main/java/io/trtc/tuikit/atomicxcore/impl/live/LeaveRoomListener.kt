package io.trtc.tuikit.atomicxcore.impl.live

/**
 * Told by the live list store that the local user is about to leave a live (leave, end or
 * dismissal), before that live's stores are released.
 */
abstract class LeaveRoomListener {
    abstract fun onWillLeaveRoom(liveID: String)
}
