package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.api.group.MembersInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatSuccess

/**
 * Routes bridge requests to a GroupMemberStore by api name. fetchGroupMembersInfo answers with the
 * members as data; the member list lands in the store's state.
 */
internal class GroupMemberAPI {

    fun callAPI(store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit) {
        val completion = chatCompletionHandler(request, callback)
        val userID = request.param<String>("userID") ?: ""
        val userIDList = request.stringListParam("userIDList")
        when (request.api) {
            "fetchGroupMemberList" -> store.fetchGroupMemberList(request.param("role") ?: GroupMemberRole.ALL, completion)
            "fetchMoreGroupMemberList" -> store.fetchMoreGroupMemberList(completion)
            "fetchGroupMembersInfo" -> store.fetchGroupMembersInfo(userIDList, object : MembersInfoCompletionHandler {
                override fun onSuccess(memberList: List<GroupMember>) = callback(chatSuccess(request, memberList))
                override fun onFailure(code: Int, desc: String) = callback(chatFailure(request, code, desc))
            })
            "setGroupMemberRole" -> store.setGroupMemberRole(userID, request.param("role") ?: GroupMemberRole.MEMBER, completion)
            "setMuteAllMembers" -> store.setMuteAllMembers(request.param("isMuted") ?: false, completion)
            "setGroupMemberMuteTime" -> store.setGroupMemberMuteTime(userID, request.param("time") ?: 0L, completion)
            "deleteGroupMember" -> store.deleteGroupMember(userIDList, completion)
            "addGroupMember" -> store.addGroupMember(userIDList, completion)
            "setSelfGroupNameCard" -> store.setSelfGroupNameCard(request.param("nameCard"), completion)
            else -> callback(chatFailure(request, 6017, "Unknown api: ${request.api} in GroupMember"))
        }
    }
}
