/*
 * Runs when cancelling an invitation succeeds: it logs the response and removes the captured user
 * from the owner's invitees.
 */
package io.trtc.tuikit.atomicxcore.impl.live

internal class CancelInvitationSuccessAction(
    private val owner: CoGuestStoreImpl,
    private val userId: String,
) : Function0<Unit> {
    override fun invoke() {
        owner.logger.log(0, "Response: cancelInvitation onSuccess")
        owner.removeInvitee(userId)
    }
}
