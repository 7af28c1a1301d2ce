/*
 * Gets the attributes of one group from the SDK and writes them into that group's entry in
 * groupInfoFlow. The callback-based SDK call is turned into a suspending one through MapCallback.
 * Only ApiError is mapped to handler.onFailure; any other exception goes up to the caller's
 * coroutine.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

class GroupAttributesUpdater(
    private val repository: GroupStoreImpl,
    private val groupId: String,
    private val keys: List<String>?,
    private val handler: CompletionHandler?
) {
    suspend operator fun invoke() {
        try {
            val list = suspendCancellableCoroutine<Map<String, String>> { cont ->
                V2TIMManager.getGroupManager().getGroupAttributes(groupId, keys,
                    MapCallback(cont))
            }
            // update applies the change atomically and copies only the entry whose ID matches. If
            // no group matches, the list is left as it was and onSuccess is still called.
            repository.groupInfoFlow.update { groups ->
                groups.map { info ->
                    if (info.groupID == groupId) info.copy(groupAttributes = list) else info
                }
            }
            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
