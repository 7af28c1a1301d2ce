/*
 * Handles the engine's reply to a single live-info query and passes a mapped LiveInfo to the
 * optional handler, without touching any store state.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate

internal class GetLiveInfoCallback(
    private val store: LiveListStoreImpl,
    private val callback: io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler?
) : TUILiveListManager.LiveInfoCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "getLiveInfo onError: $error, $message")
        callback?.onFailure(error.value, message)
    }

    override fun onSuccess(liveInfo: TUILiveListManager.LiveInfo?) {
        store.logger.log(0, "getLiveInfo onSuccess,liveInfo:$liveInfo")

        // A null engine result still counts as success: the handler gets a default LiveInfo using
        // VideoDynamicGrid9Seats instead of a failure.
        val result = liveInfo?.toLiveInfo() ?: LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)

        callback?.onSuccess(result)
    }
}
