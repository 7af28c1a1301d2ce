/*
 * Adapts the room engine's action callback for an accepted host connection: each outcome is logged
 * through the CoHostStoreImpl logger and then forwarded to the optional completion handler, with
 * engine errors passed on as their numeric code.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class AcceptHostConnectionCallback(
  private val hostConnectionStore: CoHostStoreImpl,
  private val hostConnectionCallback: CompletionHandler?
  ): TUIRoomDefine.ActionCallback {

  override fun onError(errorCode: TUICommonDefine.Error, errorMessage: String) {
    hostConnectionStore.logger.log(2, "Response: acceptHostConnection failed code=${errorCode.value}, message=${errorMessage}")
    hostConnectionCallback?.onFailure(errorCode.value, errorMessage)
  }

  override fun onSuccess() {
    hostConnectionStore.logger.log(0, "Response: acceptHostConnection success")
    hostConnectionCallback?.onSuccess()
  }
}
