package io.trtc.tuikit.atomicxcore.api.group

interface CreateGroupCompletionHandler {
    fun onSuccess(groupID: String)
    fun onFailure(code: Int, desc: String)
}
