/*
 * Declares the abstract API for one room's participants: paged listing, name cards and metadata,
 * admin and message rights, ownership transfer, kicking, the microphone, and request and
 * invitation flows for opening devices. Callers get an instance only through create, which keeps
 * one implementation per room ID in the shared RoomCallCache, so repeated calls for a room return
 * the same store and listeners. Each operation reports its outcome through an optional completion
 * handler, while observable data is read from state.
 */
package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomCallCache
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

abstract class RoomParticipantStore {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun create(roomID: String): RoomParticipantStore {
            val roomCallCache = RoomCallCache.shared
            // The room store is a single shared instance, not kept per room
            if (RoomParticipantStore::class.java.name == RoomStore::class.java.name) {
                return RoomStoreImpl.instance as RoomParticipantStore
            }
            // Stores are cached per room ID, keyed by class name
            val storeMap = roomCallCache.callsByRoom.getOrPut(roomID) { ConcurrentHashMap() }
            // The class name is the key, so one room's map can hold one store of each store type.
            val key = RoomParticipantStore::class.java.name
            // Locking the room's map makes the check-then-create below one step, so two threads
            // asking for the same room get one RoomParticipantStoreImpl, not two. For example,
            // create("a") called twice returns the same object, and create("b") returns a
            // different one.
            synchronized(storeMap) {
                var store = storeMap[key]
                if (store == null) {
                    if (RoomParticipantStore::class.java.name != RoomParticipantStore::class.java.name) {
                        throw Exception("type is not supported")
                    }
                    // The new implementation is bound to the requested roomID and cached before it
                    // is returned.
                    store = RoomParticipantStoreImpl(roomID)
                    storeMap[key] = store
                }
                return store as RoomParticipantStore
            }
        }
    }

    abstract fun getParticipantList(cursor: String?, completion: ListResultCompletionHandler<RoomParticipant>?)

    abstract fun updateParticipantMetaData(userID: String, metaData: HashMap<String, ByteArray>, completion: CompletionHandler?)

    abstract fun updateParticipantNameCard(userID: String, nameCard: String, completion: CompletionHandler?)

    abstract fun setAdmin(userID: String, completion: CompletionHandler?)

    abstract fun revokeAdmin(userID: String, completion: CompletionHandler?)

    abstract fun disableUserMessage(userID: String, disable: Boolean, completion: CompletionHandler?)

    abstract fun disableAllMessages(disable: Boolean, completion: CompletionHandler?)

    abstract fun transferOwner(userID: String, completion: CompletionHandler?)

    abstract fun kickUser(userID: String, completion: CompletionHandler?)

    abstract fun addRoomParticipantListener(listener: RoomParticipantListener?)

    abstract fun removeRoomParticipantListener(listener: RoomParticipantListener?)

    abstract fun muteMicrophone()

    abstract fun unmuteMicrophone(completion: CompletionHandler?)

    // ==========================================
    // Device Control
    // ==========================================

    abstract fun requestToOpenDevice(
        device: DeviceType,
        timeout: Int = 0,
        completion: CompletionHandler?
    )

    abstract fun cancelOpenDeviceRequest(device: DeviceType, completion: CompletionHandler?)

    abstract fun closeParticipantDevice(
        userID: String,
        device: DeviceType,
        completion: CompletionHandler?
    )

    abstract fun approveOpenDeviceRequest(
        device: DeviceType,
        userID: String,
        completion: CompletionHandler?
    )

    abstract fun rejectOpenDeviceRequest(
        device: DeviceType,
        userID: String,
        completion: CompletionHandler?
    )

    /**
     * Default values on abstract methods are inherited by overrides, but Java callers get no
     * overload and must always pass timeout.
     */
    abstract fun inviteToOpenDevice(
        userID: String,
        device: DeviceType,
        timeout: Int = 0,
        completion: CompletionHandler?
    )

    abstract fun cancelOpenDeviceInvitation(
        userID: String,
        device: DeviceType,
        completion: CompletionHandler?
    )

    abstract fun acceptOpenDeviceInvitation(
        userID: String,
        device: DeviceType,
        completion: CompletionHandler?
    )

    abstract fun declineOpenDeviceInvitation(
        userID: String,
        device: DeviceType,
        completion: CompletionHandler?
    )

    abstract fun disableAllDevices(device: DeviceType, disable: Boolean, completion: CompletionHandler?)

    /**
     * Each store exposes its room's observable participant data as a RoomParticipantState of
     * StateFlows.
     */
    abstract val state: RoomParticipantState
}
