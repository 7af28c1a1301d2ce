/*
 * Success callback for room engine logout; it only logs, because LoginStatusCollector has already
 * cleared owner.instance.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.impl.ai.LogHelper

internal class LogoutSuccessAction(
    private val owner: RoomEngineLogin,
) : () -> Unit {
    override fun invoke() {
        LogHelper.log(
            owner.logger,
            "Response: logout room engine success",
            "message",
            0,
            "Response: logout room engine success"
        )
    }
}
