/*
 * Fills a participant view's name label from the result of a friend-info lookup. It also stores
 * the chosen name in a shared reference that the caller holds.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.jvm.internal.Ref

internal class FriendInfoCallback(
    private val nameRef: Ref.ObjectRef<String?>,
    private val owner: CallParticipantView,
) : V2TIMValueCallback<MutableList<V2TIMFriendInfoResult>> {
    override fun onSuccess(list: MutableList<V2TIMFriendInfoResult>?) {
        if (list == null || list.isEmpty()) return
        val friendInfo = list[0].friendInfo
        val nickname = friendInfo?.userProfile?.nickName
        val remark = friendInfo?.friendRemark
        // A non-empty friend remark takes precedence over the profile nickname, which may itself
        // be null.
        nameRef.element = if (remark != null && remark.isNotEmpty()) {
            remark
        } else {
            nickname
        }
        // When neither the remark nor the nickname gives any text, the label falls back to the
        // participant id.
        if (nameRef.element != null && nameRef.element!!.isNotEmpty()) {
            owner.textName.text = nameRef.element
        } else {
            owner.textName.text = owner.participantInfo.id
        }
    }

    /**
     * On failure the label shows the participant id, and the shared name reference is left
     * unchanged.
     */
    override fun onError(code: Int, desc: String?) {
        owner.logger.error("getFriendsInfo fail, code=$code message=$desc")
        owner.textName.text = owner.participantInfo.id
    }
}
