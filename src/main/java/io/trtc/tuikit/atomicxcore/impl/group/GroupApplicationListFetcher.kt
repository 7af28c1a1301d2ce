/*
 * Waits for delayMillis, then asks the SDK for the group application list again. The shared
 * retryCount goes to a new GroupApplicationListCallback. The wait is a suspending delay, so the
 * coroutine is paused without blocking a thread.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.delay

class GroupApplicationListFetcher(
    private val delayMillis: Long,
    private val repository: GroupStoreImpl,
    private val handler: CompletionHandler?,
    private val retryCount: kotlin.jvm.internal.Ref.IntRef
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        V2TIMManager.getGroupManager().getGroupApplicationList(
            GroupApplicationListCallback(repository, handler, retryCount)
        )
    }
}
