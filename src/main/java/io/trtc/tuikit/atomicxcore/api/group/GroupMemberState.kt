/*
 * Pairs an observable group member list with an observable flag saying whether more members remain
 * to be fetched.
 */
package io.trtc.tuikit.atomicxcore.api.group

import kotlinx.coroutines.flow.StateFlow

data class GroupMemberState(
    val groupMemberList: StateFlow<List<io.trtc.tuikit.atomicxcore.api.group.GroupMember>>,         // 群聊成员列表
    val hasMoreGroupMembers: StateFlow<Boolean>                  // 是否有更多群成员可以拉取
) {
    override fun toString(): String {
        return "GroupMemberState(groupMemberList=$groupMemberList, hasMoreGroupMembers=$hasMoreGroupMembers)"
    }
}
