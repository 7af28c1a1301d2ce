/*
 * Handles the engine's reply to a live-list fetch. Each engine entry is mapped with toLiveInfo,
 * the results and the returned cursor are written into the store's liveListState and cursorState,
 * and then the optional completion handler is told the outcome.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.flow.update

internal class FetchLiveListCallback(
    private val store: LiveListStoreImpl,
    private val filterKey: String?,
    private val callback: CompletionHandler?
) : TUILiveListManager.LiveInfoListCallback {

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "fetchLiveList onError: $error, $message")
        callback?.onFailure(error.value, message)
    }

    override fun onSuccess(result: TUILiveListManager.LiveInfoListResult) {
        store.logger.log(0, "fetchLiveList onSuccess")
        val liveInfoList = result.liveInfoList
        val cursor = result.cursor
        // With no filterKey, the fetched page replaces the whole list. With a key, only entries
        // whose liveID is not already listed are appended: existing [A, B] plus fetched [B, C]
        // gives [A, B, C].
        if (filterKey.isNullOrEmpty()) {
            val list = liveInfoList.map { it.toLiveInfo() }
            store.liveListState.value = list
        } else if (liveInfoList.isNotEmpty()) {
            val list = liveInfoList.map { it.toLiveInfo() }
            val liveList = store.liveListState.value
            val existingIds = liveList.map { it.liveID }.toSet()
            val uniqueList = list.filter { it.liveID !in existingIds }
            if (uniqueList.isNotEmpty()) {
                store.liveListState.update { it + uniqueList }
            }
        }

        // The cursor is stored on every success, including a filtered fetch that added nothing.
        store.cursorState.value = cursor
        callback?.onSuccess()
    }
}
