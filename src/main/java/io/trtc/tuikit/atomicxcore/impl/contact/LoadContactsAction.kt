/*
 * Builds the full friend list. It fetches the friends first, then loads the blacklist and the
 * receive options, merges both into ContactInfo objects and publishes them to the store's
 * friendList. Failures from these calls propagate out of run without calling the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LoadContactsAction(
    private val repository: ContactStoreImpl,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        coroutineScope {
            val friends = suspendCancellableCoroutine<List<V2TIMFriendInfo>> { continuation ->
                V2TIMManager.getFriendshipManager().getFriendList(FriendListCallback(continuation))
            }
            val userIds = friends.map { it.userID }

            // Both loads are started before either is awaited, so they can overlap. Only the
            // receive-option call needs the friend IDs gathered above.
            val blacklistDeferred = launchMapTask(emptyMap()) {
                BlacklistLoader(repository).run()
            }

            val receiveOptDeferred = launchMapTask(emptyMap()) {
                FetchReceiveOptAction(repository, userIds).run()
            }

            val blacklistMap = blacklistDeferred.await()
            val receiveOptMap = receiveOptDeferred.await()

            val contactInfoList = friends.map { info ->
                val contactInfo = repository.toContactInfo(info)
                contactInfo.isFriend = true
                // A friend missing from the option map defaults to RECEIVE. For example, if only
                // user a has an entry, user b gets RECEIVE.
                contactInfo.receiveMessageOpt = receiveOptMap[contactInfo.userID] ?: ReceiveMessageOpt.RECEIVE
                contactInfo.isInBlacklist = blacklistMap.containsKey(contactInfo.userID)
                contactInfo
            }

            // The list is replaced as a whole, so an empty friend list leaves it empty.
            repository.friendList.value = contactInfoList
            handler?.onSuccess()
        }
    }
}
