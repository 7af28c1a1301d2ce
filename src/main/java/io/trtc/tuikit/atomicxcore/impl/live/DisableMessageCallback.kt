/*
 * Handles the engine's result of muting or unmuting one user's messages. On success it mirrors the
 * change in the store's bannedList flow, then notifies the optional completion handler.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.impl.ai.LogHelper

import kotlinx.coroutines.flow.update

internal class DisableMessageCallback(
    private val store: LiveAudienceStoreImpl,
    private val userId: String?,
    private val handler: CompletionHandler?,
    private val disable: Boolean
) : TUIRoomDefine.ActionCallback {

    override fun onError(code: TUICommonDefine.Error?, message: String?) {
        store.logger.log(2, "Response: disableSendingMessageByAdmin failed code=${code?.value}, message=$message")
        handler?.onFailure(code?.value ?: -1, message ?: "")
    }

    override fun onSuccess() {
        LogHelper.log(store.logger, "Response: disableSendingMessageByAdmin success", "message", 0, "Response: disableSendingMessageByAdmin success")
        // A null userId skips the list update but still reports success.
        userId?.let { uid ->
            if (disable) {
                // Adding is skipped when the ID is already banned, so repeated disables leave one
                // entry, which holds only the user ID.
                if (store.bannedList.value.none { it.userID == uid }) {
                    store.bannedList.value = store.bannedList.value.toMutableList().apply {
                        add(LiveUserInfo(userID = uid))
                    }
                }
            } else {
                // update applies the filter atomically and removes every entry with this ID;
                // unbanning a user who is not listed changes nothing.
                store.bannedList.update { list -> list.filter { it.userID != uid }.toMutableList() }
            }
        }
        handler?.onSuccess()
    }
}
