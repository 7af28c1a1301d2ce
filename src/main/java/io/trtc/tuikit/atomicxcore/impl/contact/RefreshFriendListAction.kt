/*
 * Reloads the blacklist from the store's fetch, replaces the blackList state with the map's values
 * and then reports success. On an ApiError, blackList keeps its old value and the error goes to
 * the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

internal class RefreshFriendListAction(
    private val repository: ContactStoreImpl,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            val blackListMap = repository.fetchBlackListSuspend()
            repository.blackList.value = blackListMap.values.toList()
            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
