/*
 * Receives a friend search reply from the IM SDK, converts it into FriendSearchInfo entries and
 * publishes them to the search store's flows. Only after the list, count and has-more flows are
 * set is the suspended caller resumed with Unit. On failure, the caller is resumed with an
 * ApiError instead and the flows are left as they were.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.login.AllowType
import io.trtc.tuikit.atomicxcore.api.login.Gender
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.search.FriendSearchInfo
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FriendSearchCallback(
    private val store: SearchStoreImpl,
    private val cont: Continuation<Unit>,
) : V2TIMValueCallback<MutableList<V2TIMFriendInfoResult>> {

    override fun onSuccess(friendList: MutableList<V2TIMFriendInfoResult>?) {
        val result = friendList.orEmpty().mapNotNull { item ->
            val info = item.friendInfo ?: return@mapNotNull null
            val userId = info.userID ?: return@mapNotNull null
            // With no profile in the reply, the entry gets a profile built from the user ID alone;
            // a profile without its own ID gets an empty string there.
            FriendSearchInfo(
                userId,
                info.friendRemark,
                info.friendAddTime,
                info.friendCustomInfo,
                info.userProfile?.let { p ->
                    UserProfile(p.userID ?: "", p.nickName, p.faceUrl).apply {
                        gender        = Gender.parse(p.gender)
                        birthday      = p.birthday
                        level         = p.level
                        role          = p.role
                        selfSignature = p.selfSignature
                        allowType     = AllowType.parse(p.allowType)
                        customInfo    = p.customInfo
                    }
                } ?: UserProfile(userId),
            )
        }
        store.friendsFlow.value = result
        store.friendCountFlow.value = result.size
        // The whole result comes back in a single reply, so has-more is always cleared and the
        // count is the size of the kept list.
        store.friendHasMoreFlow.value = false

        cont.resume(Unit)
    }

    /**
     * A null description is replaced by a fixed message so the error always carries text.
     */
    override fun onError(code: Int, desc: String?) {
        cont.resumeWithException(ApiError(code, desc ?: "Friend search failed"))
    }
}
