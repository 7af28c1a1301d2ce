/*
 * Stores the engine's banned-user query result in the audience store's banned list, converting
 * each engine user to a LiveUserInfo. A failure is only logged, and the existing list stays
 * unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.impl.ai.LogHelper
import kotlinx.coroutines.flow.update

internal class BannedUserListCallback(
    private val store: LiveAudienceStoreImpl
) : TUIRoomDefine.GetUserListCallback {

    override fun onSuccess(result: TUIRoomDefine.UserListResult?) {
        LogHelper.log(store.logger, "Response: getBannedUserList success", "message", 0, "Response: getBannedUserList success")
        store.bannedList.update {
            // A null result or a null user list empties the banned list instead of keeping the
            // previous entries.
            result?.userInfoList?.map { it.toLiveUserInfo() } ?: emptyList()
        }
    }

    override fun onError(error: TUICommonDefine.Error?, message: String?) {
        store.logger.log(2, "Response: getBannedUserList failed code=${error?.value}, message=$message")
    }
}
