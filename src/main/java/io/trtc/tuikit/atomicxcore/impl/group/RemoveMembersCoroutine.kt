/*
 * Kicks the given user IDs through the manager and reports success, or the ApiError code and
 * message, to the optional handler, without changing the local member list.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

/**
 * Passes [members] to [manager] and reports the outcome to [handler].
 */
internal class RemoveMembersCoroutine(
    private val manager: GroupMemberStoreImpl,
    private val members: List<String>,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            manager.kickUsers(members)
            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
