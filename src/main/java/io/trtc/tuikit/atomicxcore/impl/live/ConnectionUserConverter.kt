/*
 * Converts between the engine's connection-user type and the SDK's SeatUserInfo, and reads canvas
 * size and template fields from a JSON extension string.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import org.json.JSONObject

internal object ConnectionUserConverter {
    fun toLiveCanvas(extensionInfo: String): LiveCanvas {
        val liveCanvas = LiveCanvas()
        try {
            // Malformed JSON ends in the catch, so the caller still gets a LiveCanvas with its
            // constructor defaults; keys that are missing or not numeric become 0 through optInt.
            val jsonObject = JSONObject(extensionInfo)
            liveCanvas.h = jsonObject.optInt("canvasHeight", 0);
            liveCanvas.w = jsonObject.optInt("canvasWidth", 0);
            liveCanvas.templateID = jsonObject.optInt("templateId", 0);
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return liveCanvas
    }
    fun toConnectionUser(seatUserInfo: SeatUserInfo?): TUILiveConnectionManager.ConnectionUser {
        val connectionUser = TUILiveConnectionManager.ConnectionUser()
        // A null seatUserInfo yields a ConnectionUser whose four fields are all null, not an
        // exception.
        connectionUser.userId = seatUserInfo?.userID
        connectionUser.userName = seatUserInfo?.userName
        connectionUser.avatarUrl = seatUserInfo?.avatarURL
        connectionUser.roomId = seatUserInfo?.liveID
        return connectionUser
    }
    fun toSeatUserInfo(connectionUser: TUILiveConnectionManager.ConnectionUser): SeatUserInfo {
        val roomId = connectionUser.roomId
        val userId = connectionUser.userId
        val userName = connectionUser.userName
        val avatarUrl = connectionUser.avatarUrl
        // Requires room, user ID, name and avatar to be non-null; each !! throws
        // NullPointerException otherwise.
        return SeatUserInfo(
            userID = userId!!,
            userName = userName!!,
            avatarURL = avatarUrl!!,
            liveID = roomId!!
        )
    }
}
