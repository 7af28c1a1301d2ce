package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.impl.login.LoginStoreImpl

// Keeps following the login status for as long as the job runs.
suspend fun autoLoginCoroutine(
    loginStoreImpl: LoginStoreImpl,
    roomEngineLogin: RoomEngineLogin
) {
    // Every emitted status goes to LoginStatusCollector, together with the engine login and the
    // store.
    loginStoreImpl.loginState.loginStatus.collect(LoginStatusCollector(roomEngineLogin, loginStoreImpl))
}
