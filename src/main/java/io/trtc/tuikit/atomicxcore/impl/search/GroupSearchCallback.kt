package io.trtc.tuikit.atomicxcore.impl.search

import com.tencent.imsdk.v2.V2TIMGroupSearchResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * V2TIM group search callback wrapper.
 */
class GroupSearchCallback(
    private val viewModel: SearchStoreImpl,
    private val continuation: Continuation<Unit>,
) : V2TIMValueCallback<V2TIMGroupSearchResult> {
    // Taken when the request is sent, so a reply can tell whether a newer search or page followed.
    private val option = viewModel.searchOption
    private val requestCursor = viewModel.groupCursor

    override fun onSuccess(data: V2TIMGroupSearchResult?) {
        // A null result resumes with error -1 rather than leaving the coroutine suspended.
        data?.let { result ->
            // A newer search or page started while waiting; its results take precedence.
            if (viewModel.searchOption !== option || viewModel.groupCursor != requestCursor) { continuation.resume(Unit); return }
            val isFirstPage = requestCursor.isEmpty()
            // The first-page check above must read the cursor before this overwrite. A null
            // nextCursor resets it to empty, so the next search replaces the list.
            viewModel.groupCursor = result.nextCursor ?: ""

            // Groups that map to null are dropped.
            val newGroups = result.groupList?.mapNotNull { info ->
                viewModel.toGroupSearchInfo(info)
            } ?: emptyList()

            if (isFirstPage) {
                viewModel.groupsFlow.value = newGroups
            } else {
                // Later pages append to the groups already shown.
                viewModel.groupsFlow.value = viewModel.groupsFlow.value + newGroups
            }

            viewModel.groupCountFlow.value = result.totalCount.toInt()
            // V2TIM: isFinished == true means no more; SearchStore hasMore uses inverse semantics.
            viewModel.groupHasMoreFlow.value = !result.isFinished

            continuation.resume(Unit)
        } ?: continuation.resumeWithException(ApiError(-1, "Internal error"))
    }

    override fun onError(code: Int, desc: String?) {
        continuation.resumeWithException(ApiError(code, desc ?: "Group search failed"))
    }
}
