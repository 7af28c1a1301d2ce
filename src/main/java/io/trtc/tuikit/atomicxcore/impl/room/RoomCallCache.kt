/*
 * Holds per-room call sessions in a concurrent map and releases a room by detaching each of its
 * stores from the engine managers and emptying their device request state.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.impl.live.RoomEngineLogin
import java.util.concurrent.ConcurrentHashMap

internal class RoomCallCache {
    companion object {
        /**
         * Created on first access through RoomCallCacheFactory, which also runs the init block's
         * auto login.
         */
        val shared: RoomCallCache by lazy(RoomCallCacheFactory)
    }

    /**
     * Keyed by room ID; every inner value must be a RoomParticipantStoreImpl, or the cast in
     * releaseRoom throws.
     */
    val callsByRoom = ConcurrentHashMap<String, MutableMap<String, CallSessionBase>>()

    init { RoomEngineLogin.startAutoLogin() }

    fun releaseRoom(roomID: String) {
        // Unbind every store of the room and clear its cached state
        callsByRoom.remove(roomID)?.forEach { (_, entity) ->
            val store = entity as RoomParticipantStoreImpl
            store.roomInfo = null
            store.roomEngine.removeObserver(store.roomEventHandler)
            store.conferenceListManager.removeObserver(store.deviceRequestHandler)
            store.conferenceInvitationManager.removeObserver(store.deviceInvitationHandler)
            val state = store.deviceRequestStore
            state.applicationsByUser.clear()
            state.invitationsByUser.clear()
            state.requestsByUser.clear()
            state.requestsByDevice.clear()
            state.pendingDeviceApplications.value = emptyList()
            state.pendingDeviceInvitations.value = emptyList()
        }
        // Resets the shared device store even for an uncached room ID, because remove then returns
        // null and only the loop is skipped.
        DeviceStore.shared().reset()
    }
}
