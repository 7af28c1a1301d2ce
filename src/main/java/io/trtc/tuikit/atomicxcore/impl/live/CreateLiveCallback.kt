/*
 * Completes a create-live request from the engine. On success it converts the engine's live info
 * into the store's state, gives that state to the stores registered under its live ID, and then
 * reports it to the optional handler. On error it turns live QoS off and forwards the engine's
 * error code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler

internal class CreateLiveCallback(
    private val store: LiveListStoreImpl,
    private val handler: LiveInfoCompletionHandler?,
) : TUILiveListManager.LiveInfoCallback {
    override fun onSuccess(engineLiveInfo: TUILiveListManager.LiveInfo) {
        store.liveInfoState.value = engineLiveInfo.toLiveInfo()
        store.logger.log(
            0,
            "createLive onSuccess,liveInfo:${store.liveInfoState.value}"
        )
        // Hand the new live info to every store registered for this live.
        val liveInfo = store.liveInfoState.value
        // A live ID with no registered stores yields null, and the loop is skipped.
        val liveStores = StoreRegistry.instance.storesByLiveId[liveInfo.liveID]
        if (liveStores != null) {
            for ((_, liveStore) in liveStores) {
                (liveStore as LiveInfoListener).afterEnterRoom(liveInfo)
            }
        }
        handler?.onSuccess(liveInfo = store.liveInfoState.value)
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(
            2,
            "createLive onError: $error, $message"
        )
        store.setLiveQos(false)
        handler?.onFailure(error.value, message)
    }
}
