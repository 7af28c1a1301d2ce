package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationInfo

/**
 * Removes the refused application from the pending list, as AcceptFriendApplicationCallback does
 * for an accepted one.
 */
internal class FriendRefuseCallback(
    private val store: ContactStoreImpl,
    private val completion: CompletionHandler?,
    private val application: FriendApplicationInfo
) : V2TIMValueCallback<V2TIMFriendOperationResult> {

    override fun onSuccess(operationResult: V2TIMFriendOperationResult?) {
        store.friendApplicationList.value =
            store.friendApplicationList.value.filter { it.applicationID != application.applicationID }
        completion?.onSuccess()
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        completion?.onFailure(errorCode, errorMessage ?: "Refuse friend application failed")
    }
}
