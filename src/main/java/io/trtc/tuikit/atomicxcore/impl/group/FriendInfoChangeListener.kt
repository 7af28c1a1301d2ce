/*
 * Reacts to friend profile changes by copying each changed friend's nickname and face URL onto
 * members with the same user ID in the manager's member list flow, and leaves members without a
 * match as they are.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener

/**
 * Applies changed friend nick names and avatars to the matching entries of the
 * local member list.
 */
internal class FriendInfoChangeListener(
    private val manager: GroupMemberStoreImpl
) : V2TIMFriendshipListener() {
    override fun onFriendInfoChanged(infoList: List<V2TIMFriendInfo?>?) {
        if (infoList == null) return
        val byUid = infoList.associateBy { it?.userID }
        val flow = manager.memberListFlow
        while (true) {
            val current = flow.value
            val updated = current.map { member ->
                val info = byUid[member.userID] ?: return@map member
                member.copy(
                    nickname = info.userProfile.nickName,
                    avatarURL = info.userProfile.faceUrl
                )
            }
            // Retries on a fresh snapshot when another writer has replaced the list since it was
            // read.
            if (flow.compareAndSet(current, updated)) break
        }
    }
}
