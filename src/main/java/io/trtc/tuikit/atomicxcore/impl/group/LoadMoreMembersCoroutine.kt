package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

/**
 * Container for the load-more-members lifecycle implementation.
 *
 * Fetches the next page starting from the cursor recorded by a previous load,
 * appends it to the existing members list (de-duplicated by userID) and
 * updates pagination state.
 */
internal class LoadMoreMembersCoroutine(
    private val manager: GroupMemberStoreImpl,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            val nextSeq = manager.nextSeq
            // 0 or less means no page has been loaded since the cursor was reset, or the last page
            // was reached. Either way the call fails without a request.
            if (nextSeq <= 0L) {
                handler?.onFailure(6017, "No more group members")
                return
            }
            val additionalMembers = manager.fetchMemberPage(manager.roleFilter, nextSeq)
            // Existing entries come first, so distinctBy keeps them on duplicate userIDs. For
            // example, [a,b] + [b,c] gives [a,b,c] with the old b.
            val merged = (manager.memberListFlow.value + additionalMembers).distinctBy { it.userID }
            manager.memberListFlow.value = merged
            manager.loadingFlow.value = manager.nextSeq > 0L
            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
