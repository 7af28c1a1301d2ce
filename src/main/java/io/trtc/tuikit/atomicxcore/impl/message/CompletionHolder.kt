package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * Carries the caller's completion (possibly none) through one message fetch.
 */
internal class CompletionHolder(val handler: CompletionHandler?) : CompletionHandler {
    override fun onSuccess() {
        handler?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        handler?.onFailure(code, desc)
    }
}
