/*
 * Declares the login API: login status and user profile are read as StateFlows, listeners are
 * added or removed, and login, logout and profile calls take an optional CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.api.login

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.login.LoginStoreImpl

abstract class LoginStore {
    var sdkAppID : Int = 0
    abstract val loginState: LoginState
    abstract fun addLoginListener(listener: LoginListener)
    abstract fun removeLoginListener(listener: LoginListener)
    abstract fun login(context: Context, sdkAppID: Int, userID: String, userSig: String, completion: CompletionHandler? = null)
    abstract fun logout(completion: CompletionHandler? = null)
    abstract fun setSelfInfo(userProfile: UserProfile, completion: CompletionHandler? = null)
    
    companion object {
        // Created with the companion object; @JvmField lets Java read LoginStore.shared as a plain
        // static field.
        @JvmField
        val shared: LoginStore = LoginStoreImpl()
    }
}
