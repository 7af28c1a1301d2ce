package io.trtc.tuikit.atomicxcore.api.group

interface GroupInfoCompletionHandler {
    fun onSuccess(groupInfoList: List<GroupInfo>)
    fun onFailure(code: Int, desc: String)
}
