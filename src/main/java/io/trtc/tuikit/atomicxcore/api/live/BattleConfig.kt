/*
 * Mutable battle settings that default to zero duration, no response and empty extension info.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class BattleConfig(
    var duration: Int = 0,

    var needResponse: Boolean = false,

    var extensionInfo: String = ""
)
