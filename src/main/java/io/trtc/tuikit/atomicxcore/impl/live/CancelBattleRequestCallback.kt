/*
 * Engine action callback for a cancel-battle-request call: it logs the result through the battle
 * store's logger, then passes it to the optional CompletionHandler, with the numeric error code
 * and message on failure; with a null handler it only logs.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class CancelBattleRequestCallback(
    val battleStoreImpl: BattleStoreImpl,
    val handler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        battleStoreImpl.logger.error("Response: cancelBattleRequest failed code=${error.value}, message=$message")
        handler?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        battleStoreImpl.logger.info("Response: cancelBattleRequest success")
        handler?.onSuccess()
    }
}
