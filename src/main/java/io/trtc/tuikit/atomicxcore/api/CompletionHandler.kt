package io.trtc.tuikit.atomicxcore.api

/**
 * The result of a store call: onSuccess, or onFailure with the engine's error code and its
 * description.
 */
interface CompletionHandler {
    fun onSuccess()
    fun onFailure(code: Int, desc: String)
}
