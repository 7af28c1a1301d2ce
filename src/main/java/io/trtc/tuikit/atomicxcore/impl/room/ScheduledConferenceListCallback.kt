/*
 * Applies a page of scheduled conferences to the store's room list and passes the page and its
 * cursor to the caller; conversions returning null are dropped before either use.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager

import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo

import kotlinx.coroutines.flow.update

/**
 * 获取已预约房间列表回调
 */
internal class ScheduledConferenceListCallback(
    private val roomId: String,
    private val store: RoomStoreImpl,
    private val completionHandler: ListResultCompletionHandler<RoomInfo>?
) : TUIConferenceListManager.FetchScheduledConferenceListCallback {
    
    override fun onError(error: com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error, message: String) {
        completionHandler?.onFailure(error.value, message)
    }
    
    override fun onSuccess(result: TUIConferenceListManager.ScheduledConferenceListResult) {
        val list = result.conferenceInfoList.mapNotNull { it.toRoomInfo() }
        val cursor = result.cursor
        
        // 首页覆盖列表，后续页追加未出现过的房间
        if (roomId.isEmpty()) {
            store.userListFlow.value = list
        } else if (list.isNotEmpty()) {
            // Example: list holds A and B, page brings B and C; only C is appended, giving A, B,
            // C.
            val existingIds = store.userListFlow.value.map { it.roomID }.toSet()
            val toAppend = list.filter { it.roomID !in existingIds }
            if (toAppend.isNotEmpty()) {
                store.userListFlow.update { it + toAppend }
            }
        }
        // The cursor is written on every success, even when nothing was appended.
        store.roomNameFlow.value = cursor
        
        // The caller gets the whole converted page, including rooms already present in the list.
        completionHandler?.onSuccess(list, cursor)
    }
}
