package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.group.MembersInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

/**
 * Drives the async fetchMembersInfo lifecycle: invokes the implementation API
 * and routes the result (or error) to the caller-provided [handler] callback.
 */
internal class FetchMembersInfoCoroutine(
    private val manager: GroupMemberStoreImpl,
    private val userIds: List<String>,
    private val handler: MembersInfoCompletionHandler,
) {
    /**
     * The handler is required here, unlike the other lifecycles. Only ApiError reaches onFailure;
     * other exceptions propagate.
     */
    suspend fun run() {
        try {
            val members = manager.fetchMembersInfo(userIds)
            handler.onSuccess(members)
        } catch (e: ApiError) {
            handler.onFailure(e.code, e.message)
        }
    }
}
