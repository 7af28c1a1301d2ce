/*
 * Relays the outcome of a send-gift request from the room engine to the caller's optional
 * completion handler and logs each result through the store's logger; no store state changes here.
 */
package io.trtc.tuikit.atomicxcore.impl.gift

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.ai.LogHelper

internal class SendGiftResponseHandler(
    private val store: GiftStoreImpl,
    private val handler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {

    override fun onError(error: TUICommonDefine.Error, message: String) {
        val msg = "Response: sendGift failed code=${error.value}, message=$message"
        store.logger.logAtLevel(2, msg)
        // Error code and message pass through unchanged; a null handler means the result is only
        // logged.
        handler?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        LogHelper.log(
            store.logger,
            "Response: sendGift success",
            "message",
            0,
            "Response: sendGift success"
        )
        handler?.onSuccess()
    }
}
