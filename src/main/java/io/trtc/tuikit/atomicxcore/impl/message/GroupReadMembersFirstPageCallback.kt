/*
 * Handles the first page of a group message's read-member query. It keeps the SDK's next-page
 * cursor on the shared MessageActionImpl and maps each member into a GroupMember. It then replaces
 * the read-members flow and records whether more pages remain. A null result leaves all state
 * unchanged but still reports success. A null error description is passed on as an empty string.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMessageReadMemberList
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole

class GroupReadMembersFirstPageCallback(
    private val handler: CompletionHandler?,
    private val state: MessageActionImpl
) : V2TIMValueCallback<V2TIMGroupMessageReadMemberList> {

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "")
    }

    override fun onSuccess(data: V2TIMGroupMessageReadMemberList?) {
        val list = data
        if (list != null) {
            // The cursor is stored before the members are mapped, so it is set even if the member
            // list is null.
            state.readMembersCursor = list.nextSeq

            // Null entries are dropped, and a null member list yields an empty list.
            val members = list.memberInfoList?.mapNotNull { info ->
                info?.let {
                    GroupMember(
                        userID = it.userID,
                        nickname = it.nickName,
                        nameCard = it.nameCard,
                        avatarURL = it.faceUrl
                    ).apply {
                        // Only full member info carries a role and a mute end time. Any other
                        // entry gets the MEMBER role, and muteUntil is left at whatever
                        // GroupMember sets by default.
                        if (it is V2TIMGroupMemberFullInfo) {
                            role = GroupMemberRole.parse(it.role)
                            muteUntil = it.muteUntil
                        } else {
                            role = GroupMemberRole.MEMBER
                        }
                    }
                }
            } ?: emptyList()

            // This page replaces the previous list instead of being appended to it.
            state.readMembers.value = members
            // isFinished is inverted, so a finished query sets the "has more" flag to false.
            state.hasMoreReadMembers.value = !list.isFinished
        }
        // Reached both with and without data, so success is reported either way.
        handler?.onSuccess()
    }
}
