/*
 * Holds a user ID and, when invoked with a HostListener, reports that the user did not answer the
 * host invitation, with reason TIMEOUT.
 */
package io.trtc.tuikit.atomicxcore.impl.live

internal class HostInvitationTimeoutNotifier(private val userId: String) : (io.trtc.tuikit.atomicxcore.api.live.HostListener) -> kotlin.Unit {
  public override operator fun invoke(listener: io.trtc.tuikit.atomicxcore.api.live.HostListener) {
      listener.onHostInvitationNoResponse(io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo(userId), io.trtc.tuikit.atomicxcore.api.live.NoResponseReason.TIMEOUT)
  }
}
