/*
 * One user's network readings; the defaults are zero loss, zero delay and EXCELLENT quality.
 */
package io.trtc.tuikit.atomicxcore.api.device

data class NetworkInfo(
    val userID: String = "",
    val quality: NetworkQuality = NetworkQuality.EXCELLENT,
    val upLoss: Int = 0,
    val downLoss: Int = 0,
    val delay: Int = 0
)
