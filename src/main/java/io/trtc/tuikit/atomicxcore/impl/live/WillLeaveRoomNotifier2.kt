/*
 * Holds a room ID and, when invoked, calls onWillLeaveRoom with it on the given LeaveRoomListener.
 */
package io.trtc.tuikit.atomicxcore.impl.live

internal class WillLeaveRoomNotifier2(val roomId: kotlin.String) : (LeaveRoomListener) -> kotlin.Unit {
  public override operator fun invoke(listener: LeaveRoomListener) {
      listener.onWillLeaveRoom(roomId)
  }
}
