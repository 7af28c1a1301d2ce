/*
 * Adapts a completion result to a connection request callback that reports a code for each user.
 * Success goes to onSuccess with a one-entry map keyed by userId, and so does any failure whose
 * code matches a listed ConnectionCode. Other failure codes go to onError. A null callback
 * discards the result.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionCode
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionRequestCallback

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class ConnectionRequestResultHandler(
    private val userId: String,
    private val callback: ConnectionRequestCallback?
) : CompletionHandler {

    override fun onFailure(code: Int, desc: String) {
        val codeMap = mutableMapOf<String, ConnectionCode>()
        // Failure codes that match a ConnectionCode are reported as a result, not as an error
        val connectionCode = when (code) {
            // A failure code equal to SUCCESS.value is mapped too, so it reaches onSuccess exactly
            // as a real success would.
            ConnectionCode.SUCCESS.value -> ConnectionCode.SUCCESS
            ConnectionCode.ROOM_NOT_EXISTS.value -> ConnectionCode.ROOM_NOT_EXISTS
            ConnectionCode.CONNECTING.value -> ConnectionCode.CONNECTING
            ConnectionCode.CONNECTING_OTHER_ROOM.value -> ConnectionCode.CONNECTING_OTHER_ROOM
            ConnectionCode.CONNECTION_FULL.value -> ConnectionCode.CONNECTION_FULL
            ConnectionCode.RETRY.value -> ConnectionCode.RETRY
            else -> null
        }
        if (connectionCode != null) {
            codeMap[userId] = connectionCode
            callback?.onSuccess(codeMap)
        } else {
            // fromInt turns the raw code into the engine's error enum, and desc is passed through
            // unchanged.
            callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
        }
    }

    override fun onSuccess() {
        val codeMap = mutableMapOf<String, ConnectionCode>()
        codeMap[userId] = ConnectionCode.SUCCESS
        callback?.onSuccess(codeMap)
    }
}
