package io.trtc.tuikit.atomicxcore.api.contact

interface UserInfoCompletionHandler {
    fun onSuccess(contactList: List<ContactInfo>)
    fun onFailure(code: Int, desc: String)
}
