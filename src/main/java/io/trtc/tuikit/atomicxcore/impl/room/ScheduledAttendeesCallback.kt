/*
 * Stores a fetched page of scheduled attendees for one room in the store's current room info and
 * room list, then passes the converted page and cursor to the caller.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager

import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomUser

import kotlinx.coroutines.flow.update

/**
 * 获取预约房间参会人列表回调
 */
internal class ScheduledAttendeesCallback(
    private val roomId: String,
    private val store: RoomStoreImpl,
    private val completionHandler: ListResultCompletionHandler<RoomUser>?
) : TUIConferenceListManager.FetchScheduledAttendeesCallback {
    
    override fun onError(error: com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error, message: String) {
        completionHandler?.onFailure(error.value, message)
    }
    
    override fun onSuccess(result: TUIConferenceListManager.ScheduledAttendeesResult) {
        val attendeesList = result.scheduleAttendees.map { it.toRoomUser() }
        val cursor = result.cursor
        
        // 更新列表状态
        if (roomId == store.roomInfoFlow.value.roomID) {
            store.roomInfoFlow.update { it.copy(scheduleAttendees = attendeesList) }
        }
        
        // Matching entries get the page by replacement, not append, so a later page overwrites an
        // earlier one.
        store.userListFlow.update { current ->
            current.map { room ->
                if (room.roomID == roomId) room.copy(scheduleAttendees = attendeesList) else room
            }
        }
        
        completionHandler?.onSuccess(attendeesList, cursor)
    }
}
