/*
 * Applies live-info change events to the store's state. The changed info is merged, by the given
 * modify flags, into both the current live's info (when the IDs match) and the matching entry of
 * the live list.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import kotlinx.coroutines.flow.update

internal class LiveListObserver(
    private val store: LiveListStoreImpl,
) : TUILiveListManager.Observer() {
    override fun onLiveInfoChanged(liveInfo: TUILiveListManager.LiveInfo, modifyFlagList: MutableList<TUILiveListManager.LiveModifyFlag>) {
        store.logger.log(0, "onLiveInfoChanged: $liveInfo, $modifyFlagList")
        val detail = liveInfo.toLiveInfo()
        if (detail.liveID == store.liveInfoState.value.liveID) {
            store.liveInfoState.update { curLiveInfo ->
                LiveListStoreImpl.mergeLiveInfo(curLiveInfo, detail, modifyFlagList)
            }
        }
        val detailList = store.liveListState.value.toMutableList()
        val pos = detailList.indexOfFirst { it.liveID == detail.liveID }
        // A live that is not already in the list is not added. Only an existing entry is merged,
        // and the copied list is then assigned back so the state holds a new list value.
        if (pos == -1) return
        detailList[pos] = LiveListStoreImpl.mergeLiveInfo(detailList[pos], detail, modifyFlagList)
        store.liveListState.value = detailList
    }
}
