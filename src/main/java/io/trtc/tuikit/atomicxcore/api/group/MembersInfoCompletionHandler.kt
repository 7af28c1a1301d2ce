package io.trtc.tuikit.atomicxcore.api.group

interface MembersInfoCompletionHandler {
    fun onSuccess(memberList: List<GroupMember>)
    fun onFailure(code: Int, desc: String)
}
