/*
 * Asks the IM SDK friendship manager to check friend relations for a list of user IDs. It suspends
 * until FriendCheckCallback, which holds the continuation, resumes it with the results or an
 * error.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CheckFriendAction(
    private val repository: ContactStoreImpl,
    private val userIds: List<String>
) {
    suspend fun run(): List<V2TIMFriendCheckResult> {
        // No cancellation handler is registered, so cancelling the caller does not stop the SDK
        // request.
        return suspendCancellableCoroutine { continuation ->
            V2TIMManager.getFriendshipManager().checkFriend(
                userIds,
                2,
                FriendCheckCallback(continuation)
            )
        }
    }
}
