package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.CoroutineScope

// Runs a two-argument group request and reports the outcome to the handler
internal fun GroupStoreImpl.groupRequestBlock(
    first: String,
    second: String,
    completionHandler: CompletionHandler?
): suspend CoroutineScope.() -> Unit = {
    try {
        // Only ApiError is reported to the handler. Any other exception propagates to the
        // launching scope.
        transferOwner(first, second)
        completionHandler?.onSuccess()
    } catch (e: ApiError) {
        completionHandler?.onFailure(e.code, e.desc)
    }
}
