/*
 * Delivers an invitation-list page to a callback-style caller, converting each engine invitation
 * to a RoomCall and passing the page cursor alongside.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager

import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomCall

/**
 * 获取邀请列表回调
 */
internal class InvitationListCallback(
    private val completionHandler: ListResultCompletionHandler<RoomCall>?
) : TUIConferenceInvitationManager.GetInvitationListCallback {
    
    /**
     * Unlike FetchInvitationListCallback, failures are not logged; only the code and message reach
     * the handler, if one was given.
     */
    override fun onError(error: com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error, message: String) {
        completionHandler?.onFailure(error.value, message)
    }
    
    override fun onSuccess(result: TUIConferenceInvitationManager.InvitationListResult) {
        val list = result.invitationList.map { it.toRoomCall() }
        completionHandler?.onSuccess(list, result.cursor)
    }
}
