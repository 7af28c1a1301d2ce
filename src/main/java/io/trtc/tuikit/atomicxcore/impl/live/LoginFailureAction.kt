/*
 * Error callback for room engine login; it logs the code and message at level 2 and leaves
 * owner.instance unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

internal class LoginFailureAction(
    private val owner: RoomEngineLogin,
) : (TUICommonDefine.Error, String) -> Unit {
    override fun invoke(code: TUICommonDefine.Error, msg: String) {
        owner.logger.write(2, "Response: login room engine failed code=$code, msg=$msg")
    }
}
