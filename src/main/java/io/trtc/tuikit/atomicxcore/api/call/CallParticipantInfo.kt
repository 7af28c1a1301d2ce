/*
 * Describes one call participant's identity, display details, call status and media flags.
 */
package io.trtc.tuikit.atomicxcore.api.call

/**
 * Defaults: empty strings, None status, microphone and camera off.
 */
data class CallParticipantInfo(
    var id: String = "",
    var name: String = "",
    var avatarUrl: String = "",
    var remark: String = "",
    var status: CallParticipantStatus = CallParticipantStatus.None,
    var isMicrophoneOpened: Boolean = false,
    var isCameraOpened: Boolean = false
)
