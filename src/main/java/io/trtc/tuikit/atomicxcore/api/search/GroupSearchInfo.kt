package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupType

/**
 * groupID, groupName, groupAvatarURL and introduction must be passed; groupType defaults to WORK
 * and both approval options to FORBID.
 */
data class GroupSearchInfo(
    /**
     * Group ID
     */
    var groupID: String,
    /**
     * Group type
     */
    var groupType: GroupType = GroupType.WORK,
    /**
     * Group name
     */
    var groupName: String,
    /**
     * Number of group members
     */
    var memberCount: Int = 0,
    /**
     * Group avatar URL
     */
    var groupAvatarURL: String,
    /**
     * Group introduction
     */
    var introduction: String,
    /**
     * Group join approval type
     */
    var joinGroupApprovalType: GroupJoinOption = GroupJoinOption.FORBID,
    /**
     * Group invite approval type
     */
    var inviteToGroupApprovalType: GroupJoinOption = GroupJoinOption.FORBID
)
