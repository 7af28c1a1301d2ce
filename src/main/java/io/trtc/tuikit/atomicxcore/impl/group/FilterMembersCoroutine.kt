package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

/**
 * Container for the remove-members lifecycle implementation.
 *
 * Removes the given members and atomically prunes them from the local state flow.
 */
internal class FilterMembersCoroutine(
    private val manager: GroupMemberStoreImpl,
    private val userIds: List<String>,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            // The server call runs first, so a failure leaves the local list untouched.
            manager.kickUsers(userIds)
            val flow = manager.memberListFlow
            // Retry until no other writer changed the list between the read and the swap.
            // compareAndSet compares by equality.
            while (true) {
                val current = flow.value
                val filtered = current.filter { it.userID !in userIds }
                if (flow.compareAndSet(current, filtered)) break
            }
            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
