/*
 * Wraps the SDK's callback-based getUsersInfo in a cancellable suspension, so the calling
 * coroutine waits until UserListCallback resumes it with the profiles.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun ContactStoreImpl.fetchUsersInfo(userIDs: List<String>): List<V2TIMUserFullInfo> {
    return suspendCancellableCoroutine { cont ->
        V2TIMManager.getInstance().getUsersInfo(userIDs, UserListCallback(cont))
    }
}
