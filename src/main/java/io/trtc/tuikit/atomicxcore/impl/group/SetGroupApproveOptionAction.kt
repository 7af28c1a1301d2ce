/*
 * Sets the group's approve option through store.setApproveOption, then copies it into the cached
 * inviteOption. When setApproveOption throws ApiError, the cache is left unchanged and the handler
 * gets the error code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.flow.update

internal suspend fun setGroupApproveOption(store: GroupStoreImpl, groupID: String, option: GroupJoinOption, handler: CompletionHandler?) {
    try {
        store.setApproveOption(groupID, option)
        // This runs only after the server call returns without throwing; groups that are not
        // cached are skipped.
        store.groupInfoFlow.update { groups ->
            groups.map { if (it.groupID == groupID) it.copy(inviteOption = option) else it }
        }
        handler?.onSuccess()
    } catch (e: ApiError) {
        handler?.onFailure(e.code, e.message)
    }
}
