/*
 * Handles the one-time statistics fetch for LiveSummaryStoreImpl. On success it publishes the
 * figures and starts the per-second poller. On failure it only logs, so the summary and any
 * running poller stay as they were.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryData
import kotlinx.coroutines.launch

class LiveStatisticsCallbackImpl(private val store: LiveSummaryStoreImpl) : TUILiveListManager.LiveStatisticsCallback {
    override fun onSuccess(statisticData: TUILiveListManager.LiveStatisticsData) {
        store.logger.info("Response: getLiveStatistics success")

        val summaryData = LiveSummaryData(
            statisticData.liveDuration,
            statisticData.totalViewers,
            statisticData.totalGiftsSent,
            statisticData.totalUniqueGiftSenders,
            statisticData.totalGiftCoins,
            statisticData.totalLikesReceived,
            statisticData.totalMessageCount
        )
        store.summaryFlow.value = summaryData

        // Cancelling first keeps a single poller. PollStatisticsJob adds 1000 ms each second, so
        // two running jobs would advance totalDuration by 2000 ms per second.
        store.refreshJob?.cancel()
        store.refreshJob = null
        store.refreshJob = store.scope.launch {
            PollStatisticsJob(store).run()
        }
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.error("Response: getLiveStatistics failed error=$error, message=$message")
    }
}
