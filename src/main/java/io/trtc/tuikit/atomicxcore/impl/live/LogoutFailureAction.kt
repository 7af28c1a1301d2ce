/*
 * Error callback for room engine logout; it writes the code and message at level 2 and changes no
 * state.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

internal class LogoutFailureAction(
    private val owner: RoomEngineLogin,
) : (TUICommonDefine.Error, String) -> Unit {
    override fun invoke(code: TUICommonDefine.Error, msg: String) {
        owner.logger.write(2, "Response: logout room engine failed code=$code, msg=$msg")
    }
}
