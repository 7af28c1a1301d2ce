/*
 * Adapts the room engine's action callback for a cancel-host-connection request: each outcome is
 * logged through the store's logger and then passed to the optional completion handler, with the
 * engine error code given as its integer value.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class CancelHostConnectionCallback(
    private val store: CoHostStoreImpl,
    private val completion: CompletionHandler?
) : TUIRoomDefine.ActionCallback {

    override fun onSuccess() {
        store.logger.info("Response: cancelHostConnection success")
        completion?.onSuccess()
    }

    override fun onError(errorCode: TUICommonDefine.Error, message: String) {
        store.logger.error("Response: cancelHostConnection failed code=${errorCode.value}, message=$message")
        completion?.onFailure(errorCode.value, message)
    }
}
