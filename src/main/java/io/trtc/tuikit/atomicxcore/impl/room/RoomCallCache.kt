package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.impl.live.RoomEngineLogin
import java.util.concurrent.ConcurrentHashMap

internal class RoomCallCache {
    companion object {
        /**
         * Built on first access, and that first access also starts auto login through init.
         */
        val shared: Lazy<RoomCallCache> = lazy(RoomCallCacheFactory)
    }

    /**
     * Outer key is the room ID that releaseRoom removes; each inner map holds that room's stores.
     */
    val callsByRoom = ConcurrentHashMap<String, MutableMap<String, RoomScopedStore>>()

    init { RoomEngineLogin.shared.startAutoLogin() }

    fun releaseRoom(roomID: String) {
        // Unbind every store of the room and clear its cached state
        callsByRoom.remove(roomID)?.forEach { (_, entity) ->
            val store = entity as RoomParticipantStoreImpl
            store.currentRoomID = null
            store.isInRoom = false
            store.roomEngine.removeObserver(store.roomEngineObserver)
            store.deviceManager.removeObserver(store.deviceObserver)
            store.invitationManager.removeObserver(store.invitationObserver)
            val state = store.state
            state.requestsById.clear()
            state.invitationsById.clear()
            state.sentRequestsById.clear()
            state.sentInvitationsById.clear()
            state.requestList.value = emptyList()
            state.invitationList.value = emptyList()
        }
        // Runs even when the room had no cached stores.
        DeviceStore.shared().reset()
    }
}
