/*
 * Each callback ignores events for other groups and then rewrites store.memberListFlow with
 * update, which applies the change as one atomic replacement of the list. Joins and invites go
 * through store.mergeMembers. Leaves and kicks filter members out by userID. Owner, admin and mute
 * changes map the list and replace only the members they touch with copies.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager

import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole

import kotlinx.coroutines.flow.update

/**
 * Mirrors IM group events into store.memberListFlow. Events for any group other than store.groupID
 * are dropped.
 */
class GroupMemberListener(
    private val store: GroupMemberStoreImpl
) : V2TIMGroupListener() {

    /**
     * Only owner-transfer entries matter. Every other change type yields a null owner and is
     * skipped, so one call may process several entries in order.
     */
    override fun onGroupInfoChanged(groupID: String, changeInfos: MutableList<V2TIMGroupChangeInfo?>) {
        if (groupID != store.groupID) return
        changeInfos.forEach { info ->
            if (info == null) return@forEach
            val newOwner = if (info.type == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER) {
                info.value
            } else {
                null
            }
            // A null or empty new owner is skipped, so nobody is demoted unless a new owner is
            // named.
            if (newOwner.isNullOrEmpty()) return@forEach
            // Ownership moved: the old owner becomes a plain member, the new one becomes owner
            store.memberListFlow.update { list ->
                list.map { member ->
                    when {
                        // Example: owner "a" and newOwner "b" make "a" a MEMBER and "b" the OWNER.
                        // If "b" is not in the list, "a" is still demoted. The userID check keeps
                        // a repeated event for the current owner from demoting them.
                        member.role == GroupMemberRole.OWNER && member.userID != newOwner ->
                            member.copy(role = GroupMemberRole.MEMBER)
                        member.userID == newOwner ->
                            member.copy(role = GroupMemberRole.OWNER)
                        else -> member
                    }
                }
            }
        }
    }

    override fun onMemberEnter(groupID: String, memberList: MutableList<V2TIMGroupMemberInfo>) {
        if (groupID != store.groupID) return
        store.mergeMembers(memberList)
    }

    override fun onMemberLeave(groupID: String, member: V2TIMGroupMemberInfo) {
        if (groupID != store.groupID) return
        // Removes every entry with that userID. If the member is absent, the list is unchanged.
        store.memberListFlow.update { list ->
            list.filterNot { it.userID == member.userID }
        }
    }

    override fun onMemberInvited(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: MutableList<V2TIMGroupMemberInfo>
    ) {
        if (groupID != store.groupID) return
        store.mergeMembers(memberList)
    }

    override fun onMemberKicked(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: MutableList<V2TIMGroupMemberInfo>
    ) {
        if (groupID != store.groupID) return
        // A set makes each lookup cheap and collapses duplicate IDs. Kicked IDs that are not in
        // the list have no effect.
        val kickedIds = memberList.map { it.userID }.toSet()
        store.memberListFlow.update { list ->
            list.filterNot { kickedIds.contains(it.userID) }
        }
    }

    override fun onMemberInfoChanged(
        groupID: String,
        changeInfoList: MutableList<V2TIMGroupMemberChangeInfo>
    ) {
        if (groupID != store.groupID) return
        // An empty batch returns before reading server time or emitting a new list.
        if (changeInfoList.isEmpty()) return
        // If a userID appears twice, associateBy keeps the last change.
        val changeMap = changeInfoList.associateBy { it.userID }
        // Read once, so every member in this batch gets the same base time.
        val now = V2TIMManager.getInstance().serverTime
        // The SDK reports a relative mute duration; store the absolute end time based on server time
        store.memberListFlow.update { list ->
            list.map { member ->
                val change = changeMap[member.userID]
                when {
                    // Example: now = 1000 and muteTime = 60 give muteUntil = 1060. A muteTime of 0
                    // or less stores 0 instead.
                    change != null && change.muteTime > 0 ->
                        member.copy(muteUntil = now + change.muteTime)
                    change != null -> member.copy(muteUntil = 0)
                    else -> member
                }
            }
        }
    }

    override fun onGrantAdministrator(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: MutableList<V2TIMGroupMemberInfo>
    ) {
        if (groupID != store.groupID) return
        // Listed members become ADMIN whatever their previous role was, including OWNER. Members
        // not in the list keep their role.
        val adminIds = memberList.map { it.userID }.toSet()
        store.memberListFlow.update { list ->
            list.map { member ->
                if (adminIds.contains(member.userID)) member.copy(role = GroupMemberRole.ADMIN) else member
            }
        }
    }

    override fun onRevokeAdministrator(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: MutableList<V2TIMGroupMemberInfo>
    ) {
        if (groupID != store.groupID) return
        // Listed members drop to MEMBER whatever their previous role was. Unlisted members are
        // untouched.
        val adminIds = memberList.map { it.userID }.toSet()
        store.memberListFlow.update { list ->
            list.map { member ->
                if (adminIds.contains(member.userID)) member.copy(role = GroupMemberRole.MEMBER) else member
            }
        }
    }
}
