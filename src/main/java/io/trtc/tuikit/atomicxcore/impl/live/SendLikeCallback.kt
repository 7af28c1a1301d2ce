/*
 * Relays the result of a sendLike call to the caller's optional CompletionHandler and logs it with
 * the store's logger.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.ai.LogHelper

internal class SendLikeCallback(
    private val owner: LikeStoreImpl,
    private val handler: CompletionHandler?,
) : TUIRoomDefine.ActionCallback {

    override fun onSuccess() {
        LogHelper.log(owner.logger, "Response: sendLike success", "message", 0, "Response: sendLike success")
        // With a null handler, success is only logged.
        handler?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        owner.logger.write(2, "Response: sendLike failed code=${error.value}, message=$message")
        // The handler receives the numeric error.value, not the Error enum, together with the
        // engine's message unchanged.
        handler?.onFailure(error.value, message)
    }
}
