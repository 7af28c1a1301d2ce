package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

/**
 * Container for the load-members-by-role lifecycle implementation.
 *
 * Fetches the first page filtered by [role], replaces the local list, and
 * records the pagination cursor.
 */
internal class LoadMembersByRoleCoroutine(
    private val manager: GroupMemberStoreImpl,
    private val role: GroupMemberRole,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            // Reset the cursor first, so a failed fetch leaves it at 0 and a later load-more
            // reports no more members.
            manager.nextSeq = 0L
            // Kept so load-more requests further pages with the same role.
            manager.roleFilter = role
            val members = manager.fetchMemberPage(role, 0L)
            val unique = members.distinctBy { it.userID }
            manager.memberListFlow.value = unique
            // nextSeq is read after the fetch, so it holds the cursor that fetch left; 0 means no
            // further page.
            manager.loadingFlow.value = manager.nextSeq > 0L
            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
