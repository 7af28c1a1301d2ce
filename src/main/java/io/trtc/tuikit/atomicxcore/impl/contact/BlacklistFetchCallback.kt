package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Publishes the fetched blacklist to the store and resumes with it keyed by user ID. The caller's
 * paging state is passed along but the SDK returns the whole list at once.
 */
internal class BlacklistFetchCallback(
    private val cont: CancellableContinuation<Map<String, ContactInfo>>,
    private val store: ContactStoreImpl,
    @Suppress("unused") private val pagingState: Any?,
) : V2TIMValueCallback<List<V2TIMFriendInfo>> {

    override fun onSuccess(infoList: List<V2TIMFriendInfo>?) {
        val blackList = infoList.orEmpty().map { store.toContactInfo(it).apply { isInBlacklist = true } }
        store.blackList.value = blackList
        cont.resume(blackList.associateBy { it.userID })
    }

    override fun onError(code: Int, desc: String?) {
        cont.resumeWithException(ApiError(code, desc))
    }
}
