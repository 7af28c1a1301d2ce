/*
 * Singleton that logs the room engine in with the credentials held by the shared login store and
 * keeps watching that store's login status. startAutoLogin logs in to the engine at once only if
 * the store is already LOGINED. It then replaces any earlier watcher job with a new coroutine on
 * the main dispatcher, so repeated calls leave a single watcher running.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.CompletionHandlerAdapter
import io.trtc.tuikit.atomicxcore.impl.login.LoginStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object RoomEngineLogin {

    val logger = LoggerFactory.createLogger("RoomEngineLogin", "file", "AtomicXCore-Live", "RoomEngineLogin")
    /**
     * Handle of the status watcher, kept so the next startAutoLogin can cancel it before launching
     * another.
     */
    var autoLoginJob: Job? = null
    /** The credentials of the last successful room engine login; null when logged out. */
    var instance: LoginParam? = null
    var engineCallback: TUILoginStatusListener? = null

    fun startAutoLogin() {
        logger.info("API: startAutoLogin called")

        // The cast reaches the implementation's credentials and context; it throws
        // ClassCastException if LoginStore.shared is another type.
        val loginStoreImpl = LoginStore.shared as LoginStoreImpl
        val status = loginStoreImpl.loginState.loginStatus.value
        // If the store is not yet logged in, no engine login happens here; the watcher launched
        // below follows later status changes.
        if (LoginStatus.LOGINED == status) {
            val context = loginStoreImpl.context
            val sdkAppId = loginStoreImpl.sdkAppID
            val userId = loginStoreImpl.userId
            val userSig = loginStoreImpl.userSig
            logger.info("API: login room engine with userId=$userId")
            // On success, LoginSuccessAction gets the same credentials; on failure,
            // LoginFailureAction runs; both are given this object.
            TUIRoomEngine.login(context, sdkAppId, userId, userSig,
                    CompletionHandlerAdapter(
                            onSuccessAction = LoginSuccessAction(this, sdkAppId, userId, userSig, context),
                            onFailureAction = LoginFailureAction(this)
                    )
            )
        }

        // Cancelling first stops two collectors from reacting to the same status changes after a
        // repeated call.
        autoLoginJob?.cancel()

        // Restart observing the login status on the main thread.
        autoLoginJob = CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            autoLoginCoroutine(loginStoreImpl, this@RoomEngineLogin)
        }
    }
}
