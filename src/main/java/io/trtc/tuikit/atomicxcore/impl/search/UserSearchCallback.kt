package io.trtc.tuikit.atomicxcore.impl.search

import com.tencent.imsdk.v2.V2TIMUserSearchResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * V2TIM user search callback wrapper.
 */
class UserSearchCallback(
    private val viewModel: SearchStoreImpl,
    private val continuation: Continuation<Unit>,
) : V2TIMValueCallback<V2TIMUserSearchResult> {
    // Taken when the request is sent, so a reply can tell whether a newer search or page followed.
    private val option = viewModel.searchOption
    private val requestCursor = viewModel.userCursor

    override fun onSuccess(data: V2TIMUserSearchResult?) {
        // A null result resumes with error -1 rather than leaving the coroutine suspended.
        data?.let { result ->
            // A newer search or page started while waiting; its results take precedence.
            if (viewModel.searchOption !== option || viewModel.userCursor != requestCursor) { continuation.resume(Unit); return }
            val isFirstPage = requestCursor.isEmpty()
            // The first-page check above must read the cursor before this overwrite. A null
            // nextCursor resets it to empty, so the next search replaces the list.
            viewModel.userCursor = result.nextCursor ?: ""

            // A user without an ID gets an empty-string userID.
            val newUsers = result.userList?.map { info ->
                UserProfile(
                    userID = info.userID ?: "",
                    nickname = info.nickName,
                    avatarURL = info.faceUrl
                ).apply {
                    birthday = info.birthday
                }
            } ?: emptyList()

            if (isFirstPage) {
                viewModel.usersFlow.value = newUsers
            } else {
                // Later pages append to the users already shown.
                viewModel.usersFlow.value = viewModel.usersFlow.value + newUsers
            }

            viewModel.userCountFlow.value = result.totalCount.toInt()
            // V2TIM: isFinished == true means no more; SearchStore hasMore uses inverse semantics.
            viewModel.userHasMoreFlow.value = !result.isFinished

            continuation.resume(Unit)
        } ?: continuation.resumeWithException(ApiError(-1, "Internal error"))
    }

    override fun onError(code: Int, desc: String?) {
        continuation.resumeWithException(ApiError(code, desc ?: "User search failed"))
    }
}
