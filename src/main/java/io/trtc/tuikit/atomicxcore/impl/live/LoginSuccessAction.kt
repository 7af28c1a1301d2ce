/*
 * Success callback for room engine login; it logs the result and records the exact credentials
 * used in owner.instance.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import android.content.Context
import io.trtc.tuikit.atomicxcore.impl.ai.LogHelper

internal class LoginSuccessAction(
    private val owner: RoomEngineLogin,
    private val sdkAppId: Int,
    private val userId: String,
    private val userSig: String,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        LogHelper.log(
            owner.logger,
            "Response: login room engine success",
            "message",
            0,
            "Response: login room engine success"
        )
        // LoginStatusCollector compares sdkAppId, userId and userSig against this value to skip a
        // repeat login.
        owner.instance = LoginParam(sdkAppId, userId, userSig, context)
    }
}
