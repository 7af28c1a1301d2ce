/*
 * Abstract API for one group's membership: loading and paging members, querying member info,
 * changing roles, mutes and name cards, and adding or removing members. The create factory returns
 * a GroupMemberStoreImpl bound to the given group ID. Callers get results through completion
 * handlers, and loaded members are exposed through getGroupMemberState.
 */
package io.trtc.tuikit.atomicxcore.api.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.group.GroupMemberStoreImpl

abstract class GroupMemberStore(open val groupID: String) {
    companion object {
        @JvmStatic
        fun create(groupID: String): GroupMemberStore {
            return GroupMemberStoreImpl(groupID)
        }
    }

    abstract fun getGroupMemberState(): GroupMemberState

    abstract fun fetchGroupMemberList(role: GroupMemberRole, completion: CompletionHandler? = null)

    abstract fun fetchMoreGroupMemberList(completion: CompletionHandler? = null)

    /**
     * Unlike the other operations, this one requires a non-null completion handler.
     */
    abstract fun fetchGroupMembersInfo(userIDList: List<String>, completion: MembersInfoCompletionHandler)

    abstract fun setGroupMemberRole(userID: String, role: GroupMemberRole, completion: CompletionHandler? = null)

    abstract fun setMuteAllMembers(isMuted: Boolean, completion: CompletionHandler? = null)

    abstract fun setGroupMemberMuteTime(userID: String, time: Long, completion: CompletionHandler? = null)

    abstract fun deleteGroupMember(userIDList: List<String>, completion: CompletionHandler? = null)

    abstract fun addGroupMember(userIDList: List<String>, completion: CompletionHandler? = null)

    abstract fun setSelfGroupNameCard(nameCard: String?, completion: CompletionHandler? = null)
}
