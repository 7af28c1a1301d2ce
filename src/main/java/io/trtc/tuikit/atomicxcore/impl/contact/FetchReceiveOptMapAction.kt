/*
 * Queries the IM SDK message manager for the one-to-one receive option of every listed user ID.
 * The coroutine waits until ReceiveMessageOptCallback resumes it with the per-user option map or
 * an error.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FetchReceiveOptMapAction(
    private val repository: ContactStoreImpl,
    private val userIds: List<String>
) {
    suspend fun run(): Map<String, ReceiveMessageOpt> {
        return suspendCancellableCoroutine { continuation ->
            V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(
                userIds,
                ReceiveMessageOptCallback(continuation)
            )
        }
    }
}
