package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import android.content.Context
import io.trtc.tuikit.atomicxcore.hybridapi.api.DeviceAPI
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Turns a JSON request into a HybridRequest and hands it to the chat stores (by the storeName in
 * its createStoreParams) or to the shared DeviceStore (by api name). Every request gets exactly
 * one reply through the callback.
 */
internal class APIManager(
    context: Context,
    private val chatStoreManager: ChatStoreManager
) {
    private val deviceAPI = DeviceAPI(context)

    fun callAPI(json: String, callback: (String) -> Unit) {
        val request = try {
            sharedGson.fromJson(json, HybridRequest::class.java)
        } catch (_: Exception) {
            null
        }
        if (request?.api == null) {
            callback(HybridResponse.failure("", 6017, "Invalid request: $json"))
            return
        }
        // handleChatAPI answers a request it failed on itself, and then returns false.
        var replied = false
        if (chatStoreManager.handleChatAPI(request) { replied = true; callback(it.orEmpty()) } || replied) {
            return
        }
        when (request.api) {
            "openLocalCamera" -> deviceAPI.openLocalCamera(request, callback)
            "closeLocalCamera" -> deviceAPI.closeLocalCamera(request, callback)
            "switchCamera" -> deviceAPI.switchCamera(request, callback)
            "updateVideoQuality" -> deviceAPI.updateVideoQuality(request, callback)
            "openLocalMicrophone" -> deviceAPI.openLocalMicrophone(request, callback)
            "closeLocalMicrophone" -> deviceAPI.closeLocalMicrophone(request, callback)
            "startScreenShare" -> deviceAPI.startScreenShare(request, callback)
            "stopScreenShare" -> deviceAPI.stopScreenShare(request, callback)
            "setAudioRoute" -> deviceAPI.setAudioRoute(request, callback)
            "switchMirror" -> deviceAPI.switchMirror(request, callback)
            "setOutputVolume" -> deviceAPI.setOutputVolume(request, callback)
            "setCaptureVolume" -> deviceAPI.setCaptureVolume(request, callback)
            "reset" -> deviceAPI.reset(request, callback)
            else -> callback(HybridResponse.failure(request.api, 6017, "Unknown api: ${request.api}"))
        }
    }
}
