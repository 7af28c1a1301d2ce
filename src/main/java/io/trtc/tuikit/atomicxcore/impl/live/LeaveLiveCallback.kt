/*
 * Completes a leave. On both success and failure, liveInfoState is reset to a default LiveInfo
 * with VideoDynamicGrid9Seats, so the store drops the room either way.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate

internal class LeaveLiveCallback(
    private val store: LiveListStoreImpl,
    private val callback: CompletionHandler?
) : TUIRoomDefine.ActionCallback {

    override fun onError(error: TUICommonDefine.Error, message: String) {
        val errorMessage = "leaveLive onError: $error, $message"
        store.logger.log(2, errorMessage)
        // The reset happens before the handler runs, so the handler already sees the cleared
        // state.
        store.liveInfoState.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
        callback?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        store.logger.log(0, "leaveLive onSuccess")
        store.liveInfoState.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
        callback?.onSuccess()
    }
}
