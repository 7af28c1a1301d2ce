/*
 * Passes the engine's invite-users result on to the room API handler. On success each invitation
 * code becomes a RoomCallResult, with the keys kept, and the new map is delivered. On error the
 * numeric error value and the message are forwarded. With a null handler, both outcomes are
 * dropped.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.InvitationCode
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.InviteUsersCallback
import io.trtc.tuikit.atomicxcore.api.room.CallUserToRoomCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomCallResult

internal class CallUserToRoomCallback(
    private val handler: CallUserToRoomCompletionHandler?,
) : InviteUsersCallback {

    override fun onSuccess(result: Map<String, InvitationCode>) {
        // Only the values change. For example, ALREADY_IN_CONFERENCE becomes ALREADY_IN_ROOM.
        val resultMap = result.mapValues { (_, code) ->
            when (code) {
                InvitationCode.SUCCESS -> RoomCallResult.SUCCESS
                InvitationCode.ALREADY_IN_CONFERENCE -> RoomCallResult.ALREADY_IN_ROOM
                InvitationCode.ALREADY_IN_INVITATION_LIST -> RoomCallResult.ALREADY_IN_CALLING
            }
        }
        handler?.onSuccess(resultMap.toMap())
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        handler?.onFailure(error.value, message)
    }
}
