/*
 * Reads the per-room result map of a host connection request for one target room. Only a SUCCESS
 * code for that room counts as success; any other code, a missing entry or an error callback
 * removes the target from the store's invitees and reports failure.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class RequestHostConnectionCallback(
    private val store: CoHostStoreImpl,
    private val targetLiveId: String?,
    private val completionHandler: CompletionHandler?
) : TUILiveConnectionManager.ConnectionRequestCallback {

    override fun onSuccess(connectionResultMap: Map<String, TUILiveConnectionManager.ConnectionCode>?) {
        store.logger.log(0, "Response: requestHostConnection success")
        // A null map logs success but calls neither handler callback, and the invitees stay as
        // they are.
        connectionResultMap?.let { map ->
            if (map.containsKey(targetLiveId)) {
                val connectionCode = map[targetLiveId]
                if (connectionCode == TUILiveConnectionManager.ConnectionCode.SUCCESS) {
                    completionHandler?.onSuccess()
                } else {
                    store.invitees.value = store.invitees.value.filter { it.liveID != targetLiveId }
                    // A null code mapped to the target is reported as -1 with an empty message.
                    completionHandler?.onFailure(
                        connectionCode?.value ?: -1,
                        connectionCode?.name ?: "")
                }
            } else {
                // A map without an entry for the target is treated as a failure as well.
                store.invitees.value = store.invitees.value.filter { it.liveID != targetLiveId }
                completionHandler?.onFailure(-1, "")
            }
        }
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "Response: requestHostConnection failed code=${error.value}, message=$message")
        store.invitees.value = store.invitees.value.filter { it.liveID != targetLiveId }
        completionHandler?.onFailure(error.value, message)
    }
}
