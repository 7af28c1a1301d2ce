package io.trtc.tuikit.atomicxcore.api.live

/**
 * Seat events of the local user: an admin closing or reopening its camera or microphone.
 */
interface LiveSeatListener {
    fun onLocalCameraClosedByAdmin() {}
    fun onLocalCameraOpenedByAdmin(policy: DeviceControlPolicy) {}
    fun onLocalMicrophoneClosedByAdmin() {}
    fun onLocalMicrophoneOpenedByAdmin(policy: DeviceControlPolicy) {}
}
