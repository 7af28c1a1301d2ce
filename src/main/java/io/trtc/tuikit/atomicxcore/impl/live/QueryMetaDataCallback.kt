package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.MetaDataCompletionHandler

/**
 * Hands the engine's room metadata for queryMetaData to the caller.
 */
internal class QueryMetaDataCallback(
    private val store: LiveListStoreImpl,
    private val completion: MetaDataCompletionHandler?
) : TUIRoomDefine.GetRoomMetadataCallback {

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "queryMetaData onError: $error, $message")
        completion?.onFailure(error.value, message)
    }

    override fun onSuccess(metadata: Map<String, String>) {
        store.logger.log(0, "queryMetaData onSuccess: $metadata")
        completion?.onSuccess(metadata)
    }
}
