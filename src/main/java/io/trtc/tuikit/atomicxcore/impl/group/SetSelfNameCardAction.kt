/*
 * Calls store.setSelfNameCard, then copies the new name card into the logged-in user's entry in
 * the local list and reports success. An ApiError skips the local update and goes to onFailure.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMManager

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

import kotlinx.coroutines.flow.update

class SetSelfNameCardAction(
    private val store: GroupMemberStoreImpl,
    private val nameCard: String,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            store.setSelfNameCard(nameCard)
            // Because elvis binds tighter than ==, a null loginUser is compared as "". In that
            // case only a member whose userID is "" would change. loginUser is read again for each
            // member.
            store.memberListFlow.update { list ->
                list.map { member ->
                    if (member.userID == V2TIMManager.getInstance().loginUser ?: "")
                        member.copy(nameCard = nameCard)
                    else member
                }
            }
            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
