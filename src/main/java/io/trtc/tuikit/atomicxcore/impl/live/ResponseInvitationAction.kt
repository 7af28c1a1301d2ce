/*
 * Runs as a no-argument action that logs the accept flag and clears the store's
 * receivedInvitationRequest, whether the invitation was accepted or declined.
 */
package io.trtc.tuikit.atomicxcore.impl.live

internal class ResponseInvitationAction(
    private val manager: CoGuestStoreImpl,
    private val accept: Boolean
) : () -> kotlin.Unit {


  public override operator fun invoke() {
      manager.logger.log(0, "Response: responseInvitation onSuccess with isAccept=$accept")
      manager.receivedInvitationRequest = null
  }
}
