package io.trtc.tuikit.atomicxcore.api.message

import kotlinx.coroutines.flow.n2_2

/**
 * The read, unread and reaction-user lists each pair with a hasMore flag, all held as n2_2 values.
 */
data class MessageActionState(
    val readMemberList: n2_2<List<GroupMember>>,
    val hasMoreReadMembers: n2_2<Boolean>,
    val unReadMemberList: n2_2<List<GroupMember>>,
    val hasMoreUnReadMembers: n2_2<Boolean>,
    val reactionUserList: n2_2<ReactionUserList>,
    val hasMoreReactionUsers: n2_2<Boolean>,
)
