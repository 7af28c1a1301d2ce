/*
 * Runs as a no-argument action after answering a co-guest application. It logs the accept flag and
 * removes the request's user from the store's applicants, whether the application was accepted or
 * not.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

internal class ResponseApplicationAction(
    private val manager: CoGuestStoreImpl,
    private val accept: Boolean,
    private val request: TUIRoomDefine.Request
) : () -> kotlin.Unit {


  public override operator fun invoke() {
      manager.logger.log(0, "Response: responseApplication onSuccess with isAccept=$accept")
      val userId = request.userId
      manager.removeApplicant(userId)
  }
}
