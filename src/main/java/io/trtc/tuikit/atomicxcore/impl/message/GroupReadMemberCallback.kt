package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMessageReadMemberList
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole

/**
 * V2TIMValueCallback implementation for group read member list
 *
 * Handles the V2TIM SDK callback for group message read member pagination,
 * converting V2TIM callbacks to Kotlin CompletionHandler.
 *
 * @property callback Completion handler for success/failure
 * @property isFirstPage Selects the updated list: read members when true, unread members otherwise
 */
class GroupReadMemberCallback(
    private val callback: CompletionHandler?,
    private val isFirstPage: Boolean,
    private val state: MessageActionImpl
) : V2TIMValueCallback<V2TIMGroupMessageReadMemberList> {
    
    /**
     * A null result changes no state but is still reported as success.
     */
    override fun onSuccess(result: V2TIMGroupMessageReadMemberList?) {
        if (result != null) {
            // Convert member info list to internal type
            val members = result.memberInfoList?.mapNotNull { memberInfo ->
                memberInfo?.let {
                    // Null entries in the member list are skipped by mapNotNull.
                    GroupMember(
                        userID = it.userID,
                        nickname = it.nickName,
                        nameCard = it.nameCard,
                        avatarURL = it.faceUrl
                    ).apply {
                        // Only full member info carries role and muteUntil. Basic info defaults to
                        // MEMBER and leaves muteUntil unset.
                        if (memberInfo is V2TIMGroupMemberFullInfo) {
                            role = GroupMemberRole.parse(memberInfo.role)
                            muteUntil = memberInfo.muteUntil
                        } else {
                            role = GroupMemberRole.MEMBER // default to regular member
                        }
                    }
                }
            } ?: emptyList()
            
            // Only update state if we have result data
            if (isFirstPage) {
                // Update read members
                state.readMembersCursor = result.nextSeq
                // Each page is appended to the current list, so a repeated page would show up
                // twice. The cursor stores where the next page starts.
                state.readMembers.value = state.readMembers.value + members
                // More pages remain until the SDK marks the list finished.
                state.hasMoreReadMembers.value = !result.isFinished
            } else {
                // Update unread members
                state.unreadMembersCursor = result.nextSeq
                state.unreadMembers.value = state.unreadMembers.value + members
                state.hasMoreUnreadMembers.value = !result.isFinished
            }
        }
        callback?.onSuccess()
    }
    
    override fun onError(code: Int, message: String?) {
        // A null message is reported as an empty string.
        callback?.onFailure(code, message ?: "")
    }
}
