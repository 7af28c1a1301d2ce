package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo

/**
 * Completes updateLiveInfo. The store's state takes the change from the engine's
 * onLiveInfoChanged (LiveListObserver), not from here.
 */
internal class UpdateLiveInfoCallback(
    private val store: LiveListStoreImpl,
    private val modifyFlagList: List<LiveInfo.ModifyFlag>,
    private val completion: CompletionHandler?
) : TUIRoomDefine.ActionCallback {

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "updateLiveInfo $modifyFlagList onError: $error, $message")
        completion?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        store.logger.log(0, "updateLiveInfo $modifyFlagList onSuccess")
        completion?.onSuccess()
    }
}
