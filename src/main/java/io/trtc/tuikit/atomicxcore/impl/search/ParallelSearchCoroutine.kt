/*
 * Runs every requested search type at the same time in the caller's scope, waits for all of them,
 * and reports one outcome to the optional completion handler. Each search is wrapped in
 * runCatching, so a failure becomes a Result value and does not cancel the other searches. The
 * first failure in list order decides the error that is reported.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.search.SearchOption
import io.trtc.tuikit.atomicxcore.api.search.SearchType
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.parallelSearch(
    uniqueTypes: List<SearchType>,
    callback: CompletionHandler?,
    store: SearchStoreImpl,
    keywords: List<String>,
    option: SearchOption,
) {
    // Each search type runs concurrently; failures are captured as Result values.
    val jobs = uniqueTypes.map { type ->
        async {
            runCatching {
                // Search types not handled here finish at once and count as successes.
                when (type) {
                    SearchType.User         -> store.searchUsers(keywords, option)
                    SearchType.Friend       -> store.searchFriends2(keywords)
                    SearchType.Group        -> store.searchGroups(keywords, option)
                    SearchType.GroupMember  -> store.searchGroupMembers2(keywords, option)
                    SearchType.Message      -> store.searchMessages(keywords, option)
                    else                    -> Unit
                }
                Unit
            }
        }
    }

    val results = jobs.awaitAll()
    // Failures are checked in the order of uniqueTypes, not the order in which they finished.
    val firstFailure = results.firstOrNull { it.isFailure }
    if (firstFailure != null) {
        val error = firstFailure.exceptionOrNull()
        // A failure that is not an ApiError is reported as code -1 with a generic message.
        callback?.onFailure((error as? ApiError)?.code ?: -1, (error as? ApiError)?.message ?: "Search failed")
    } else {
        callback?.onSuccess()
    }
}
