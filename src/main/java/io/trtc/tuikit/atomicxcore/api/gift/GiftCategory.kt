package io.trtc.tuikit.atomicxcore.api.gift

/**
 * Each category holds its gifts directly; giftList and extensionInfo default to empty.
 */
data class GiftCategory(
    // Gift Category ID
    val categoryID: String = "",
    // Gift Category Name
    val name: String = "",
    // Gift Category Description
    val desc: String = "",
    // Extended Information
    val extensionInfo: Map<String, String> = emptyMap(),
    // Gift List in this Category
    val giftList: List<Gift> = emptyList(),
)
