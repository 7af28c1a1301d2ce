/*
 * Adapts the callback-style CompletionHandler to a coroutine: success resumes the suspended
 * CancellableContinuation with Unit, and failure resumes it with an ApiError built from the code
 * and description.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Internal completion handler for suspend functions.
 * Converts callback-based CompletionHandler to suspend Result pattern.
 */
internal class ContinuationCompletionHandler(
    private val continuation: CancellableContinuation<Unit>
) : CompletionHandler {
    override fun onSuccess() {
        continuation.resume(Unit)
    }

    override fun onFailure(code: Int, desc: String) {
        // The suspended caller sees this ApiError thrown from its suspension point.
        continuation.resumeWithException(ApiError(code, desc))
    }
}
