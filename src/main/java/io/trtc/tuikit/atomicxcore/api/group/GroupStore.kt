/*
 * Declares the abstract group API for creating, joining, quitting and dismissing groups, handling
 * join applications, and changing group settings and profile. Callers get an instance from
 * create(), which returns a GroupStoreImpl, and read current data through groupState. Each
 * operation reports its outcome through a completion callback.
 */
package io.trtc.tuikit.atomicxcore.api.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.group.GroupStoreImpl

abstract class GroupStore {

    abstract val groupState: GroupState

    companion object {
        @JvmStatic
        fun create(): GroupStore = GroupStoreImpl()
    }

    /**
     * Unlike most operations here, this completion is required, because it is a
     * GroupInfoCompletionHandler rather than an optional CompletionHandler.
     */
    abstract fun fetchGroupInfo(groupIDList: List<String>, completion: GroupInfoCompletionHandler)

    abstract fun fetchJoinedGroupList(completion: CompletionHandler? = null)

    abstract fun fetchGroupApplicationList(completion: CompletionHandler? = null)

    abstract fun fetchGroupAttributes(groupID: String, keys: List<String>? = null, completion: CompletionHandler? = null)

    abstract fun acceptGroupApplication(info: GroupApplicationInfo, completion: CompletionHandler? = null)

    abstract fun refuseGroupApplication(info: GroupApplicationInfo, completion: CompletionHandler? = null)

    abstract fun clearGroupApplicationUnreadCount(completion: CompletionHandler? = null)

    /**
     * groupType is a plain string, such as a GroupType value, and the completion is required.
     */
    abstract fun createGroup(
        groupType: String,
        groupName: String,
        groupID: String? = null,
        avatarURL: String? = null,
        memberList: List<String>? = null,
        completion: CreateGroupCompletionHandler
    )

    /**
     * message is nullable but has no default, so callers must pass it, even as null.
     */
    abstract fun joinGroup(groupID: String, message: String?, completion: CompletionHandler? = null)

    abstract fun quitGroup(groupID: String, completion: CompletionHandler? = null)

    abstract fun dismissGroup(groupID: String, completion: CompletionHandler? = null)

    abstract fun setReceiveMessageOpt(groupID: String, opt: ReceiveMessageOpt, completion: CompletionHandler? = null)

    abstract fun setGroupJoinOption(groupID: String, option: GroupJoinOption, completion: CompletionHandler? = null)

    abstract fun setGroupInviteOption(groupID: String, option: GroupJoinOption, completion: CompletionHandler? = null)

    abstract fun changeGroupOwner(groupID: String, newOwnerID: String, completion: CompletionHandler? = null)

    abstract fun updateGroupProfile(groupInfo: GroupInfo, completion: CompletionHandler? = null)
}
