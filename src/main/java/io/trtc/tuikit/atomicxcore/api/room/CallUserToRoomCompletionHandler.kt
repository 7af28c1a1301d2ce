package io.trtc.tuikit.atomicxcore.api.room

/**
 * The result of callUserToRoom: each called user's ID with its result, or the engine's error.
 */
interface CallUserToRoomCompletionHandler {
    fun onSuccess(result: Map<String, RoomCallResult>)
    fun onFailure(code: Int, desc: String)
}
