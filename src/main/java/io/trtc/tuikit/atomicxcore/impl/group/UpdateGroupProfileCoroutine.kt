/*
 * Sends a group profile change through the store, then merges the same change into the cached
 * joined-group list before calling onSuccess. If an ApiError is thrown, the cache is left as it
 * was and the code and message are passed to onFailure.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.flow.update

internal suspend fun updateGroupProfileCoroutine(
    store: GroupStoreImpl,
    info: GroupInfo,
    handler: CompletionHandler?
) {
    try {
        store.updateGroupInfo(info)
        store.groupInfoFlow.update { list ->
            list.map { gi ->
                if (gi.groupID == info.groupID) {
                    // Null fields in info keep the cached value, just as updateGroupInfo leaves
                    // them out of the request: for example, groupName "A" with notice null changes
                    // only the name.
                    gi.copy(
                        groupName = info.groupName ?: gi.groupName,
                        avatarURL = info.avatarURL ?: gi.avatarURL,
                        notice = info.notice ?: gi.notice
                    )
                } else gi
            }
        }
        handler?.onSuccess()
    } catch (e: ApiError) {
        handler?.onFailure(e.code, e.message)
    }
}
