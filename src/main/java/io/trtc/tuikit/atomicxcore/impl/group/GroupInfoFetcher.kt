/*
 * Fetches info for the given group IDs and gives the converted list straight to the handler,
 * without storing it in the repository. GroupInfoListCallback resumes the suspension, and an
 * ApiError it raises is passed to onFailure.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.suspendCancellableCoroutine

class GroupInfoFetcher(
    private val repository: GroupStoreImpl,
    private val groupIds: List<String>,
    private val handler: GroupInfoCompletionHandler
) {
    suspend operator fun invoke() {
        try {
            val list = suspendCancellableCoroutine<List<GroupInfo>> { cont ->
                V2TIMManager.getGroupManager().getGroupsInfo(groupIds,
                    GroupInfoListCallback(cont, repository))
            }
            // The list can be shorter than groupIds, because entries with a non-zero resultCode
            // are dropped before the suspension resumes.
            handler.onSuccess(list)
        } catch (e: ApiError) {
            handler.onFailure(e.code, e.message)
        }
    }
}
