/*
 * Calls store.muteMember with the given ID and duration, then calls handler.onSuccess. If an
 * ApiError is thrown, it passes the error's code and message to onFailure. Other exceptions
 * propagate to the caller.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

class MuteMemberAction(
    private val store: GroupMemberStoreImpl,
    private val groupID: String,
    private val muteTime: Long,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            store.muteMember(groupID, muteTime)
            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
