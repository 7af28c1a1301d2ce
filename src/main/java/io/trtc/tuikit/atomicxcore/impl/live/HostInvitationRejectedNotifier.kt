/*
 * Holds a user ID and, when invoked with a HostListener, reports that user's host invitation as
 * rejected.
 */
package io.trtc.tuikit.atomicxcore.impl.live

internal class HostInvitationRejectedNotifier(private val userId: String) : (io.trtc.tuikit.atomicxcore.api.live.HostListener) -> kotlin.Unit {
  public override operator fun invoke(listener: io.trtc.tuikit.atomicxcore.api.live.HostListener) {
      listener.onHostInvitationResponded(false, io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo(userId))
  }
}
