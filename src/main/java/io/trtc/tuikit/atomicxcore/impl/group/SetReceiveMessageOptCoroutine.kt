/*
 * Sets a group's message receive option through the store, and only after the SDK call returns
 * without error copies the new option into the matching cached GroupInfo and reports success. An
 * ApiError goes to onFailure with its code and message and leaves the cache unchanged; other
 * exception types are not caught here.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.flow.update

internal suspend fun setReceiveMessageOptCoroutine(
    store: GroupStoreImpl,
    groupID: String,
    opt: ReceiveMessageOpt,
    handler: CompletionHandler?
) {
    try {
        store.setReceiveOpt(groupID, opt)
        store.groupInfoFlow.update { list ->
            list.map { gi ->
                if (gi.groupID == groupID) {
                    // Only the entry with a matching groupID is replaced; when no cached group
                    // matches, the list stays the same.
                    gi.copy(receiveMessageOpt = opt)
                } else gi
            }
        }
        handler?.onSuccess()
    } catch (e: ApiError) {
        handler?.onFailure(e.code, e.message)
    }
}
