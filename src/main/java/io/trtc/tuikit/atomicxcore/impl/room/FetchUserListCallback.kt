/*
 * Suspends a coroutine on the engine's user-list request: success resumes it with the engine's
 * result, while failure logs the error and resumes it with a RoomException holding the error's
 * numeric value and message.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FetchUserListCallback(
    private val continuation: Continuation<TUIRoomDefine.UserListResult>,
    private val store: RoomParticipantStoreImpl
) : TUIRoomDefine.GetUserListCallback {

    override fun onSuccess(result: TUIRoomDefine.UserListResult) {
        continuation.resume(result)
    }

    /**
     * The store is used only for its logger, so the error is logged before the waiting coroutine
     * sees the exception.
     */
    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "fetchUserList, onError error:$error,message:$message")
        continuation.resumeWith(
            Result.failure(
                RoomException(error.value, message)
            )
        )
    }
}
