/*
 * Turns a group member search reply into lists of GroupMember grouped by group ID, writes them to
 * the SearchStoreImpl flows and then resumes the suspended caller. Each reply replaces the stored
 * members and count outright and sets hasMore to false. An SDK error resumes the caller with an
 * ApiError instead.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * V2TIM group member search callback.
 *
 * Results are not paginated: hasMore is always set to false.
 */
class GroupMemberSearchCallback2(
    private val viewModel: SearchStoreImpl,
    private val continuation: Continuation<Unit>,
) : V2TIMValueCallback<Any> {

    override fun onSuccess(data: Any?) {
        // A null reply casts to null, so the loop is skipped and the flows receive an empty map
        // and a count of 0.
        val searchResult = data as HashMap<String, List<V2TIMGroupMemberFullInfo>>?
        val grouped = linkedMapOf<String, MutableList<GroupMember>>()
        // Sums the matches over all groups; for example, groups with 3 and 2 matches give 5.
        var totalCount = 0

        searchResult?.forEach { (groupID, list) ->
            val memberList = mutableListOf<GroupMember>()
            list.forEach { info ->
                val memberID = info.userID

                memberList.add(
                    GroupMember(
                        userID = memberID,
                        nickname = info.nickName,
                        nameCard = info.nameCard,
                        avatarURL = info.faceUrl
                    ).apply {
                        role = GroupMemberRole.parse(info.role)
                        // The role is parsed first, then the mute deadline is copied as received.
                        muteUntil = info.muteUntil
                    }
                )
            }

            grouped[groupID] = memberList
            totalCount += memberList.size
        }

        // The flows are written before the resume, so the caller sees the new values as soon as
        // its suspension returns.
        viewModel.groupMembersFlow.value = grouped
        viewModel.groupMemberCountFlow.value = totalCount
        viewModel.groupMemberHasMoreFlow.value = false

        continuation.resume(Unit)
    }

    override fun onError(code: Int, desc: String?) {
        // A null description falls back to a fixed message.
        continuation.resumeWithException(ApiError(code, desc ?: "Group member search failed"))
    }
}
