/*
 * Sets a participant's display name and avatar from the first profile in the result, then adds the
 * participant to the store's participant set. On error it logs the failure and adds the
 * participant without those changes.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import kotlinx.coroutines.flow.update

internal class ParticipantProfileCallback(
    private val participantInfo: CallParticipantInfo,
    private val store: CallStoreImpl
) : TUICommonDefine.ValueCallback<Any?> {

    override fun onError(errCode: Int, errMsg: String?) {
        CallStateLogger.writeLog(2, "getFriendsInfo fail, errCode: $errCode errMsg: $errMsg")
        store.participantState.update { old -> (old + participantInfo).toCollection(LinkedHashSet()) }
    }

    override fun onSuccess(value: Any?) {
        val list = value as List<*>
        val friendInfo = list[0] as CallParticipantInfo
        // The name prefers the remark, then the nickname, then the id. For example, an empty
        // remark with the name "Ann" gives "Ann".
        val name = when {
            friendInfo.remark.isNotEmpty() -> friendInfo.remark
            friendInfo.name.isNotEmpty() -> friendInfo.name
            else -> friendInfo.id
        }
        participantInfo.name = name
        participantInfo.avatarUrl = friendInfo.avatarUrl
        store.participantState.update { old -> (old + participantInfo).toCollection(LinkedHashSet()) }
    }
}
