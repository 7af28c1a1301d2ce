package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import kotlinx.coroutines.flow.StateFlow

/**
 * The read, unread and reaction-user lists each pair with a hasMore flag, all held as StateFlow values.
 */
data class MessageActionState(
    val readMemberList: StateFlow<List<GroupMember>>,
    val hasMoreReadMembers: StateFlow<Boolean>,
    val unReadMemberList: StateFlow<List<GroupMember>>,
    val hasMoreUnReadMembers: StateFlow<Boolean>,
    val reactionUserList: StateFlow<ReactionUserList>,
    val hasMoreReactionUsers: StateFlow<Boolean>,
)
