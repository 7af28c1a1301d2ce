/*
 * Listens to engine room events and keeps the audience store's audienceList, audienceCount and
 * bannedList flows in step for the store's own room, then notifies registered listeners. Events
 * for any other room ID return early without changing state or notifying.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.impl.ai.LogHelper

import kotlinx.coroutines.flow.update

internal class RoomObserver(private val store: LiveAudienceStoreImpl) : TUIRoomObserver() {

    override fun onRemoteUserEnterRoom(roomID: String, userInfo: TUIRoomDefine.UserInfo) {
        // The owner is never added as audience, and that event produces no listener notification.
        if (roomID != store.liveID || userInfo.userRole == TUIRoomDefine.Role.ROOM_OWNER) return
        // A duplicate enter event does not add a second entry, but listeners are still notified
        // each time.
        if (store.audienceList.value.none { it.userID == userInfo.userId }) {
            store.audienceList.value = store.audienceList.value.toMutableList().apply {
                add(userInfo.toLiveUserInfo())
            }
        }
        LogHelper.log(store.logger, "Listener: onRemoteUserEnterRoom called", "message", 0, "Listener: onRemoteUserEnterRoom called")
        store.listenerRegistry.notifyListeners(AudienceJoinedNotifier(userInfo))
    }

    override fun onRemoteUserLeaveRoom(roomID: String, userInfo: TUIRoomDefine.UserInfo) {
        if (roomID != store.liveID) return
        val list = store.audienceList.value.toMutableList()
        // Removes every entry with the leaving user's ID; there is no role check, and a user who
        // is not listed leaves the list unchanged.
        list.removeAll { audience -> userInfo.userId == audience.userID }
        store.audienceList.value = list
        LogHelper.log(store.logger, "Listener: onRemoteUserLeaveRoom called", "message", 0, "Listener: onRemoteUserLeaveRoom called")
        store.listenerRegistry.notifyListeners(AudienceLeftNotifier(userInfo))
    }

    /**
     * For example, a count of 5 gives 4 audience members, and 0 stays 0 instead of becoming -1.
     */
    override fun onRoomUserCountChanged(roomID: String, userCount: Int) {
        if (roomID != store.liveID) return
        // The room owner is not counted as an audience member
        store.audienceCount.value = if (userCount == 0) 0 else userCount - 1
    }

    override fun onSendMessageForUserDisableChanged(roomID: String, userID: String, isDisable: Boolean) {
        if (roomID != store.liveID) return
        store.logger.log(0, "Listener: onAudienceMessageDisabled roomId:$roomID, userID:$userID, isDisable:$isDisable")
        // Uses the same add-once and remove-all rules as DisableMessageCallback, so an event that
        // follows a local call does not duplicate the entry.
        if (isDisable) {
            if (store.bannedList.value.none { it.userID == userID }) {
                store.bannedList.value = store.bannedList.value.toMutableList().apply {
                    add(LiveUserInfo(userID = userID))
                }
            }
        } else {
            store.bannedList.update { list -> list.filter { it.userID != userID }.toMutableList() }
        }
        store.listenerRegistry.notifyListeners(AudienceMessageDisabledNotifier(userID, isDisable))
    }
}
