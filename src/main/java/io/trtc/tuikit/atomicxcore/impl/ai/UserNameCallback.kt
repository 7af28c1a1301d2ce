/*
 * Handles the IM profile lookup for one speaker: a non-null nickname from the first returned
 * profile is cached and copied into every message from that speaker already in the list.
 */
package io.trtc.tuikit.atomicxcore.impl.ai

import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.flow.update

class UserNameCallback(
    private val store: AITranscriberStoreImpl,
    private val speakerUserId: String,
) : V2TIMValueCallback<List<V2TIMUserFullInfo>> {

    override fun onError(code: Int, desc: String?) {
        // On error the cache keeps its empty placeholder, so this speaker is not looked up again
        // and the name stays empty.
        store.logger.log(2, "fetchUserName error: code=$code, desc=$desc")
    }

    override fun onSuccess(data: List<V2TIMUserFullInfo>?) {
        val v2Info = data?.firstOrNull()
        val userName = v2Info?.nickName
        if (userName != null) {
            store.userNameCache[speakerUserId] = userName
            store.messagesFlow.update { list ->
                list.map { msg ->
                    if (msg.speakerUserId == speakerUserId) {
                        msg.copy(speakerUserName = userName)
                    } else {
                        msg
                    }
                }
            }
        }
    }
}
