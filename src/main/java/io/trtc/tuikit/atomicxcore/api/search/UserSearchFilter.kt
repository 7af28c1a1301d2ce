package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.login.Gender

/**
 * User search filter (filter settings for user search)
 * - gender: Filter by gender (default: UNKNOWN)
 * - minBirthday: Minimum birthday (default: 0)
 * - maxBirthday: Maximum birthday (default: null)
 */
data class UserSearchFilter(
    var gender: Gender = Gender.UNKNOWN,
    var minBirthday: Int = 0,
    var maxBirthday: Int? = null
)
