/*
 * Calls store.setMemberRole, then mirrors the new role into the local member list and reports
 * success. Any ApiError skips both the local update and onSuccess and goes to onFailure.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

import kotlinx.coroutines.flow.update

class SetMemberRoleAction(
    private val store: GroupMemberStoreImpl,
    private val groupID: String,
    private val role: GroupMemberRole,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            store.setMemberRole(groupID, role)
            // Runs only after the store call returns, so a failed request leaves the list
            // unchanged. Entries are matched by comparing userID with the groupID parameter.
            store.memberListFlow.update { list ->
                list.map { member ->
                    if (member.userID == groupID) member.copy(role = role)
                    else member
                }
            }
            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
