package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.StateFlow

//MARK: - DeviceState -

/**
 * Device state data container.
 *
 * Holds all device-related StateFlow properties including microphone,
 * camera, screen share, and audio output states.
 */
data class DeviceState(
    /// Microphone status.
    val microphoneStatus: StateFlow<DeviceStatus>,

    /// Microphone error information.
    val microphoneLastError: StateFlow<DeviceError?>,

    /// Local audio capture volume.
    val captureVolume: StateFlow<Int>,

    /// Current microphone volume level.
    val currentMicVolume: StateFlow<Int>,

    /// Audio output volume.
    val outputVolume: StateFlow<Int>,

    /// Camera status.
    val cameraStatus: StateFlow<DeviceStatus>,

    /// Camera error information.
    val cameraLastError: StateFlow<DeviceError?>,

    /// Whether to use the front camera.
    val isFrontCamera: StateFlow<Boolean>,

    /// Local video mirror type.
    val localMirrorType: StateFlow<MirrorType>,

    /// Local video quality.
    val localVideoQuality: StateFlow<VideoQuality>,

    /// Audio output route.
    val currentAudioRoute: StateFlow<AudioRoute>,

    /// Screen share status.
    val screenStatus: StateFlow<DeviceStatus>,

    /// Current network information.
    val networkInfo: StateFlow<NetworkInfo?>
)
