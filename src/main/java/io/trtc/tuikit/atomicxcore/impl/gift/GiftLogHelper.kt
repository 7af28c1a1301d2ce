/*
 * Joins a fixed prefix and a variable value into one message and writes it to the given logger at
 * the given level.
 */
package io.trtc.tuikit.atomicxcore.impl.gift

import io.trtc.tuikit.atomicxcore.impl.common.Logger

internal object GiftLogHelper {

    fun log(
        prefix: String,
        value: String?,
        logger: Logger,
        tag: String,
        level: Int
    ) {
        val message = prefix + value
        logger.logAtLevel(level, message)
    }

}
