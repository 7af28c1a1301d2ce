/*
 * Waits delayMs, then asks the IM SDK friendship manager for the blacklist. The request carries a
 * BlacklistFetchCallback built from the continuation, this store and the shared callbackState
 * reference.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay

internal suspend fun ContactStoreImpl.fetchBlackList(
    delayMs: Long,
    cont: CancellableContinuation<Map<String, ContactInfo>>,
    callbackState: Ref.ObjectRef<Any?>,
) {
    // delay is cancellable, so cancelling during the wait skips the SDK request.
    delay(delayMs)

    V2TIMManager.getFriendshipManager().getBlackList(BlacklistFetchCallback(cont, this, callbackState))
}
