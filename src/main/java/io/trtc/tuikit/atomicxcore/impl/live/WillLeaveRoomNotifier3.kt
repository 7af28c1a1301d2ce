/*
 * When invoked, passes the captured room ID to a leave-room listener's onWillLeaveRoom.
 */
package io.trtc.tuikit.atomicxcore.impl.live

internal class WillLeaveRoomNotifier3(
    private val roomId: String,
) : ((LeaveRoomListener) -> Unit) {

    override fun invoke(listener: LeaveRoomListener) {
        listener.onWillLeaveRoom(roomId)
    }
}
