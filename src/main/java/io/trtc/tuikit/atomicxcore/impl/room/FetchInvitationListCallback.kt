/*
 * Adapts the engine's invitation-list fetch to a suspending caller: success resumes the held
 * continuation with the raw result, and failure logs through the owner's logger, then resumes it
 * with a RoomException built from the engine code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FetchInvitationListCallback(
    private val continuation: Continuation<TUIConferenceInvitationManager.InvitationListResult>,
    private val owner: RoomParticipantStoreImpl,
) : TUIConferenceInvitationManager.GetInvitationListCallback {
    override fun onError(
        error: TUICommonDefine.Error,
        message: String,
    ) {
        owner.logger.log(2, "fetchInvitationList, onError error:$error,message:$message")
        continuation.resumeWithException(RoomException(error.value, message))
    }

    /**
     * No conversion happens here; the caller receives the engine's result type.
     */
    override fun onSuccess(result: TUIConferenceInvitationManager.InvitationListResult) {
        continuation.resume(result)
    }
}
