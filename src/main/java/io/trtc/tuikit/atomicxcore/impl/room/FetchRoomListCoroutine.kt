/*
 * Runs one participant-list fetch for a room against the shared store and reports the outcome to
 * an optional list handler. While it runs, the store's requestLimited flag is raised, and it is
 * lowered afterwards whether the fetch succeeded or failed.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant

import kotlinx.coroutines.CoroutineScope

internal class FetchRoomListCoroutine(
    private val repository: RoomParticipantStoreImpl,
    private val roomId: String,
    private val pageToken: String,
    private val handler: ListResultCompletionHandler<RoomParticipant>?,
) {
    suspend fun run(scope: CoroutineScope) {
        repository.requestLimited = true

        runCatching {
            repository.fetchUserList(roomId)
            // The invitation and attendee lists are only loaded on the first successful sync
            if (!repository.syncing) {
                repository.fetchInvitations(pageToken)
                repository.fetchScheduledAttendees(pageToken)
                // Set only after both fetches return, so if either throws, the flag stays false
                // and the next run tries them again.
                repository.syncing = true
            }
            repository.refreshVisibleParticipants()
        }.onFailure { error ->
            val code = if (error is RoomException) error.code else TUICommonDefine.Error.FAILED.value
            val message = if (error is RoomException) error.errorMessage else (error.message ?: "unknown error")
            handleError(code, message)
        }.onSuccess {
            handler?.onSuccess(repository.participantListFlow.value, repository.cursorFlow.value)
        }
        repository.requestLimited = false
    }

    private fun handleError(code: Int, message: String) {
        repository.logger.log(2, "handleError failed: $code, $message")
        handler?.onFailure(code, message)
    }
}
