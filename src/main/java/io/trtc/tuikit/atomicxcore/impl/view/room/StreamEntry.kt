/*
 * Immutable record of which user's stream, of which engine stream type, is bound to which view
 * hash.
 */
package io.trtc.tuikit.atomicxcore.impl.view.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

/**
 * Video stream currently bound to a view
 */
internal data class StreamEntry(
    val userID: String,
    val streamType: TUIRoomDefine.VideoStreamType,
    val viewID: Int
) {
    override fun toString(): String =
        "VideoStreamInfo(userID=$userID, streamType=$streamType, viewID=$viewID)"
}
