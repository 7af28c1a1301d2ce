/*
 * Publishes seat users into the co-host sentConnectionRequestList LiveData, converting them
 * one-to-one through ConnectionUserConverter.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.live.ConnectionUserConverter
import kotlinx.coroutines.flow.FlowCollector

internal class SentConnectionListCollector(
    private val state: LiveStateSyncer,
) : FlowCollector<List<SeatUserInfo>> {
    /**
     * Each emission replaces the whole list rather than merging, so the LiveData holds only the
     * latest snapshot; the cast assumes the exposed LiveData is mutable.
     */
    override suspend fun emit(value: List<SeatUserInfo>) {
        (state.coreState.coHostState.sentConnectionRequestList as MutableLiveData<List<TUILiveConnectionManager.ConnectionUser>>).value =
            value.map { seat -> ConnectionUserConverter.toConnectionUser(seat) }
    }
}
