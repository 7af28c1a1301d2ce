/*
 * Passes the engine's result for leaving a host connection to an optional CompletionHandler and
 * logs each outcome through the store's logger.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class ExitHostConnectionCallback(
    private val store: CoHostStoreImpl,
    private val handler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onSuccess() {
        store.logger.info("Response: exitHostConnection success")
        handler?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        val errorMessage = "Response: exitHostConnection failed code=${error.value}, message=$message"
        store.logger.error(errorMessage)
        // The engine's numeric error value and message reach the handler unchanged; with a null
        // handler, the result is only logged.
        handler?.onFailure(error.value, message)
    }
}
