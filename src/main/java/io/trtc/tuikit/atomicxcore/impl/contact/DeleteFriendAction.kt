/*
 * Deletes a friend on the server, then drops that user from the store's friend list, broadcasts a
 * FriendDeleted event and reports success to the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher

internal class DeleteFriendAction(
    private val repository: ContactStoreImpl,
    private val userID: String,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            // If this throws, the local list stays as it was and no event is sent; only ApiError
            // reaches the handler, and other exceptions propagate.
            repository.deleteFriendSuspend(userID)

            val friendList = repository.friendList
            friendList.value = friendList.value.filter { it.userID != userID }

            // The conversation ID is c2c_ followed by the user ID, so user 42 maps to c2c_42.
            MessageEventDispatcher.notifyObservers("FriendDeleted", mapOf(
                "userID" to userID,
                "conversationID" to "c2c_$userID"
            ))

            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
