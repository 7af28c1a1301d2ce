package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.api.group.CreateGroupCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatSuccess

/**
 * Routes bridge requests to a GroupStore by api name. fetchGroupInfo answers with the groups and
 * createGroup with the new group's ID as data; the rest land in the store's state.
 */
internal class GroupAPI {

    fun callAPI(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val completion = chatCompletionHandler(request, callback)
        val groupID = request.param<String>("groupID") ?: ""
        when (request.api) {
            "fetchGroupInfo" -> store.fetchGroupInfo(request.stringListParam("groupIDList"), object : GroupInfoCompletionHandler {
                override fun onSuccess(groupInfoList: List<GroupInfo>) = callback(chatSuccess(request, groupInfoList))
                override fun onFailure(code: Int, desc: String) = callback(chatFailure(request, code, desc))
            })
            "fetchJoinedGroupList" -> store.fetchJoinedGroupList(completion)
            "fetchGroupApplicationList" -> store.fetchGroupApplicationList(completion)
            "fetchGroupAttributes" -> store.fetchGroupAttributes(groupID, request.params?.get("keys")?.let { request.stringListParam("keys") }, completion)
            "acceptGroupApplication", "refuseGroupApplication" -> {
                val info = request.param<GroupApplicationInfo>("info")
                    ?: return callback(chatFailure(request, 6017, "info is empty"))
                if (request.api == "acceptGroupApplication") store.acceptGroupApplication(info, completion)
                else store.refuseGroupApplication(info, completion)
            }
            "clearGroupApplicationUnreadCount" -> store.clearGroupApplicationUnreadCount(completion)
            "createGroup" -> store.createGroup(
                request.param("groupType") ?: "",
                request.param("groupName") ?: "",
                request.param("groupID"),
                request.param("avatarURL"),
                request.params?.get("memberList")?.let { request.stringListParam("memberList") },
                object : CreateGroupCompletionHandler {
                    override fun onSuccess(groupID: String) = callback(chatSuccess(request, groupID))
                    override fun onFailure(code: Int, desc: String) = callback(chatFailure(request, code, desc))
                })
            "joinGroup" -> store.joinGroup(groupID, request.param("message"), completion)
            "quitGroup" -> store.quitGroup(groupID, completion)
            "dismissGroup" -> store.dismissGroup(groupID, completion)
            "setReceiveMessageOpt" -> store.setReceiveMessageOpt(groupID, request.param("opt") ?: ReceiveMessageOpt.RECEIVE, completion)
            "setGroupJoinOption" -> store.setGroupJoinOption(groupID, request.param("option") ?: GroupJoinOption.ANY, completion)
            "setGroupInviteOption" -> store.setGroupInviteOption(groupID, request.param("option") ?: GroupJoinOption.ANY, completion)
            "changeGroupOwner" -> store.changeGroupOwner(groupID, request.param("newOwnerID") ?: "", completion)
            "updateGroupProfile" -> {
                val groupInfo = request.param<GroupInfo>("groupInfo")
                    ?: return callback(chatFailure(request, 6017, "groupInfo is empty"))
                store.updateGroupProfile(groupInfo, completion)
            }
            else -> callback(chatFailure(request, 6017, "Unknown api: ${request.api} in Group"))
        }
    }
}
