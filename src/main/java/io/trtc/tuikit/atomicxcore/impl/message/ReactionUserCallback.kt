package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageReactionUserResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * V2TIMValueCallback implementation for reaction user list
 *
 * Handles the V2TIM SDK callback for reaction user pagination,
 * converting V2TIM callbacks to Kotlin CompletionHandler.
 *
 * @property state Message action implementation for updating state
 * @property callback Completion handler for success/failure
 */
class ReactionUserCallback(
    private val state: MessageActionImpl,
    private val callback: CompletionHandler?
) : V2TIMValueCallback<V2TIMMessageReactionUserResult> {
    
    /**
     * A null result is a failure (6017) here. This differs from the group read member callback,
     * which reports success.
     */
    override fun onSuccess(result: V2TIMMessageReactionUserResult?) {
        result?.let { r ->
            state.reactionUsersCursor = r.nextSeq
            
            // Convert user info list to UserProfile
            val users = r.userInfoList?.let { userInfoList ->
                userInfoList.map { userInfo ->
                    io.trtc.tuikit.atomicxcore.api.login.UserProfile(
                        userID = userInfo.userID ?: "",
                        nickname = userInfo.nickName,
                        avatarURL = userInfo.faceUrl
                    ).apply {
                        birthday = userInfo.birthday
                    }
                }
            }
            
            // An empty page leaves the accumulated users untouched, but the cursor and hasMore are
            // still updated.
            if (users != null && users.isNotEmpty()) {
                // Accumulate users
                state.reactionUsers.value = state.reactionUsers.value + users
            }
            
            state.hasMoreReactionUsers.value = !r.isFinished
            callback?.onSuccess()
        } ?: callback?.onFailure(6017, "Result is null")
    }
    
    override fun onError(code: Int, message: String?) {
        callback?.onFailure(code, message ?: "")
    }
}
