/*
 * Declares the room-management contract: listener registration, a read-only state snapshot,
 * creating, joining, leaving and ending rooms, inviting users by call, and managing scheduled
 * rooms and their attendees. Every operation reports its outcome asynchronously through an
 * optional, nullable completion handler, and the list queries take a cursor argument for paging.
 * Callers obtain an instance through shared() instead of constructing one.
 */
package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomCallCache
import java.util.concurrent.ConcurrentHashMap

abstract class RoomStore {

    abstract fun addRoomListener(listener: RoomListener?)

    abstract fun removeRoomListener(listener: RoomListener?)

    abstract fun reset()

    abstract val state: RoomState

    abstract fun createAndJoinRoom(
        roomID: String,
        options: CreateRoomOptions,
        completion: CompletionHandler?
    )

    /**
     * The password defaults to an empty string when omitted, and its nullable type also lets
     * callers pass null explicitly.
     */
    abstract fun joinRoom(
        roomID: String,
        password: String? = "",
        completion: CompletionHandler?
    )

    abstract fun leaveRoom(completion: CompletionHandler?)

    abstract fun endRoom(completion: CompletionHandler?)

    /**
     * modifyFlagList selects which fields of options are applied; the UpdateRoomOptions.ModifyFlag
     * values are distinct bits (ROOM_NAME 0x1, PASSWORD 0x2), so selecting both corresponds to
     * 0x3.
     */
    abstract fun updateRoomInfo(
        roomID: String,
        options: UpdateRoomOptions,
        modifyFlagList: List<UpdateRoomOptions.ModifyFlag>,
        completion: CompletionHandler?
    )

    /**
     * The timeout defaults to 0 and extensionInfo to null when omitted, and results come through a
     * call-specific handler rather than the plain CompletionHandler.
     */
    abstract fun callUserToRoom(
        roomID: String,
        userIDList: List<String>,
        timeout: Int = 0,
        extensionInfo: String? = null,
        completion: CallUserToRoomCompletionHandler?
    )

    abstract fun cancelCall(
        roomID: String,
        userIDList: List<String>,
        completion: CompletionHandler?
    )

    abstract fun acceptCall(roomID: String, completion: CompletionHandler?)

    abstract fun rejectCall(
        roomID: String,
        reason: CallRejectionReason,
        completion: CompletionHandler?
    )

    abstract fun getPendingCalls(
        roomID: String,
        cursor: String?,
        completion: ListResultCompletionHandler<RoomCall>?
    )

    abstract fun getRoomInfo(roomID: String, completion: GetRoomInfoCompletionHandler?)

    abstract fun getScheduledRoomList(cursor: String?, completion: ListResultCompletionHandler<RoomInfo>?)

    abstract fun scheduleRoom(roomID: String, options: ScheduleRoomOptions, completion: CompletionHandler?)

    abstract fun cancelScheduledRoom(roomID: String, completion: CompletionHandler?)

    abstract fun updateScheduledRoom(roomID: String, options: ScheduleRoomOptions, modifyFlagList: List<ScheduleRoomOptions.ModifyFlag>, completion: CompletionHandler?)

    abstract fun getScheduledAttendees(roomID: String, cursor: String?, completion: ListResultCompletionHandler<RoomUser>?)

    abstract fun addScheduledAttendees(roomID: String, userIDList: List<String>, completion: CompletionHandler?)

    abstract fun removeScheduledAttendees(roomID: String, userIDList: List<String>, completion: CompletionHandler?)

    companion object {
        // @JvmStatic lets Java code call RoomStore.shared() directly instead of going through the
        // Companion object.
        @JvmStatic
        @Throws(Exception::class)
        fun shared(): RoomStore {
            val registry = RoomCallCache.shared
            // Both sides of this comparison are the same class name, so the condition holds on
            // every call and shared() returns RoomStoreImpl.instance cast to RoomStore.
            if (RoomStore::class.java.name == RoomStore::class.java.name) {
                return RoomStoreImpl.instance as RoomStore
            }
            // Fallback: look up or create the store in the registry's default scope
            val storeMap = registry.callsByRoom.getOrPut("") { ConcurrentHashMap() }
            val key = RoomStore::class.java.name
            var store = storeMap[key]
            if (store == null) {
                if (RoomStore::class.java.name != RoomParticipantStore::class.java.name) {
                    throw Exception("type is not supported")
                }
                store = RoomParticipantStoreImpl("")
                storeMap[key] = store
            }
            return store as RoomStore
        }
    }
}
