/*
 * Maps hybrid bridge requests onto the shared DeviceStore for camera, microphone, screen share,
 * audio route, mirror and volume control. Each method reports back through the callback with a
 * HybridResponse keyed by the request's api name. Only openLocalCamera and openLocalMicrophone
 * wait for the store's CompletionHandler and can report failure. Every other method calls the
 * store and reports success straight away, so success there only means the call was made. Numeric
 * params are accepted as any Number and truncated to Int before use.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.AudioRoute
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.MirrorType
import io.trtc.tuikit.atomicxcore.api.device.VideoQuality
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

/**
 * Every method goes through DeviceStore.shared(), so all instances act on the same device state.
 */
internal class DeviceAPI(private val context: Context) {

    fun openLocalCamera(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // isFront defaults to true, so a missing or non-Boolean value opens the front camera.
        val isFront = params?.get("isFront") as? Boolean ?: true

        DeviceStore.shared().openLocalCamera(isFront, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            // The store's error code and description are passed through unchanged.
            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun closeLocalCamera(request: HybridRequest, callback: (String) -> Unit) {
        // Closing takes no completion, so success is reported as soon as the call returns.
        DeviceStore.shared().closeLocalCamera()
        callback(HybridResponse.success(request.api))
    }

    fun switchCamera(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // Same default as openLocalCamera: without a Boolean isFront, the front camera is
        // selected.
        val isFront = params?.get("isFront") as? Boolean ?: true
        DeviceStore.shared().switchCamera(isFront)
        callback(HybridResponse.success(request.api))
    }

    fun updateVideoQuality(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // Quality defaults to 1 when missing or non-numeric. A value such as 2.7 is truncated to 2
        // before VideoQuality.parse maps it.
        val quality = VideoQuality.parse((params?.get("quality") as? Number)?.toInt() ?: 1)
        DeviceStore.shared().updateVideoQuality(quality)
        callback(HybridResponse.success(request.api))
    }

    fun openLocalMicrophone(request: HybridRequest, callback: (String) -> Unit) {
        DeviceStore.shared().openLocalMicrophone(object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            // As with the camera, failure carries the store's code and description unchanged.
            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun closeLocalMicrophone(request: HybridRequest, callback: (String) -> Unit) {
        DeviceStore.shared().closeLocalMicrophone()
        callback(HybridResponse.success(request.api))
    }

    fun startScreenShare(request: HybridRequest, callback: (String) -> Unit) {
        DeviceStore.shared().startScreenShare()
        callback(HybridResponse.success(request.api))
    }

    fun stopScreenShare(request: HybridRequest, callback: (String) -> Unit) {
        DeviceStore.shared().stopScreenShare()
        callback(HybridResponse.success(request.api))
    }

    fun setAudioRoute(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // A missing or non-numeric audioRoute becomes 0 before AudioRoute.parse.
        val router = AudioRoute.parse((params?.get("audioRoute") as? Number)?.toInt() ?: 0)
        DeviceStore.shared().setAudioRoute(router)
        callback(HybridResponse.success(request.api))
    }

    fun switchMirror(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // A missing or non-numeric mirrorType becomes 0 before MirrorType.parse.
        val mirrorType = MirrorType.parse((params?.get("mirrorType") as? Number)?.toInt() ?: 0)
        DeviceStore.shared().switchMirror(mirrorType)
        callback(HybridResponse.success(request.api))
    }

    fun setOutputVolume(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // A missing or non-numeric volume becomes 0, so such a request sets the output volume to 0
        // rather than leaving it unchanged.
        val volume = (params?.get("volume") as? Number)?.toInt() ?: 0
        DeviceStore.shared().setOutputVolume(volume)
        callback(HybridResponse.success(request.api))
    }

    fun setCaptureVolume(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // Same rule as setOutputVolume: a missing volume sets capture volume to 0.
        val volume = (params?.get("volume") as? Number)?.toInt() ?: 0
        DeviceStore.shared().setCaptureVolume(volume)
        callback(HybridResponse.success(request.api))
    }

    fun reset(request: HybridRequest, callback: (String) -> Unit) {
        // Success is reported right after reset is called, without waiting for any result.
        DeviceStore.shared().reset()
        callback(HybridResponse.success(request.api))
    }
}
