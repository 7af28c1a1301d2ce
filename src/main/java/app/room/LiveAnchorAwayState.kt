/*
 * Immutable snapshot of the evidence about the anchor's presence, from which the isAway getter
 * decides whether the anchor is away.
 */
package app.room

/** 主播去哪了状态数据。 */
data class LiveAnchorAwayState(
    val anchorInRoom: Boolean = true,
    /** null = 未观测，不当成在场证据 */
    val anchorInTrtc: Boolean? = null,
    /** 远端用户ID → 视频流可用性 */
    val remoteVideo: Map<String, Boolean> = emptyMap(),
    val anchorNetworkDown: Boolean = false,
    val graceElapsed: Boolean = false,
    val suspended: Boolean = false,
) {
    /**
     * Example: with graceElapsed true and suspended false, anchorInRoom false with anchorInTrtc
     * null gives true, and anchorInRoom true with remoteVideo {a=false} also gives true; an empty
     * remoteVideo never counts as lost video.
     */
    val isAway: Boolean
        get() {
            if (!graceElapsed || suspended) return false
            // 主播还处在"在场证据"范围内（房间 或 TRTC）
            val anchorPresent = anchorInRoom || anchorInTrtc == true
            if (!anchorPresent) return true
            // 在场但所有远端视频都不可用
            if (remoteVideo.isNotEmpty() && remoteVideo.values.all { !it }) return true
            // 在场但主播网络断开
            if (anchorNetworkDown) return true
            return false
        }
}
