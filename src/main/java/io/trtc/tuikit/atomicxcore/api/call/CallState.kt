package io.trtc.tuikit.atomicxcore.api.call

import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import kotlinx.coroutines.flow.StateFlow

/**
 * All fields are var, so each can be reassigned; copy() is shallow and shares the same wrapper
 * objects with the original.
 */
data class CallState(
    /**
     * Currently active call information, null if there is no call
     */
    var activeCall: StateFlow<CallInfo?>,

    /**
     * List of recent call history records
     */
    var recentCalls: StateFlow<List<CallInfo>>,

    /**
     * Cursor for paginated queries
     */
    var cursor: StateFlow<String>,

    /**
     * Current user's information
     */
    var selfInfo: StateFlow<CallParticipantInfo>,

    /**
     * All participants in the active call
     */
    var allParticipants: StateFlow<List<CallParticipantInfo>>,

    /**
     * Map of user IDs to their current speaker volume levels
     */
    var speakerVolumes: StateFlow<Map<String, Int>>,

    /**
     * Map of user IDs to their current network quality levels
     */
    var networkQualities: StateFlow<Map<String, NetworkQuality>>
)
