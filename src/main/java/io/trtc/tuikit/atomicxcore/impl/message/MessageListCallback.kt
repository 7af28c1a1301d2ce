package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationResumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Message list callback wrapper class
 * Resumes the continuation with the received list or an ApiError
 */
class MessageListCallback(
    private val continuation: CancellableContinuation<List<V2TIMMessage>>
) : V2TIMValueCallback<List<V2TIMMessage>> {
    override fun onError(code: Int, desc: String?) {
        ContinuationResumer.resumeWithError(ApiError(code, desc), continuation)
    }

    /**
     * The list is passed on unchanged.
     */
    override fun onSuccess(value: List<V2TIMMessage>) {
        continuation.resume(value)
    }
}
