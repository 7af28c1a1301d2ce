/*
 * Handles a page of users who reacted to a message. It saves the next cursor, maps each entry into
 * a UserProfile with its birthday, replaces the reaction-users flow, sets whether more pages
 * exist, and then reports success. A null result is treated as a failure, so no state changes in
 * that case.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageReactionUserResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.UserProfile

class ReactionUsersCallback(
    private val state: MessageActionImpl,
    private val handler: CompletionHandler?
) : V2TIMValueCallback<V2TIMMessageReactionUserResult> {

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "")
    }

    override fun onSuccess(data: V2TIMMessageReactionUserResult?) {
        val result = data
        if (result == null) {
            // Unlike the group member callbacks, a null result is reported as a failure and not as
            // success.
            handler?.onFailure(6017, "Result is null")
            return
        }

        state.reactionUsersCursor = result.nextSeq

        // A null userID becomes an empty string. The nickname and avatar are passed through
        // unchanged.
        val users = result.userInfoList?.map { info ->
            UserProfile(
                userID = info.userID ?: "",
                nickname = info.nickName,
                avatarURL = info.faceUrl
            ).apply {
                (this as UserProfile).birthday = info.birthday
            }
        } ?: emptyList()

        // Replaces the previous page's users, and the "has more" flag is the inverse of
        // isFinished.
        state.reactionUsers.value = users
        state.hasMoreReactionUsers.value = !result.isFinished

        handler?.onSuccess()
    }
}
