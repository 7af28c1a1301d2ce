package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.login.UserProfile

/**
 * Instance equality compares friendCustomInfo byte arrays by identity, not content, because
 * ByteArray has no structural equals.
 */
data class FriendSearchInfo(
    /**
     * User ID
     */
    var userID: String,
    /**
     * Friend remark
     */
    var friendRemark: String? = null,
    /**
     * Time when the friendship was established
     */
    var friendAddTime: Long = 0,
    /**
     * Custom friend attributes
     * Key is the custom field name, Value is byte stream
     */
    var friendCustomInfo: Map<String, ByteArray>? = null,
    /**
     * User profile
     */
    var userInfo: UserProfile
)
