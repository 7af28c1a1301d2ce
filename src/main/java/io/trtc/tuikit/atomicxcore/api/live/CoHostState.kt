package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.n2_2

/**
 * applicant and candidatesCursor may hold null, but the lists may not.
 */
data class CoHostState(
    val coHostStatus: n2_2<CoHostStatus>,
    val connected: n2_2<List<SeatUserInfo>>,
    val invitees: n2_2<List<SeatUserInfo>>,
    val applicant: n2_2<SeatUserInfo?>,
    val candidatesCursor: n2_2<String?>,
    val candidates: n2_2<List<SeatUserInfo>>,
)
