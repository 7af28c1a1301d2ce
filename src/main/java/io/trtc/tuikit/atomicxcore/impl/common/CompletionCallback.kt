package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * Reports the SDK's answer to a call that returns nothing straight to its completion.
 */
internal open class CompletionCallback(private val completion: CompletionHandler?) : V2TIMCallback {
    override fun onSuccess() {
        completion?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        completion?.onFailure(code, desc ?: "")
    }
}
