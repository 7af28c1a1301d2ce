/*
 * Handles the SDK result of refusing a group join application. On failure it passes the error code
 * to the handler, with a fallback message when desc is null. On success it marks the matching
 * application as refused by the current user in store.joinedGroupFlow and then tells the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledResult
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledStatus
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import kotlinx.coroutines.flow.update

internal class RefuseApplicationCallback(
    private val store: GroupStoreImpl,
    private val handler: CompletionHandler?,
    private val applicationInfo: GroupApplicationInfo
) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "Refuse group application failed")
    }

    override fun onSuccess() {
        // Only an entry with the same applicationID that is still UNHANDLED changes, so an
        // application that is already handled keeps its recorded status and result.
        store.joinedGroupFlow.update { applications ->
            applications.map { info ->
                if (
                    info.applicationID == applicationInfo.applicationID &&
                    info.handledStatus == GroupApplicationHandledStatus.UNHANDLED
                ) {
                    info.copy(
                        handledStatus = GroupApplicationHandledStatus.BY_MYSELF,
                        handledResult = GroupApplicationHandledResult.REFUSED
                    )
                } else {
                    info
                }
            }
        }
        // The handler is called after the flow update, so observers already see the refused state
        // when success is reported.
        handler?.onSuccess()
    }
}
