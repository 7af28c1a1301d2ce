/*
 * Adapts the engine's scheduled-attendee fetch to a suspending caller by resuming the held
 * continuation with the result, or with a RoomException carrying the engine's code and message on
 * failure.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Only one of onError or onSuccess may run per instance, because a continuation can be resumed
 * just once.
 */
internal class FetchAttendeesCallback(
    private val continuation: Continuation<TUIConferenceListManager.ScheduledAttendeesResult>,
    private val owner: RoomParticipantStoreImpl,
) : TUIConferenceListManager.FetchScheduledAttendeesCallback {
    override fun onError(
        error: TUICommonDefine.Error,
        message: String,
    ) {
        owner.logger.log(2, "fetchAttendeeList, onError error:$error,message:$message")
        continuation.resumeWithException(RoomException(error.value, message))
    }

    override fun onSuccess(result: TUIConferenceListManager.ScheduledAttendeesResult) {
        continuation.resume(result)
    }
}
