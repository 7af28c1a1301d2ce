/*
 * Turns the engine's user-info callback into a cancellable coroutine result that carries only the
 * user's nameCard.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class GetRoomUserCallback(
    private val continuation: CancellableContinuation<String>,
    private val store: RoomParticipantStoreImpl
) : TUIRoomDefine.GetUserInfoCallback {

    override fun onSuccess(userInfo: TUIRoomDefine.UserInfo) {
        continuation.resume(userInfo.nameCard)
    }

    /**
     * Errors are logged and then resume with an empty string instead of an exception, so the
     * caller never sees a failure here.
     */
    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "getRoomUser onError: $error, $message")
        continuation.resume("")
    }
}
