/*
 * Merges an engine audience-list result into the store's audienceList flow, then reports the
 * outcome to the optional completion handler.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.ai.LogHelper

internal class AudienceListCallback(
    private val store: LiveAudienceStoreImpl,
    private val handler: CompletionHandler?
) : TUIRoomDefine.GetUserListCallback {

    override fun onError(error: TUICommonDefine.Error?, s: String?) {
        store.logger.log(2, "Response: fetchAudienceList failed code=${error?.value}, message=$s")
        // A null error or message becomes -1 or an empty string.
        handler?.onFailure(error?.value ?: -1, s ?: "")
    }

    override fun onSuccess(userListResult: TUIRoomDefine.UserListResult?) {
        LogHelper.log(store.logger, "Response: fetchAudienceList success", "message", 0, "Response: fetchAudienceList success")
        val list = store.audienceList.value.toMutableList()
        // Users whose ID is already listed are skipped, and so is the room owner, so repeated
        // fetches never duplicate entries; existing entries are kept.
        userListResult?.userInfoList?.let { users ->
            val newUsers = users.filter { user ->
                !list.any { it.userID == user.userId } && user.userRole != TUIRoomDefine.Role.ROOM_OWNER
            }
            list.addAll(newUsers.map { it.toLiveUserInfo() })
        }
        // This write happens even when the result is null, which republishes an unchanged copy.
        store.audienceList.value = list
        handler?.onSuccess()
    }
}
