/*
 * Refetches one group from the server and puts a fresh GroupInfo in place of its cached entry. The
 * callback-based getGroupsInfo is wrapped in suspendCancellableCoroutine, so the caller suspends
 * until the SDK answers. A null result ends the refresh quietly, and an ApiError is only logged.
 * The cached groupAttributes are carried over, because this fetch does not fill them. A group that
 * is not already in the list is not added.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.common.IMLog
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupType
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun refreshGroupInfo(store: GroupStoreImpl, groupID: String) {
    try {
        // Only one ID is requested, so only the first result is read; a null or empty result list
        // resumes with null.
        val v2Group = suspendCancellableCoroutine<V2TIMGroupInfo?> { cont ->
            V2TIMManager.getGroupManager().getGroupsInfo(listOf(groupID), object : V2TIMValueCallback<List<V2TIMGroupInfoResult?>?> {
                override fun onSuccess(results: List<V2TIMGroupInfoResult?>?) {
                    cont.resume(
                        results?.firstOrNull()?.groupInfo
                    )
                }

                override fun onError(code: Int, desc: String) {
                    // The error resumes the coroutine as an exception, which the catch below turns
                    // into a log line.
                    cont.resumeWithException(ApiError(code, desc))
                }
            })
        } ?: return

        val receiveOpt = ReceiveMessageOpt.parse(v2Group.recvOpt)
        // These are read before the update below, so if an attribute event changes the cache
        // between this read and the update, the older attributes are written back.
        val existingAttributes = store.groupInfoFlow.value.find { it.groupID == groupID }?.groupAttributes
        val groupInfo = GroupInfo(
            groupID = v2Group.groupID,
            groupName = v2Group.groupName,
            avatarURL = v2Group.faceUrl,
            groupType = GroupType.parse(v2Group.groupType),
            notice = v2Group.notification,
            joinOption = GroupJoinOption.parse(v2Group.groupAddOpt),
            inviteOption = GroupJoinOption.parse(v2Group.groupApproveOpt),
            memberCount = v2Group.memberCount,
            isAllMuted = v2Group.isAllMuted,
            groupOwner = v2Group.owner,
            selfRole = GroupMemberRole.parse(v2Group.role),
            receiveMessageOpt = receiveOpt,
            groupAttributes = existingAttributes
        )
        // If no entry matches, index is -1 and the list is returned unchanged, for example after
        // the group has been removed while the fetch was running.
        store.groupInfoFlow.update { groups ->
            val index = groups.indexOfFirst { it.groupID == groupInfo.groupID }
            if (index != -1) {
                groups.toMutableList().apply { set(index, groupInfo) }
            } else {
                groups
            }
        }
    } catch (e: ApiError) {
        // Only ApiError is caught here; cancellation and any other exception still reach the
        // caller.
        IMLog.e("GroupStoreImpl", "refreshGroupInfo error: ${e.message}")
    }
}
