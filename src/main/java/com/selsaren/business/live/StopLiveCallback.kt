package com.selsaren.business.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler

/** Ends a live without waiting for its result: the anchor page is closing. */
class StopLiveCallback : StopLiveCompletionHandler {
    override fun onSuccess(statisticData: TUILiveListManager.LiveStatisticsData) {
    }

    override fun onFailure(code: Int, desc: String) {
    }
}
