/*
 * Keeps the store's local participant in step with the logged-in user's profile. It writes only
 * when the id, name or avatar differs from the emitted value.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SelfProfileCollector(private val store: CallStoreImpl) : FlowCollector<UserProfile?> {
    override suspend fun emit(value: UserProfile?) {
        // A null profile is ignored, so the previous self info stays.
        val loginUserInfo = value ?: return
        val currentSelf = store.selfParticipantState.value
        if (currentSelf.id != loginUserInfo.userID || currentSelf.name != loginUserInfo.nickname || currentSelf.avatarUrl != loginUserInfo.avatarURL) {
            CallStateLogger.writeLog(0, "self info changed, id:${loginUserInfo.userID} name:${loginUserInfo.nickname} avatar:${loginUserInfo.avatarURL}")
            // On update, a null nickname falls back to the user id and a null avatar to an empty
            // string. The participant's other fields are kept.
            store.selfParticipantState.update { old ->
                old.copy(
                    id = loginUserInfo.userID,
                    name = loginUserInfo.nickname ?: loginUserInfo.userID,
                    avatarUrl = loginUserInfo.avatarURL ?: ""
                )
            }
        }
    }
}
