/*
 * Completion callback for a reject-battle call that logs the result with the battle store's logger
 * and then forwards success, or the error value and message, to the CompletionHandler if it is
 * non-null.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class RejectBattleCallback(
    val battleStoreImpl: BattleStoreImpl,
    val handler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        battleStoreImpl.logger.error("Response: rejectBattle failed code=${error.value}, message=$message")
        handler?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        battleStoreImpl.logger.info("Response: rejectBattle success")
        handler?.onSuccess()
    }
}
