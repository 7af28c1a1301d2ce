/*
 * Keeps a live room's summary figures in summaryFlow, which liveSummaryState wraps.
 * beforeEnterRoom registers the statistics observer. afterEnterRoom fetches statistics once and
 * lets the callback seed the flow and start PollStatisticsJob. leaveRoom unregisters the observer
 * and stops the poller.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryData
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryState
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class LiveSummaryStoreImpl(internal val liveID: String) : LiveSummaryStore(), LiveInfoListener {

    /**
     * Holds the default LiveSummaryData until the first fetch succeeds. After that it is written
     * by the fetch callback and, once per second, by the poller.
     */
    val summaryFlow = MutableStateFlow(LiveSummaryData())
    internal val logger = LoggerFactory.createLogger("LiveSummaryStoreImpl", "file", "AtomicXCore-Live", "LiveSummaryStoreImpl")
    private val liveListManager: TUILiveListManager =
        TUIRoomEngine.sharedInstance().getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
    private val smallData = LiveSummaryState(summaryFlow)
    override val liveSummaryState: LiveSummaryState get() = smallData
    private val statisticsObserver = LiveStatisticsObserver(this)
    /**
     * Never cancelled here, so a later room entry can launch a new poller. The poller switches to
     * the main dispatcher for its writes.
     */
    internal val scope = CoroutineScope(Dispatchers.IO)
    internal var refreshJob: Job? = null

    override fun beforeEnterRoom(liveID: String) {
        logger.info("API: beforeEnterRoom called with liveID=$liveID")
        liveListManager.addObserver(statisticsObserver)
    }

    override fun afterEnterRoom(liveInfo: LiveInfo) {
        logger.info("API: afterEnterRoom called with liveInfo=$liveInfo")
        liveListManager.getLiveStatistics(liveID, LiveStatisticsCallbackImpl(this))
    }

    override fun leaveRoom(liveID: String) {
        logger.info("API: leaveRoom called with liveID=$liveID")
        liveListManager.removeObserver(statisticsObserver)
        // Stops the ticking, so totalDuration stops growing once the room is left.
        refreshJob?.cancel()
        refreshJob = null
    }
}
