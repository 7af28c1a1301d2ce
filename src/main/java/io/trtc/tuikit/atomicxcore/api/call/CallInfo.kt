/*
 * Holds one call's details in a mutable data class where every field has a default; mediaType
 * stays null until set, and inviteeIds is a LinkedHashSet, so invitees keep insertion order
 * without duplicates.
 */
package io.trtc.tuikit.atomicxcore.api.call

data class CallInfo(
    var callId: String = "",
    var roomId: String = "",
    var inviterId: String = "",
    var inviteeIds: LinkedHashSet<String> = linkedSetOf(),
    var chatGroupId: String = "",
    var mediaType: CallMediaType? = null,
    var result: CallDirection = CallDirection.Unknown,
    var startTime: Long = 0,
    var duration: Long = 0
)
