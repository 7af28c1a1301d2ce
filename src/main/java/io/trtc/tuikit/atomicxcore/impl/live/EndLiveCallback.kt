/*
 * Completes a stop-live request. Whether the engine reports success or an error, the store's live
 * info is reset to a blank LiveInfo with the nine-seat dynamic video grid template before the
 * optional handler hears the outcome.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler

internal class EndLiveCallback(
    private val store: LiveListStoreImpl,
    private val handler: StopLiveCompletionHandler?,
) : TUILiveListManager.StopLiveCallback {
    override fun onSuccess(statisticData: TUILiveListManager.LiveStatisticsData) {
        store.logger.log(0, "endLive onSuccess")
        store.liveInfoState.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
        // Statistics from the engine go to the handler unchanged, and the store keeps none of
        // them.
        handler?.onSuccess(statisticData = statisticData)
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "endLive onError: $error, $message")
        store.liveInfoState.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
        handler?.onFailure(error.value, message)
    }
}
