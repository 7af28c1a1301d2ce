/*
 * Bridges the IM SDK member-page callback into a suspended coroutine: an error resumes it with an
 * ApiError, and success maps each member info to a GroupMember and records the next cursor on the
 * manager.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Converts a page of group members to [GroupMember]s, records the next
 * sequence on [manager] and resumes [continuation] with the result.
 */
internal class MemberInfoCallback(
    private val manager: GroupMemberStoreImpl,
    private val continuation: CancellableContinuation<List<GroupMember>>
) : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
    override fun onError(code: Int, desc: String?) =
        continuation.resumeWithException(ApiError(code, desc))

    override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
        val members = result?.memberInfoList?.map { GroupMemberStoreImpl.toGroupMember(it) } ?: emptyList()
        // Stored before resuming so the caller sees the new cursor; a missing result stores 0,
        // which the load coroutines treat as no further page.
        manager.nextSeq = result?.nextSeq ?: 0L
        continuation.resume(members)
    }
}
