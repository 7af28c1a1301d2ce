/*
 * Bridges the room engine's action callback for a live metadata update to an optional completion
 * handler. Each outcome is first logged through the LiveListStoreImpl logger; with a null handler
 * the result is only logged, and errors are forwarded as their numeric code.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class ResponseMetaDataCallback(
  private val metaDataNode: LiveListStoreImpl,
  private val metaDataCallback: CompletionHandler?
): TUIRoomDefine.ActionCallback {

  override fun onError(errorCode: TUICommonDefine.Error, errorMessage: String) {
    metaDataNode.logger.log(2, "updateLiveMetaData onError: ${errorCode}, $errorMessage")
    metaDataCallback?.onFailure(errorCode.value, errorMessage)
  }

  override fun onSuccess() {
    metaDataNode.logger.log(0, "updateLiveMetaData onSuccess")
    metaDataCallback?.onSuccess()
  }
}
