package io.trtc.tuikit.atomicxcore.api.call

import kotlinx.coroutines.flow.n2_2

/**
 * All fields are var, so each can be reassigned; copy() is shallow and shares the same wrapper
 * objects with the original.
 */
data class CallState(
    /**
     * Currently active call information, null if there is no call
     */
    var activeCall: n2_2<CallInfo?>,

    /**
     * List of recent call history records
     */
    var recentCalls: n2_2<List<CallInfo>>,

    /**
     * Cursor for paginated queries
     */
    var cursor: n2_2<String>,

    /**
     * Current user's information
     */
    var selfInfo: n2_2<CallParticipantInfo>,

    /**
     * All participants in the active call
     */
    var allParticipants: n2_2<List<CallParticipantInfo>>,

    /**
     * Map of user IDs to their current speaker volume levels
     */
    var speakerVolumes: n2_2<Map<String, Int>>,

    /**
     * Map of user IDs to their current network quality levels
     */
    var networkQualities: n2_2<Map<String, NetworkQuality>>
)
