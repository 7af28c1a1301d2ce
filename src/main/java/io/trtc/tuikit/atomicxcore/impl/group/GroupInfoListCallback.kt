/*
 * Turns the SDK's group-info callback into a result for a suspended coroutine. A successful batch
 * is filtered and converted with repository.toGroupInfo. An SDK error is resumed as an ApiError
 * through ContinuationResumer, and GroupInfoFetcher catches it.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationResumer
import kotlinx.coroutines.CancellableContinuation

class GroupInfoListCallback(
    private val continuation: CancellableContinuation<List<GroupInfo>>,
    private val repository: GroupStoreImpl
) : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {

    override fun onSuccess(resultList: List<V2TIMGroupInfoResult>) {
        // Keep only the groups that were fetched successfully
        val list = resultList
            .filter { it.resultCode == 0 }
            .map { repository.toGroupInfo(it.groupInfo) }
            .toList()
        continuation.resumeWith(Result.success(list))
    }

    override fun onError(code: Int, desc: String?) {
        ContinuationResumer.resumeWithError(ApiError(code, desc), continuation)
    }
}
