/*
 * Fetches the next page for one search type by running the store's search again with the saved
 * keyword list, but only when that type's hasMore flow is true. Friend searches always fail with
 * code 6017 when more results are reported. Group and group member searches fail the same way
 * unless they are cloud searches. The result goes to the optional completion handler. The handler
 * gets success even when no request was made, and any throwable that is not an ApiError is
 * reported as 6017.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.search.SearchOption
import io.trtc.tuikit.atomicxcore.api.search.SearchType
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

internal suspend fun searchMore(
    searchType: SearchType,
    viewModel: SearchStoreImpl,
    searchOption: SearchOption,
    completionHandler: CompletionHandler?,
) {
    // Any throwable from the branches below, including the 6017 rejections, is caught here and
    // reported once through the handler instead of propagating.
    val result = runCatching<Unit> {
        // Matches on the type's value field. A value that fits no branch lands in else.
        when (searchType.value) {
            SearchType.User.value -> {
                // When hasMore is false, nothing is fetched and the handler still receives
                // onSuccess.
                if (viewModel.userHasMoreFlow.value) {
                    viewModel.searchUsers(viewModel.keywordList, searchOption)
                }
            }

            SearchType.Friend.value -> {
                if (viewModel.friendHasMoreFlow.value) {
                    // Friend results have no next page, so a true hasMore can only be rejected.
                    throw ApiError(
                        code = 6017,
                        desc = "Friend search does not support pagination"
                    )
                }
            }

            SearchType.Group.value -> {
                if (viewModel.groupHasMoreFlow.value) {
                    // The local check runs only when more results exist. A local search with
                    // hasMore false succeeds without a request.
                    if (!searchOption.isCloudSearch) {
                        throw ApiError(
                            code = 6017,
                            desc = "Local group search does not support pagination"
                        )
                    }
                    viewModel.searchGroups(viewModel.keywordList, searchOption)
                }
            }

            SearchType.GroupMember.value -> {
                if (viewModel.groupMemberHasMoreFlow.value) {
                    if (!searchOption.isCloudSearch) {
                        throw ApiError(
                            code = 6017,
                            desc = "Local group member search does not support pagination"
                        )
                    }
                    viewModel.searchGroupMembers2(viewModel.keywordList, searchOption)
                }
            }

            SearchType.Message.value -> {
                if (viewModel.messageHasMoreFlow.value) {
                    viewModel.searchMessages(viewModel.keywordList, searchOption)
                }
            }

            else -> {
                throw ApiError(
                    code = 6017,
                    desc = "Invalid search type"
                )
            }
        }
    }

    result.onSuccess {
        completionHandler?.onSuccess()
    }.onFailure { throwable ->
        val apiError = throwable as? ApiError
            ?: ApiError(
                code = 6017,
                desc = "Search more failed"
            )
        // A null error message falls back to the same fixed text.
        completionHandler?.onFailure(apiError.code, apiError.message ?: "Search more failed")
    }
}
