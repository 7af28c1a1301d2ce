/*
 * Builds ContactInfo records for a list of user IDs by starting five lookups at once inside one
 * coroutine scope and waiting for all of them. It then merges profile, friend remark, friendship
 * relation, blacklist membership and receive option for each user, and passes the list to the
 * handler.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.api.contact.ContactOnlineStatus
import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun ContactStoreImpl.buildContactList(
    handler: UserInfoCompletionHandler,
    userIDs: List<String>,
) = coroutineScope {
    // Plain async is used here, so an exception from the profile fetch fails the whole
    // coroutineScope, cancels the other lookups and propagates out of buildContactList.
    val usersInfoDeferred = async { fetchUsersInfo(userIDs) }
    val friendsInfoDeferred = launchMapTask(emptyMap()) { fetchFriendsInfo(userIDs) }
    val checkFriendDeferred = launchMapTask(emptyMap()) { checkFriend(userIDs) }
    val optMapDeferred = launchMapTask(emptyMap()) { fetchReceiveOptMap(userIDs) }
    val blackMapDeferred = launchMapTask(emptyMap()) { fetchBlackListSuspend() }

    // All five tasks start before the first await, so they run at the same time; the awaits only
    // fix the order in which results are collected.
    val usersInfo = usersInfoDeferred.await()
    val friendsInfo = friendsInfoDeferred.await()
    val checkFriendMap = checkFriendDeferred.await()
    val optMap = optMapDeferred.await()
    val blackMap = blackMapDeferred.await()

    // The output's order and size follow usersInfo, so a user the profile fetch did not return
    // gets no entry.
    val contactList = usersInfo.map { info ->
        val userID = info.userID ?: ""
        val friendResult = friendsInfo[userID]
        val relationType = checkFriendMap[userID]
        ContactInfo(
            info.userID ?: "",
            info.faceUrl,
            info.nickName,
            null,
            info.selfSignature,
            null,
            null,
            ReceiveMessageOpt.RECEIVE,
            ContactOnlineStatus.UNKNOWN,
        ).apply {
            // 1: in my friend list, 3: friends both ways
            isFriend = relationType == 3 || relationType == 1
            remark = friendResult?.friendInfo?.friendRemark
            isInBlacklist = blackMap.containsKey(userID)
            // A user with no entry in optMap defaults to RECEIVE.
            receiveMessageOpt = optMap[userID] ?: ReceiveMessageOpt.RECEIVE
        }
    }
    handler.onSuccess(contactList)
}
