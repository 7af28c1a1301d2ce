/*
 * Handles one page of a group member search reply and merges it into the search store. The option
 * and cursor taken at construction are compared with the store's current ones when the reply
 * arrives. A stale reply changes nothing, a first page replaces the member map, and a later page
 * appends each group's members to those already held. The store's cursor, total count and has-more
 * flag then advance, and the waiting coroutine resumes.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import com.tencent.imsdk.v2.V2TIMGroupMemberSearchResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GroupMemberSearchCallback(
    private val store: SearchStoreImpl,
    private val cont: Continuation<Unit>,
) : V2TIMValueCallback<V2TIMGroupMemberSearchResult> {
    // Taken when the request is sent, so a reply can tell whether a newer search or page followed.
    private val option = store.searchOption
    /**
     * The option is later compared by identity, so a new option object marks a new search even if
     * its contents are equal.
     */
    private val requestCursor = store.groupMemberCursor

    override fun onSuccess(result: V2TIMGroupMemberSearchResult?) {
        // A null reply is reported as error code -1 rather than treated as an empty page.
        if (result == null) { cont.resumeWithException(ApiError(-1, "Internal error")); return }

        // A newer search or page started while waiting; its results take precedence.
        if (store.searchOption !== option || store.groupMemberCursor != requestCursor) { cont.resume(Unit); return }
        // An empty cursor means this is the first page, so the results replace the current ones.
        if (requestCursor.isEmpty()) {
            store.groupMembersFlow.value = result.memberList?.mapValues { (_, members) ->
                members.map { m ->
                    GroupMember(
                        userID        = m.userID,
                        nickname      = m.nickName,
                        nameCard      = m.nameCard,
                        avatarURL     = m.faceUrl,
                    ).apply {
                        role      = GroupMemberRole.parse(m.role)
                        muteUntil = m.muteUntil
                    }
                }
            } ?: emptyMap()
        } else {
            val current = store.groupMembersFlow.value.toMutableMap()
            result.memberList?.forEach { (groupId, members) ->
                val mapped = members.map { m ->
                    GroupMember(
                        userID        = m.userID,
                        nickname      = m.nickName,
                        nameCard      = m.nameCard,
                        avatarURL     = m.faceUrl,
                    ).apply {
                        role      = GroupMemberRole.parse(m.role)
                        muteUntil = m.muteUntil
                    }
                }
                // Members of a group already present are appended after the earlier pages, with no
                // de-duplication: 20 stored and 10 new give 30 for that group.
                current[groupId] = (current[groupId] ?: emptyList()) + mapped
            }
            store.groupMembersFlow.value = current
        }
        // A null next cursor becomes empty, which the next reply would treat as a first page;
        // has-more below is the inverse of the SDK's finished flag.
        store.groupMemberCursor = result.nextCursor ?: ""
        store.groupMemberCountFlow.value = result.totalCount
        store.groupMemberHasMoreFlow.value = !result.isFinished

        cont.resume(Unit)
    }

    /**
     * A null description is replaced by a fixed message.
     */
    override fun onError(code: Int, desc: String?) {
        cont.resumeWithException(ApiError(code, desc ?: "Group member search failed"))
    }
}
