/*
 * Relays the result of a rejectHostConnection request: the outcome is logged on the co-host
 * store's logger, at level 0 for success and level 2 with the error code and message for failure,
 * then passed to the optional completion handler.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class RejectHostConnectionCallback(
    private val store: CoHostStoreImpl,
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {

    override fun onSuccess() {
        store.logger.log(0, "Response: rejectHostConnection success")
        completionHandler?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "Response: rejectHostConnection failed code=${error.value}, message=$message")
        completionHandler?.onFailure(error.value, message)
    }
}
