package io.trtc.tuikit.atomicxcore.impl.ai

import io.trtc.tuikit.atomicxcore.impl.common.Logger
import kotlin.jvm.internal.Intrinsics

object LogHelper {

    /** Logs [text] at [level]; [message] must not be null, [name] labels it in the failure. */
    @JvmStatic
    fun log(
        logger: Logger,
        message: String,
        name: String,
        level: Int,
        text: String
    ) {
        // Throws before logging if message is null, naming name in the exception. Otherwise
        // message is not used.
        Intrinsics.checkNotNullParameter(message, name)
        logger.log(level, text)
    }
}
