package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.Deferred

/**
 * Await all deferred results one after another and notify the callback
 *
 * If any result failed, the last ApiError is reported, or code -1 when no failure was an
 * ApiError; otherwise success is reported.
 *
 * @param deferreds List of deferred results to wait for
 * @param callback Completion handler to notify of success or failure
 */
internal suspend fun awaitAllCompletion(
    deferreds: List<Deferred<Result<Unit>>>,
    callback: CompletionHandler?
) {
    var hasFailure = false
    var failure: Pair<Int, String>? = null

    // All deferreds are awaited in list order, even after a failure, so the callback fires only
    // once every one has finished.
    for (deferred in deferreds) {
        val result = deferred.await()
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            if (error is ApiError) {
                // A later ApiError overwrites an earlier one. For example, [ApiError 1, ok,
                // ApiError 2] reports code 2.
                failure = Pair(error.code, error.message ?: "")
            }
            hasFailure = true
        }
    }

    // Failures without any ApiError leave failure null and are reported as code -1.
    if (hasFailure) {
        callback?.onFailure(failure?.first ?: -1, failure?.second ?: "unknown error")
    } else {
        callback?.onSuccess()
    }
}
