package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.n2_2

/**
 * Each room's audience data is exposed through three separate n2_2 values.
 */
data class LiveAudienceState(
    val audienceList: n2_2<List<LiveUserInfo>>,
    val audienceCount: n2_2<Int>,
    val messageBannedUserList: n2_2<List<LiveUserInfo>>
)
