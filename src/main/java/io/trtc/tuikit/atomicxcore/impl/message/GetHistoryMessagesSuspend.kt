/*
 * Turns the SDK's callback-based history query into a suspend call. On success the page is also
 * stored in result. Any exception thrown while suspended becomes a failed Result instead of
 * propagating.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

suspend fun getHistoryMessages(
    option: V2TIMMessageListGetOption,
    result: Ref.ObjectRef<List<V2TIMMessage>>
): Result<List<V2TIMMessage>> {
    return runCatching {
        // The callback object resumes this continuation with the SDK's answer.
        suspendCancellableCoroutine<List<V2TIMMessage>> { cont ->
            V2TIMManager.getMessageManager().getHistoryMessageList(option, MessageListCallback(cont))
        }.also { result.element = it }
    }
}
