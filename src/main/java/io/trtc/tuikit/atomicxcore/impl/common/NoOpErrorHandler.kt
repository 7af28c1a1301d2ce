/*
 * A shared error callback that ignores both the error code and its message text.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

internal object NoOpErrorHandler : (TUICommonDefine.Error, String) -> Unit {
    override fun invoke(p1: TUICommonDefine.Error, p2: String) {
    }
}
