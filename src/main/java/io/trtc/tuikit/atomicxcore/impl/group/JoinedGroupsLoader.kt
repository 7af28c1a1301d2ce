/*
 * Loads the joined group list from the SDK, converts each entry with repository.toGroupInfo and
 * then notifies the handler. The SDK callback is bridged by GroupListCallback. An ApiError is
 * reported through onFailure, and the flow is left unchanged in that case.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.suspendCancellableCoroutine

class JoinedGroupsLoader(
    private val repository: GroupStoreImpl,
    private val handler: CompletionHandler?
) {
    suspend operator fun invoke() {
        try {
            val list = suspendCancellableCoroutine<List<V2TIMGroupInfo>> { cont ->
                V2TIMManager.getGroupManager().getJoinedGroupList(GroupListCallback(cont))
            }
            // Assigning the value replaces the whole list, unlike the per-entry update in
            // GroupAttributesUpdater.
            repository.groupInfoFlow.value =
                list.map { repository.toGroupInfo(it) }
            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
