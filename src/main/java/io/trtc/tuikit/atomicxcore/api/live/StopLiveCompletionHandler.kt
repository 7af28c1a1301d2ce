package io.trtc.tuikit.atomicxcore.api.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager

/**
 * endLive's result: the ended live's statistics, or the engine's error code and description.
 */
interface StopLiveCompletionHandler {
    fun onSuccess(statisticData: TUILiveListManager.LiveStatisticsData)
    fun onFailure(code: Int, desc: String)
}
