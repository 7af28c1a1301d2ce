/*
 * Fetches friend profile results for the given user IDs from the IM SDK. It suspends until
 * FriendsInfoCallback resumes the continuation with the list or an error.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FetchFriendsInfoAction(
    private val repository: ContactStoreImpl,
    private val userIds: List<String>
) {
    suspend fun run(): List<V2TIMFriendInfoResult> {
        return suspendCancellableCoroutine { continuation ->
            V2TIMManager.getFriendshipManager().getFriendsInfo(
                userIds,
                FriendsInfoCallback(continuation)
            )
        }
    }
}
