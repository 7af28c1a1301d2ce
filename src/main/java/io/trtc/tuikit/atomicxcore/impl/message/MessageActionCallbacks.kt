package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.CompletionCallback

internal class SetMessageExtensionsCallback(completion: CompletionHandler?) : CompletionCallback(completion)

internal class DeleteMessageExtensionsCallback(completion: CompletionHandler?) : CompletionCallback(completion)

internal class AddMessageReactionCallback(completion: CompletionHandler?) : CompletionCallback(completion)

internal class RemoveMessageReactionCallback(completion: CompletionHandler?) : CompletionCallback(completion)
