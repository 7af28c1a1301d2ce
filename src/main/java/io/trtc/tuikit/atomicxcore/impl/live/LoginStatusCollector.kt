/*
 * Keeps the room engine's login in step with the app's login status flow. On LOGINED it compares
 * the stored LoginParam with the current credentials from LoginStoreImpl and logs the engine in
 * only if they differ. On UNLOGIN it logs out if a login had been recorded. LoginSuccessAction
 * records credentials in owner.instance, and this collector clears them; the logout actions only
 * log.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus
import io.trtc.tuikit.atomicxcore.impl.common.CompletionHandlerAdapter
import io.trtc.tuikit.atomicxcore.impl.login.LoginStoreImpl
import kotlinx.coroutines.flow.FlowCollector

internal class LoginStatusCollector(
    private val owner: RoomEngineLogin,
    private val loginConfig: LoginStoreImpl,
) : FlowCollector<LoginStatus> {
    override suspend fun emit(value: LoginStatus) {
        owner.logger.write(0, "Listener: loginStatus changed to $value")
        when (value) {
            LoginStatus.LOGINED -> {
                // instance is set only by LoginSuccessAction, so after a failed login it still
                // holds the earlier value and the next LOGINED emission tries again.
                val instance = owner.instance
                val sdkAppId = loginConfig.sdkAppID
                val userId = loginConfig.userId
                val userSig = loginConfig.userSig
                val context = loginConfig.context
                // Log in again only when the room engine is not yet logged in with these credentials
                if (instance == null ||
                    instance.sdkAppId != sdkAppId ||
                    instance.userId != userId ||
                    instance.userSig != userSig
                ) {
                    owner.logger.write(0, "API: login room engine with userId=$userId")
                    // This call does not wait for the result; owner.instance is updated later in
                    // the success callback.
                    TUIRoomEngine.login(
                        context, sdkAppId, userId, userSig,
                        CompletionHandlerAdapter(
                            onSuccess = LoginSuccessAction(
                                owner,
                                sdkAppId,
                                userId,
                                userSig,
                                context
                            ),
                            onError = LoginFailureAction(owner)
                        ),
                    )
                }
            }

            LoginStatus.UNLOGIN -> {
                if (owner.instance != null) {
                    owner.logger.write(0, "API: logout room engine")
                    TUIRoomEngine.logout(
                        CompletionHandlerAdapter(
                            onSuccess = LogoutSuccessAction(owner),
                            onError = LogoutFailureAction(owner)
                        ),
                    )
                    // Cleared right after the logout request, not in its callback, so it is null
                    // even if logout fails and the next LOGINED always logs in again.
                    owner.instance = null
                }
            }

            else -> {}
        }
    }
}
