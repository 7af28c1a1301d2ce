package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo

/**
 * A per-live store's part in its live's life: LiveStoreFactory.initStores calls beforeEnterRoom,
 * the live list store calls afterEnterRoom once the live is created or joined, and
 * LiveStoreFactory.releaseStores calls leaveRoom.
 */
interface LiveInfoListener {
    fun beforeEnterRoom(liveID: String)
    fun afterEnterRoom(liveInfo: LiveInfo)
    fun leaveRoom(liveID: String)
}
