/*
 * Tells a leave-room listener that the captured room is about to be left.
 */
package io.trtc.tuikit.atomicxcore.impl.live

internal class WillLeaveRoomNotifier(private val roomId: String) : Function1<LeaveRoomListener, Unit> {
    override fun invoke(listener: LeaveRoomListener) {
        listener.onWillLeaveRoom(roomId)
    }
}
