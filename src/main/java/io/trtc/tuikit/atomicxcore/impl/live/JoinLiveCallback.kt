/*
 * Completes a join. The joined room's info is stored in liveInfoState, each store registered for
 * that liveID is told via afterEnterRoom, and then the stored value goes to the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler

internal class JoinLiveCallback(
    private val store: LiveListStoreImpl,
    private val callback: LiveInfoCompletionHandler?
) : TUILiveListManager.LiveInfoCallback {
    /**
     * On failure, liveInfoState keeps whatever it held before.
     */
    override fun onError(error: TUICommonDefine.Error, message: String) {
        val errorMessage = "joinLive onError: $error, $message"
        store.logger.log(2, errorMessage)
        callback?.onFailure(error.value, message)
    }

    override fun onSuccess(engineLiveInfo: TUILiveListManager.LiveInfo) {
        store.liveInfoState.value = engineLiveInfo.toLiveInfo()
        store.logger.log(0, "joinLive onSuccess,liveInfo:${store.liveInfoState.value}")
        val liveInfo = store.liveInfoState.value
        // Notify every observer registered for this live room
        val observers = LiveStoreFactory.instance.storesByLiveId[liveInfo.liveID]
        // If no stores are registered for this liveID, the loop is skipped and only the handler
        // runs.
        if (observers != null) {
            // Each registered value must implement LiveInfoListener for this cast to succeed.
            for (entry in observers.entries) {
                (entry.value as LiveInfoListener).afterEnterRoom(liveInfo)
            }
        }
        callback?.onSuccess(store.liveInfoState.value)
    }
}
