package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.CreateGroupCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.CompletionCallback

internal class JoinGroupCallback(completion: CompletionHandler?) : CompletionCallback(completion)

internal class QuitGroupCallback(completion: CompletionHandler?) : CompletionCallback(completion)

internal class DismissGroupCallback(completion: CompletionHandler?) : CompletionCallback(completion)

/**
 * Hands the ID of the created group (the SDK's when none was given) to the completion.
 */
internal class CreateGroupCallback(private val completion: CreateGroupCompletionHandler) : V2TIMValueCallback<String> {
    override fun onSuccess(groupID: String?) {
        completion.onSuccess(groupID ?: "")
    }

    override fun onError(code: Int, desc: String?) {
        completion.onFailure(code, desc ?: "")
    }
}
