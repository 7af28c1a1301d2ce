/*
 * Keeps the contact store's friend-application list, unread count, blacklist and friend list in
 * step with friendship events from the IM SDK. Each callback reads a state flow held by
 * ContactStoreImpl, builds a new list and writes it back, either by assigning value or through
 * update. A null event list leaves the contents of every list unchanged. Blacklist additions and
 * removals are mirrored onto the matching friend-list entries as an isInBlacklist flag.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import kotlinx.coroutines.flow.update

/**
 * It keeps no state of its own; every change goes into the flows of the ContactStoreImpl it is
 * given.
 */
class ContactFriendshipListener(
    private val repository: ContactStoreImpl,
) : V2TIMFriendshipListener() {

    override fun onFriendApplicationListAdded(applicationList: List<V2TIMFriendApplication>?) {
        applicationList?.let {
            val addedAppInfoList = repository.toFriendApplicationInfoList(it)
            val newAppInfoList = repository.friendApplicationList.value.toMutableList()
            addedAppInfoList.forEach { appInfo ->
                val existIndex = newAppInfoList.indexOfFirst { it.applicationID == appInfo.applicationID }
                if (existIndex != -1) {
                    newAppInfoList[existIndex] = appInfo
                } else {
                    newAppInfoList.add(appInfo)
                }
            }
            repository.friendApplicationList.value = newAppInfoList
            // The unread count grows by the number of applications just added.
            repository.unreadCount.value = repository.unreadCount.value + addedAppInfoList.size
        }
    }

    override fun onFriendApplicationListDeleted(userIDList: List<String>?) {
        userIDList?.let {
            val existAppInfoList = repository.friendApplicationList.value
            // An application is removed when its applicationID equals one of the given user IDs.
            val newAppInfoList = existAppInfoList.filterNot { it.applicationID in userIDList }
            repository.friendApplicationList.value = newAppInfoList
            // The unread count is set to the number of applications left, rather than decremented.
            repository.unreadCount.value = repository.friendApplicationList.value.size
        }
    }

    override fun onFriendApplicationListRead() {
        // Reading clears the count without touching the application list.
        repository.unreadCount.value = 0
    }

    override fun onBlackListAdd(infoList: List<V2TIMFriendInfo>?) {
        infoList?.let {
            // Each incoming entry is converted with isInBlacklist set to true. An entry whose
            // userID is already blacklisted is dropped, and the flow keeps its old list when
            // nothing is new.
            val addBlackList = it.map { repository.toContactInfo(it).apply { isInBlacklist = true } }
            repository.blackList.update { blackList ->
                val uniqueList = addBlackList.filter { newContactInfo ->
                    !blackList.any { existingContactInfo ->
                        existingContactInfo.userID == newContactInfo.userID
                    }
                }
                if (uniqueList.isNotEmpty()) blackList + uniqueList else blackList
            }
        }

        // Sync to friendList: mark as inBlacklist = true
        val addBlackUserIDs = infoList?.map { it.userID }?.toSet() ?: emptySet()
        // Friend entries for the blocked users are replaced by copies flagged true; all other
        // entries are kept as they are.
        repository.friendList.update { friendList ->
            friendList.map { contact ->
                if (contact.userID in addBlackUserIDs) {
                    contact.copy(isInBlacklist = true)
                } else {
                    contact
                }
            }
        }
    }

    override fun onBlackListDeleted(userIDList: List<String>?) {
        userIDList?.let {
            repository.blackList.value = repository.blackList.value.filterNot { it.userID in userIDList }
        }

        // Sync to friendList: mark as inBlacklist = false
        val deletedUserIDs = userIDList?.toSet() ?: emptySet()
        repository.friendList.update { friendList ->
            friendList.map { contact ->
                if (contact.userID in deletedUserIDs) {
                    contact.copy(isInBlacklist = false)
                } else {
                    contact
                }
            }
        }
    }

    override fun onFriendInfoChanged(infoList: List<V2TIMFriendInfo>?) {
        // Each changed entry replaces the contact's profile, with isFriend forced to true and its
        // blacklist flag and receive option kept. Users not already in friendList are not added.
        val changedMap = infoList?.associateBy { it?.userID }
        repository.friendList.update { friendList ->
            friendList.map { contactInfo ->
                changedMap?.get(contactInfo.userID)?.let { updatedInfo ->
                    repository.toContactInfo(updatedInfo).apply {
                        isFriend = true
                        isInBlacklist = contactInfo.isInBlacklist
                        receiveMessageOpt = contactInfo.receiveMessageOpt
                    }
                } ?: contactInfo
            }
        }
    }

    override fun onFriendListAdded(infoList: List<V2TIMFriendInfo>?) {
        infoList?.let {
            val newlyAddedFriends = it.map { repository.toContactInfo(it).apply { isFriend = true } }
            repository.friendList.update { friendList ->
                if (newlyAddedFriends.isEmpty()) return@update friendList
                // Use userID uniqueness (not object equality) to prevent duplicates
                val existingFriendIDs = friendList.map { it.userID }.toHashSet()
                // Only IDs already in the list are checked, so repeats within the incoming batch
                // itself are not filtered.
                val uniqueFriends = newlyAddedFriends.filter { it.userID !in existingFriendIDs }
                if (uniqueFriends.isNotEmpty()) friendList + uniqueFriends else friendList
            }
        }
    }

    override fun onFriendListDeleted(userIDList: List<String>?) {
        userIDList?.let {
            // This removes the friends only; the blacklist is left as it is.
            repository.friendList.value = repository.friendList.value.filterNot { it.userID in userIDList }
        }
    }

}
