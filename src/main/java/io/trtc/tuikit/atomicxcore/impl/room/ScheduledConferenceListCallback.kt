package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager

import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler

import kotlinx.coroutines.flow.update

/**
 * 获取已预约房间列表回调
 */
internal class ScheduledConferenceListCallback(
    private val roomId: String,
    private val store: RoomStoreImpl,
    private val completionHandler: ListResultCompletionHandler?
) : TUIConferenceListManager.FetchScheduledConferenceListCallback {
    
    override fun onError(error: com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error, message: String) {
        completionHandler?.onFailure(error.value, message)
    }
    
    override fun onSuccess(result: TUIConferenceListManager.ScheduledConferenceListResult) {
        // Entries whose conversion returns null are dropped.
        val list = result.conferenceInfoList.mapNotNull { it.toScheduledRoomInfo() }
        val cursor = result.cursor
        
        // 首页覆盖列表，后续页追加未出现过的房间
        if (roomId.isEmpty()) {
            store.roomList.value = list
        } else if (list.isNotEmpty()) {
            val existingIds = store.roomList.value.map { it.roomID }.toSet()
            val toAppend = list.filter { it.roomID !in existingIds }
            if (toAppend.isNotEmpty()) {
                store.roomList.update { it + toAppend }
            }
        }
        // The cursor is stored even when nothing was appended, and the handler gets the full page,
        // including skipped duplicates.
        store.roomListCursor.value = cursor
        
        completionHandler?.onSuccess(list, cursor)
    }
}
