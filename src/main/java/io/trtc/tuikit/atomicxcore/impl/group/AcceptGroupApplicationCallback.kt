/*
 * Completes an SDK request to accept a group application. On success it marks the matching pending
 * entry in the store's joinedGroupFlow as agreed by the current user, then notifies the optional
 * handler. On error it passes on the SDK code, using a default message when the description is
 * null.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledResult
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledStatus
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import kotlinx.coroutines.flow.update

internal class AcceptGroupApplicationCallback(
    private val store: GroupStoreImpl,
    private val completionHandler: CompletionHandler?,
    private val applicationInfo: GroupApplicationInfo
) : V2TIMCallback {

    override fun onSuccess() {
        val info = applicationInfo
        store.joinedGroupFlow.update { list ->
            list.map { item ->
                if (item.applicationID == info.applicationID &&
                    item.handledStatus == GroupApplicationHandledStatus.UNHANDLED
                ) {
                    item.copy(
                        handledStatus = GroupApplicationHandledStatus.BY_MYSELF,
                        handledResult = GroupApplicationHandledResult.AGREED
                    )
                } else {
                    item
                }
            }
        }
        completionHandler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        completionHandler?.onFailure(code, desc ?: "Accept group application failed")
    }
}
