package io.trtc.tuikit.atomicxcore.api.gift

/**
 * Every field has a default, so a no-argument Gift is valid; extensionInfo starts empty.
 */
data class Gift(
    // Gift Unique Identifier
    val giftID: String = "",
    // Gift Name
    val name: String = "",
    // Gift Description
    val desc: String = "",
    // Gift Icon URL
    val iconURL: String = "",
    // Gift Resource URL
    val resourceURL: String = "",
    // Gift Level
    val level: Long = 0,
    // Gift Price
    val coins: Long = 0,
    // Extended Information
    val extensionInfo: Map<String, String> = emptyMap(),
)
