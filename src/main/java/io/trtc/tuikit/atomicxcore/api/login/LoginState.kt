package io.trtc.tuikit.atomicxcore.api.login

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposed as StateFlows, so new collectors immediately receive the current value.
 */
data class LoginState(
    val loginStatus: StateFlow<LoginStatus>,
    val loginUserInfo: StateFlow<UserProfile?>    // Current logged-in user info, null if not logged in.
)
