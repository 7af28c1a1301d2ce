/*
 * Groups co-host state as read-only StateFlows, so collectors see the latest status, connected
 * users, invitees, applicant, and candidates with their cursor.
 */
package io.trtc.tuikit.atomicxcore.api.live

import kotlinx.coroutines.flow.StateFlow

data class CoHostState(
    val coHostStatus: StateFlow<CoHostStatus>,
    val connected: StateFlow<List<SeatUserInfo>>,
    val invitees: StateFlow<List<SeatUserInfo>>,
    val applicant: StateFlow<SeatUserInfo?>,
    val candidatesCursor: StateFlow<String?>,
    val candidates: StateFlow<List<SeatUserInfo>>,
)
