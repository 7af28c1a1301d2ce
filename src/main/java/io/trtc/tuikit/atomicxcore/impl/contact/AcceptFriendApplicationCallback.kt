/*
 * Finishes an accept-friend-application request: on success it removes the accepted application
 * from the store's friendApplicationList and reports success; on error it passes the code on, with
 * a fallback message when the SDK gives none.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationInfo

internal class AcceptFriendApplicationCallback(
    private val store: ContactStoreImpl,
    private val completion: CompletionHandler?,
    private val application: FriendApplicationInfo
) : V2TIMValueCallback<V2TIMFriendOperationResult> {

    override fun onSuccess(operationResult: V2TIMFriendOperationResult?) {
        val currentList = store.friendApplicationList.value
        // Every entry with the same applicationID is dropped, and an unmatched ID leaves the list
        // as it was. operationResult itself is never read.
        store.friendApplicationList.value = currentList.filter { it.applicationID != application.applicationID }
        completion?.onSuccess()
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        completion?.onFailure(errorCode, errorMessage ?: "Accept friend application failed")
    }
}
