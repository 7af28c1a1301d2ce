/*
 * Suspends while it collects the login user flow into a SelfProfileCollector bound to this store.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import io.trtc.tuikit.atomicxcore.api.login.LoginStore

internal class LoginUserObserver(private val store: CallStoreImpl) {
    suspend fun observe() {
        LoginStore.shared.loginState.loginUserInfo.collect(SelfProfileCollector(store))
    }
}
