package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

/**
 * Each room's audience data is exposed through three separate StateFlow values.
 */
data class LiveAudienceState(
    val audienceList: StateFlow<List<LiveUserInfo>>,
    val audienceCount: StateFlow<Int>,
    val messageBannedUserList: StateFlow<List<LiveUserInfo>>
)
